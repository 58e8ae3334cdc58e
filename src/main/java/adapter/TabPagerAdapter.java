package adapter;

import androidx.fragment.app.q;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Page count comes from the titles; one page per title, and an empty array gives no pages.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final String[] titles;

    public TabPagerAdapter(q host, String[] titles) {
        super(host);
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
