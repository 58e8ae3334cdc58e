/*
 * After a half-second pause, turns a pending action string into a simulated tap on the matching
 * home-screen entry, so that feature opens as if the user had chosen it. Each of the five known
 * actions first reads the stored loading_process preference and clears PhoneApp.loadingProcessOn
 * when it reads off. Unknown actions tap nothing. AppUtils.pendingIntentType is then reset to null
 * after every branch.
 */
package app.home

import ads.preload.AppUtils
import android.app.Application
import android.content.Intent
import android.view.View
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.handleHomeIntent(action: String, fragment: HomeFragment) {
    delay(500)
    fragment.run {
        when (action) {
            "intent_cooler" -> {
                // When PhoneApp.instance is null, the safe calls give null rather than off, so the
                // flag keeps its value.
                val preference = PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", Application.MODE_PRIVATE)
                // A missing preference reads as the empty default, so loadingProcessOn is changed only when
                // the stored value is exactly off.
                if (preference?.getString("loading_process", "") == "off") {
                    PhoneApp.loadingProcessOn = false
                }
                // callOnClick runs the entry's click listener directly, without any touch event.
                requireView().findViewById<View>(R.id.ic_layout_home_cpu_cooler).callOnClick()
            }

            "intent_file" -> {
                val preference = PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", Application.MODE_PRIVATE)
                if (preference?.getString("loading_process", "") == "off") {
                    PhoneApp.loadingProcessOn = false
                }
                requireView().findViewById<View>(R.id.ic_layout_file_mana).callOnClick()
            }

            "intent_clean" -> {
                val preference = PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", Application.MODE_PRIVATE)
                if (preference?.getString("loading_process", "") == "off") {
                    PhoneApp.loadingProcessOn = false
                }
                requireView().findViewById<View>(R.id.ic_layout_home_junk_clean).callOnClick()
                // Only the clean action also broadcasts intent_phone_type with the extra value
                // intent_clean, after the tap.
                requireActivity().sendBroadcast(Intent("intent_phone_type").putExtra(
                    "intent_phone_type", "intent_clean"))
            }

            "intent_booster" -> {
                val preference = PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", Application.MODE_PRIVATE)
                if (preference?.getString("loading_process", "") == "off") {
                    PhoneApp.loadingProcessOn = false
                }
                requireView().findViewById<View>(R.id.ic_layout_home_phone_booster).callOnClick()
            }

            "intent_saver" -> {
                val preference = PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", Application.MODE_PRIVATE)
                if (preference?.getString("loading_process", "") == "off") {
                    PhoneApp.loadingProcessOn = false
                }
                requireView().findViewById<View>(R.id.ic_layout_home_battery_saver).callOnClick()
            }

            else -> {}
        }
    }
    // Reached after the else branch as well, so an unrecognized action is dropped too. If
    // requireView throws above, this line is skipped and the pending value stays.
    AppUtils.pendingIntentType.value = null
}
