package app.home

import android.view.View
import android.widget.TextView
import com.torteren.master.cleaner.booster.R
import kotlinx.coroutines.delay

suspend fun HomeFragment.hideCoolerPopup() {
    delay(1000)
    (findCachedViewById(R.id.tv_pop_cooler) as TextView).visibility = View.GONE
    (findCachedViewById(R.id.tv_pop_cooler) as TextView).clearAnimation()
}
