package com.torteren.master.cleaner.booster.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.click.ToggleFinishClickListener;
import app.ui.click.InstallStartClickListener;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.preload.AdPreloader;

import base.BaseActivity;

public final class InstallActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public boolean shouldStartScan = false;

    @Override
    public void onResume() {
        super.onResume();
        PhoneApp.isInForeground = false;
        if (PhoneApp.masterAdList.size() > 0) {
            AdPreloader.getInstance().loadInterstitialAd(this, PhoneApp.masterAdList.get(24).getAdId1(), PhoneApp.masterAdList.get(24), 1);
        }

        if (shouldStartScan) {
            final Intent scan = new Intent(this, InstallScanActivity.class);
            startActivity(scan);
            finish();
        }
    }

    public View getViewById(final int id) {
        return viewCache.computeIfAbsent(id, k -> getDelegate().findViewById(k));
    }

    /* ───────── закладка всех click-слушателей ───────── */
    @Override
    public void initView() {
        // кнопка INSTALL
        final TextView tvBtn = (TextView) getViewById(R.id.tv_install_btn);
        tvBtn.setOnClickListener(new InstallStartClickListener(this, DEFAULT_ID));

        // чек-текст
        final TextView cbTv = (TextView) getViewById(R.id.cb_tv);
        cbTv.setOnClickListener(new ToggleFinishClickListener(this, DEFAULT_ID));
    }

    /* ───────── конструктор ───────── */
    public InstallActivity() {
        super(R.layout.activity_install);
    }
}
