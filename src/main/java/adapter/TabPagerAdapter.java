/*
 * Feeds a ViewPager2 with one FileListFragment per title, telling each fragment which file
 * category it is for through a FILE_TYPE argument.
 */
package adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.FileListFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final String[] titles;

    public TabPagerAdapter(FragmentActivity host, String[] titles) {
        super(host);
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /** One file list per tab, in the order of the file_tab titles. */
    @Override
    public Fragment createFragment(int position) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        // Position 0 maps to VIDEO and position 3 to OTHER. The titles array must have at most
        // four entries, or position 4 throws ArrayIndexOutOfBoundsException.
        args.putString("FILE_TYPE", new String[]{"VIDEO", "IMAGE", "AUDIO", "OTHER"}[position]);
        fragment.setArguments(args);
        return fragment;
    }
}
