package app.home;

import com.torteren.master.cleaner.booster.R;

/**
 * Loads the labels of the third home group from resources each time it is called.
 */
public final class HomeThreeLabels extends eb.g_2<String[]> implements db.a_2<String[]> {
    public final HomeFragment fragment;

    public HomeThreeLabels(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public String[] b() {
        return this.fragment.getResources().getStringArray(R.array.home_three);
    }
}
