package com.torteren.master.cleaner.booster.activity

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.click.ToggleFinishClickListener
import base.BaseActivity
import com.torteren.master.cleaner.booster.R

/** A banner's web page: loads the address given as URL (the toolkit "tk" or settings "set" banner, or the adwin icon). */
class WebView2Activity : BaseActivity(R.layout.activity_web_view2) {

    override fun initView() {
        findViewById<View>(R.id.iv_web2_close).setOnClickListener(ToggleFinishClickListener(this, 1))
        // A missing or empty URL leaves the page blank, and the screen stays open.
        val url = intent.getStringExtra("URL")
        findViewById<WebView>(R.id.web_view2).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to another app.
            webViewClient = WebViewClient()
            if (!url.isNullOrEmpty()) loadUrl(url)
        }
    }
}
