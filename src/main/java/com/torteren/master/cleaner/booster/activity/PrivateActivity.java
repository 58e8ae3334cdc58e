/*
 * Shows the private-files screen and binds its back view to a FileManageClickListener with mode 1.
 */
package com.torteren.master.cleaner.booster.activity;

import android.view.View;
import android.widget.TextView;

import app.ui.click.FileManageClickListener;

import com.torteren.master.cleaner.booster.R;

import base.BaseActivity;

public final class PrivateActivity extends BaseActivity {
    @Override
    public void initView() {
        // The back view in activity_private must be a TextView, or the cast below fails.
        final View back = findCachedView(R.id.back);
        ((TextView) back)
            .setOnClickListener(new FileManageClickListener(this, 1));
    }

    public PrivateActivity() {
        super(R.layout.activity_private);
    }
}
