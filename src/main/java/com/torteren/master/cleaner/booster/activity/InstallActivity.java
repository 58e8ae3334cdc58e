/*
 * Shows the install screen and decides on each resume whether to stay or move on. Every resume
 * clears the full-screen ad suppression flag and preloads an interstitial from the shared ad list.
 * When shouldStartScan is set, it opens InstallScanActivity and finishes itself. initView binds
 * the install button and the check text to their click listeners.
 */
package com.torteren.master.cleaner.booster.activity;

import android.content.Intent;
import android.widget.TextView;

import app.ui.click.ToggleFinishClickListener;
import app.ui.click.InstallStartClickListener;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;

import base.BaseActivity;

public final class InstallActivity extends BaseActivity {
    /**
     * Read on every resume; while it stays false the activity remains on screen.
     */
    public boolean shouldStartScan = false;

    @Override
    public void onResume() {
        super.onResume();
        PhoneApp.suppressFullScreenAds = false;
        if (PhoneApp.masterAdList.size() > 0) {
            // Entry 24 supplies both the ad id and the ad config, so a non-empty list must hold at
            // least 25 entries.
            AdPreloader.getInstance().loadInterstitialAd(this, PhoneApp.masterAdList.get(24).getAdId1(), PhoneApp.masterAdList.get(24), 1);
        }

        if (shouldStartScan) {
            final Intent scan = new Intent(this, InstallScanActivity.class);
            startActivity(scan);
            finish();
        }
    }

    @Override
    public void initView() {
        // кнопка INSTALL
        final TextView tvBtn = (TextView) findCachedView(R.id.tv_install_btn);
        tvBtn.setOnClickListener(new InstallStartClickListener(this, 0));

        // чек-текст
        final TextView cbTv = (TextView) findCachedView(R.id.cb_tv);
        cbTv.setOnClickListener(new ToggleFinishClickListener(this, 0));
    }

    public InstallActivity() {
        super(R.layout.activity_install);
    }
}
