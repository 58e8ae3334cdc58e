package app.home

import android.view.View
import android.widget.TextView
import com.torteren.master.cleaner.booster.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.HideBoostPopJob(fragment: HomeFragment) {
    // requireView throws if the fragment's view is gone when the one-second delay ends.
    delay(1000)
    fragment.requireView().findViewById<TextView>(R.id.tv_pop_boost).visibility = View.GONE
    fragment.requireView().findViewById<TextView>(R.id.tv_pop_boost).clearAnimation()
}
