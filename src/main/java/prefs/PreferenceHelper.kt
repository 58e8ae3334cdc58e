package prefs

import android.content.Context
import android.content.SharedPreferences
import com.torteren.master.cleaner.booster.base.PhoneApp

/** The app's settings, kept in the MASTER_PRIVET preferences. */
object PreferenceHelper {

    fun getPreferences(): SharedPreferences? =
        PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string. The result is null only when the application
     * instance is not set.
     */
    fun getString(key: String): String? = getPreferences()?.getString(key, "")

    fun putString(key: String, value: String) {
        // commit writes synchronously. With no application instance nothing is stored.
        getPreferences()?.edit()?.putString(key, value)?.commit()
    }

    /** A key never stored reads as 0. */
    fun getLong(key: String): Long? = getPreferences()?.getLong(key, 0L)
}
