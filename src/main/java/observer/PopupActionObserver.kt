package observer

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.click.clearPendingIntentTypeLater
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity
import kotlinx.coroutines.launch

/**
 * Watches the pending popup/notification target while the result page is shown; a pending value is cleared
 * half a second later so it is acted on only once.
 */
class PopupActionObserver(private val activity: PhoneResultActivity) : Observer<String?> {

    override fun onChanged(value: String?) {
        // A non-empty value launches one clear. The job is tied to the activity's lifecycle and
        // stops with it.
        if (!value.isNullOrEmpty()) {
            activity.lifecycleScope.launch { clearPendingIntentTypeLater() }
        }
    }
}
