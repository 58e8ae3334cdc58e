package com.torteren.master.cleaner.booster.activity;

import android.view.View;
import android.widget.TextView;

import app.ui.click.FileManageClickListener;

import com.torteren.master.cleaner.booster.R;

import java.util.LinkedHashMap;
import java.util.Map;

import base.BaseActivity;

public final class PrivateActivity extends BaseActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void initView() {
        final View back = viewCache.computeIfAbsent(R.id.back, id -> getDelegate().findViewById(id));
        ((TextView) back)
            .setOnClickListener(new FileManageClickListener(this, 1));
    }

    /* ───────── конструктор ───────── */
    public PrivateActivity() {
        super(R.layout.activity_private);
    }
}
