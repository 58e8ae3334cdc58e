/*
 * Broadcast receiver that records charging events in preferences. A disconnect writes its time
 * straight into the PHONE_PRIVET SharedPreferences taken from PhoneApp.instance, while connect and
 * battery-change events go through PowerPrefs. A connect stores the start time and adds one to a
 * connect counter. A battery change on AC or USB power stores the level, adds one to a per-source
 * counter, and records the source as 2 for AC or 1 for USB. A null intent or action takes no
 * branch.
 */
package com.torteren.master.cleaner.booster.help;

import ads.overlay.PowerPrefs;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.torteren.master.cleaner.booster.base.PhoneApp;
import kotlin.jvm.internal.Intrinsics;

public final class PowerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case Intent.ACTION_POWER_DISCONNECTED: {
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPrefs = null;

                    // If the application instance is not set, no preferences are opened and the
                    // disconnect time is dropped without error.
                    Application instance = PhoneApp.instance;
                    if (instance != null) {
                        sharedPrefs = instance.getSharedPreferences("PHONE_PRIVET", Context.MODE_PRIVATE);
                    }

                    if (sharedPrefs != null) {
                        SharedPreferences.Editor edit = sharedPrefs.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putLong = edit.putLong("POWER_END_TIME", currentTimeMillis);
                            if (putLong != null) {
                                // commit writes synchronously on the receiver's thread and its
                                // boolean result is ignored.
                                putLong.commit();
                            }
                        }
                    }
                    break;
                }
                case Intent.ACTION_POWER_CONNECTED: {
                    PowerPrefs.putLongPref("POWER_START_TIME", System.currentTimeMillis());
                    Integer powerTimes = PowerPrefs.getIntPref("POWER_TIMES");
                    // checkNotNull throws NullPointerException if PowerPrefs returns no stored
                    // count, which ends this broadcast before the counter is written.
                    Intrinsics.checkNotNull(powerTimes);
                    PowerPrefs.putIntPref("POWER_TIMES", powerTimes.intValue() + 1);
                    break;
                }
                case Intent.ACTION_BATTERY_CHANGED: {
                    // Only AC and USB charging are recorded; wireless or unplugged states record
                    // nothing.
                    int plugged = intent != null ? intent.getIntExtra("plugged", -1) : -1;
                    if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                        // The level falls back to -1 when the broadcast carries no level extra.
                        PowerPrefs.putIntPref("POWER_LEVEL", intent.getIntExtra("level", -1));
                        Integer acCharges = PowerPrefs.getIntPref("POWER_CHARGE_AC");
                        Intrinsics.checkNotNull(acCharges);
                        PowerPrefs.putIntPref("POWER_CHARGE_AC", acCharges.intValue() + 1);
                        // Every AC battery-change broadcast adds one, so the counter counts
                        // broadcasts received on AC, not separate charging sessions.
                        PowerPrefs.putIntPref("POWER_CHARGE_TYPE", 2);
                    } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                        PowerPrefs.putIntPref("POWER_LEVEL", intent.getIntExtra("level", -1));
                        Integer usbCharges = PowerPrefs.getIntPref("POWER_CHARGE_USB");
                        Intrinsics.checkNotNull(usbCharges);
                        PowerPrefs.putIntPref("POWER_CHARGE_USB", usbCharges.intValue() + 1);
                        PowerPrefs.putIntPref("POWER_CHARGE_TYPE", 1);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
