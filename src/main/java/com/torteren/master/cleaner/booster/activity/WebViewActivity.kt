package com.torteren.master.cleaner.booster.activity

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.ui.click.SkipClickListener
import base.BaseActivity
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.launch

/**
 * The H5 page: "adwin" (TYPE_Url) loads the adwin address, anything else the toolkit page address. A loading dialog
 * covers the first moments; with no address the screen closes.
 */
class WebViewActivity : BaseActivity(R.layout.activity_web_view) {

    companion object {
        /** Told whether there is an address to load, and the address. */
        @JvmField var urlCallback: (Boolean, String) -> Unit = { _, _ -> }
    }

    var dialog: Dialog? = null

    /**
     * The extra is read on first access and then kept.
     */
    val typeUrl: Lazy<String?> = lazy { intent.getStringExtra("TYPE_Url") }

    override fun initView() {
        findViewById<View>(R.id.iv_web_close).setOnClickListener(SkipClickListener(this, 1))
        findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
        dialog = Dialog(this).apply {
            setContentView(ProgressBar(this@WebViewActivity))
            show()
        }
        // Only whether an address exists is used here. The address itself is ignored.
        urlCallback = { hasUrl, _ -> lifecycleScope.launch { WebLoadJob(hasUrl, this@WebViewActivity).run() } }
        val url = if (typeUrl.value == "adwin") PhoneApp.adwinH5Url else PhoneApp.h5Url
        // An empty address counts as no address.
        urlCallback(url.isNotEmpty(), url)
    }

    override fun onDestroy() {
        // The dialog belongs to this screen's window, so it is dismissed before the screen is torn
        // down.
        dialog?.dismiss()
        super.onDestroy()
    }
}
