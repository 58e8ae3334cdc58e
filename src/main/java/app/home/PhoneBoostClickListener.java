/*
 * Handles a tap on the phone boost entry. It marks the featured flag, removes the entry from the
 * fragment's home list, lowers the shown boost percentage and hides the boost pop-up through
 * HideBoostPopJob in the lifecycle scope. It then opens PhoneScanActivity in booster mode and logs
 * an analytics event. All fragment state changes happen before the activity starts.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AppUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneBoostClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public PhoneBoostClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual("Phone Boost", PhoneApp.homeFeatureName)){PhoneApp.homeFeatureClicked=true;}
        if (fragment.homeList.contains("Phone Boost")) {
            fragment.homeList.remove("Phone Boost");
        }
        // The percentage drops by 10 only while it is above 35. Starting at 80, repeated taps give
        // 70, 60, 50, 40 and 30, and then it stays at 30; 36 would drop to 26.
        if (fragment.boostPercent > 35) {
            fragment.boostPercent -= 10;
        }
        // Set together with the launch below, which hides the boost pop-up.
        fragment.isRamOptimized = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideBoostPopJob(fragment,null));
        Intent intent = new Intent(fragment.requireActivity(), PhoneScanActivity.class);
        intent.putExtra("TYPE", "Phone Booster");
        fragment.startActivity(intent);
        FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
        // Throws if MainActivity has not yet set the shared analytics instance; the scan activity
        // has already been started by then.
        Intrinsics.checkNotNull(firebaseAnalytics);
        AppUtils.logEventWithValue(firebaseAnalytics, "home_entrance", "clk_booster");
    }
}
