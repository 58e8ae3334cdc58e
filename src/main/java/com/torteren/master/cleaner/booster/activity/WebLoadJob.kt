package com.torteren.master.cleaner.booster.activity

import android.webkit.WebView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.delay

class WebLoadJob(private val hasUrl: Boolean, private val activity: WebViewActivity) {

    suspend fun run() {
        // Without an address the dialog is dismissed and the screen closes without loading
        // anything.
        if (!hasUrl) {
            activity.dialog?.dismiss()
            activity.finish()
            return
        }

        // The "adwin" type loads adwinH5Url; any other value loads h5Url.
        if (activity.typeUrl.value == "adwin") {
            activity.findViewById<WebView>(R.id.web_view)
                .loadUrl(PhoneApp.adwinH5Url)
        } else {
            activity.findViewById<WebView>(R.id.web_view)
                .loadUrl(PhoneApp.h5Url)
        }

        // The dialog stays up for 1.2 s after the load starts, without waiting for the page to
        // finish.
        delay(1200L)
        activity.dialog?.dismiss()
    }
}
