/*
 * Shows the first-run storage screen. initView marks the install as done in shared preferences,
 * logs a guide event, and picks a random used-space percentage for the progress ring and the used
 * and free labels. It then launches a lifecycle-scoped coroutine that fills junkSizes with a
 * random megabyte value for each category name read from a string array. onResume preloads the
 * same interstitial slot as the install screen, and the skip and clean buttons hand off to their
 * listeners.
 */
package com.torteren.master.cleaner.booster.activity;

import android.app.Application;
import android.widget.TextView;

import app.ui.click.CleanClickListener;
import app.ui.click.SkipClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.base.PhoneApp;
import com.torteren.master.cleaner.booster.help.CircleProgress;

import java.security.SecureRandom;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;

import base.BaseActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InstallCleanActivity extends BaseActivity {
    /**
     * Holds one value per junk category, at the same index as the name in junk_array, so that
     * array must have no more than four entries.
     */
    public float[] junkSizes = new float[4];

    public final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(PhoneApp.instance);

    @Override
    public void onResume() {
        super.onResume();
        // Both null and empty lists skip the preload; any other list must still hold entry 24.
        final Collection<?> adList = PhoneApp.masterAdList;
        if (adList != null && !adList.isEmpty()) {
            AdPreloader.getInstance().loadInterstitialAd(
                this,
                PhoneApp.masterAdList.get(24).getAdId1(),
                PhoneApp.masterAdList.get(24),
                1
            );
        }
    }

    @Override
    public void initView() {
        final Application application = PhoneApp.instance;
        // commit writes synchronously, so the INSTALL flag is stored before the rest of the screen
        // is set up.
        if (application != null) {
            application
                .getSharedPreferences("MASTER_PRIVET", MODE_PRIVATE)
                .edit()
                .putBoolean("INSTALL", true)
                .commit();
        }

        AppUtils.logEventWithValue(analytics, "first_guide", "show");

        // nextInt(25) yields 0 to 24, so progress runs from 60 to 84. With a value of 70, the ring
        // and the label show 70% and 0.7 of the total storage bytes count as used, leaving the
        // remainder as free.
        int progress = new SecureRandom().nextInt(25) + 60;
        ((CircleProgress) findCachedView(R.id.pb_scan_progress)).setMax(100);
        ((CircleProgress) findCachedView(R.id.pb_scan_progress)).setCurrent(progress);
        ((TextView) findCachedView(R.id.tv_install_use_persen)).setText(progress + "%");
        ((TextView) findCachedView(R.id.tv_used_num)).setText(
            String.valueOf(
                AppUtils.bytesToGigabytes(
                    (long) (AppUtils.getTotalStorageSize() * (progress / 100f))
                )
            ));
        ((TextView) findCachedView(R.id.tv_free_num)).setText(String.valueOf(AppUtils.bytesToGigabytes(AppUtils.getTotalStorageSize() - (long) (AppUtils.getTotalStorageSize() * (progress / 100f)))));
        ((TextView) findCachedView(R.id.tv_install_clean_skip))
            .setOnClickListener(new SkipClickListener(this, 0));

        // The names are read from resources only on first access, which happens inside the task.
        final Lazy<String[]> scanJunkArray = LazyKt.lazy(() -> getResources().getStringArray(R.array.junk_array));

        // Fills junkSizes with a random size for each junk category
        @DebugMetadata(c = "com.torteren.master.cleaner.booster.activity.InstallCleanActivity$initView$2", f = "InstallCleanActivity.kt", l = {}, m = "invokeSuspend")
        final class ScanJunkTask extends SuspendLambda implements Function2<Object, Object, Object> {
            // The launch below passes null; SuspendLambda receives whatever completion it is
            // given.
            ScanJunkTask(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                // A fresh task runs its body at once with Unit and returns Unit, so the loop
                // finishes in one pass without suspending.
                ScanJunkTask task = new ScanJunkTask((Continuation<?>) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Each known name picks a byte range, and nextLong excludes the upper bound. For
                // example, "App Cache" draws from 300000000 up to 799999999; the value is
                // converted to megabytes and stored at index i.
                int length = scanJunkArray.getValue().length;
                for (int i = 0; i < length; i++) {
                    final String junkName = scanJunkArray.getValue()[i];
                    long junkSize;
                    float sizeMb;
                    switch (junkName) {
                        case "System Junk":
                            junkSize = Random.Default.nextLong(100000000L, 800000000L);
                            sizeMb = AppUtils.bytesToMegabytesSmart(junkSize);
                            break;
                        case "Memory Footprint":
                            junkSize = Random.Default.nextLong(500000000L, 2048000000L);
                            sizeMb = AppUtils.bytesToMegabytesSmart(junkSize);
                            break;
                        case "App Cache":
                            junkSize = Random.Default.nextLong(300000000L, 800000000L);
                            sizeMb = AppUtils.bytesToMegabytesSmart(junkSize);
                            break;
                        case "Residual Files":
                            junkSize = Random.Default.nextLong(100000000L, 500000000L);
                            sizeMb = AppUtils.bytesToMegabytesSmart(junkSize);
                            break;
                        default:
                            // Names outside the four cases store 0 at their index.
                            sizeMb = 0.0F;
                            break;
                    }

                    junkSizes[i] = sizeMb;
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // The coroutine machinery gets a runnable instance bound to the given completion
                // from here.
                return (Continuation) new ScanJunkTask(completion);
            }
        }

        // The task runs on the activity's lifecycle scope, so it is cancelled along with that
        // scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanJunkTask(null));

        ((TextView) findCachedView(R.id.tv_install_clean_btn))
            .setOnClickListener(new CleanClickListener(this, 0));
    }

    public InstallCleanActivity() {
        super(R.layout.activity_install_clean);
    }
}
