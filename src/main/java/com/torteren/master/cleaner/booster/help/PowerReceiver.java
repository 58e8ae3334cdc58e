package com.torteren.master.cleaner.booster.help;

import ads.overlay.PowerPrefs;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torteren.master.cleaner.booster.base.PhoneApp;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records charging statistics in preferences as power and battery broadcasts arrive.
 */
public final class PowerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is ignored.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case Intent.ACTION_POWER_DISCONNECTED: {
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPrefs = null;

                    Application instance = PhoneApp.instance;
                    if (instance != null) {
                        // The disconnect time goes to the app's own "PHONE_PRIVET" prefs file
                        // rather than PowerPrefs. If the app instance is not set yet, this event
                        // is dropped.
                        sharedPrefs = instance.getSharedPreferences("PHONE_PRIVET", 0);
                    }

                    if (sharedPrefs != null) {
                        SharedPreferences.Editor edit = sharedPrefs.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putLong = edit.putLong("POWER_END_TIME", currentTimeMillis);
                            if (putLong != null) {
                                // commit() writes synchronously on the receiver thread.
                                putLong.commit();
                            }
                        }
                    }
                    break;
                }
                case Intent.ACTION_POWER_CONNECTED: {
                    PowerPrefs.putLongPref("POWER_START_TIME", System.currentTimeMillis());
                    Integer integer = PowerPrefs.getIntPref("POWER_TIMES");
                    // The stored counter must already exist; a missing value fails this check
                    // instead of counting from zero.
                    Intrinsics.checkNotNull(integer);
                    PowerPrefs.putIntPref("POWER_TIMES", integer.intValue() + 1);
                    break;
                }
                case Intent.ACTION_BATTERY_CHANGED: {
                    // BatteryManager plugged values: 1 is AC and 2 is USB. Wireless or unplugged
                    // states record nothing.
                    int intExtra = intent != null ? intent.getIntExtra("plugged", -1) : -1;
                    if (intExtra == 1) {
                        PowerPrefs.putIntPref("POWER_LEVEL", intent.getIntExtra("level", -1));
                        Integer integer2 = PowerPrefs.getIntPref("POWER_CHARGE_AC");
                        Intrinsics.checkNotNull(integer2);
                        PowerPrefs.putIntPref("POWER_CHARGE_AC", integer2.intValue() + 1);
                        // Charge type is stored as 2 for AC and 1 for USB, the reverse of the
                        // plugged codes.
                        PowerPrefs.putIntPref("POWER_CHARGE_TYPE", 2);
                    } else if (intExtra == 2) {
                        PowerPrefs.putIntPref("POWER_LEVEL", intent.getIntExtra("level", -1));
                        Integer integer3 = PowerPrefs.getIntPref("POWER_CHARGE_USB");
                        Intrinsics.checkNotNull(integer3);
                        PowerPrefs.putIntPref("POWER_CHARGE_USB", integer3.intValue() + 1);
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
