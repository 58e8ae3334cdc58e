/*
 * Supplies the home_three string array from the fragment's resources as a no-argument function, so
 * the strings are read only when invoke is called.
 */
package app.home;

import com.torteren.master.cleaner.booster.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeThreeLabels extends Lambda<String[]> implements Function0<String[]> {
    public final HomeFragment fragment;

    public HomeThreeLabels(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public String[] invoke() {
        return this.fragment.getResources().getStringArray(R.array.home_three);
    }
}
