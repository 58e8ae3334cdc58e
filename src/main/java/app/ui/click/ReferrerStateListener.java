/*
 * Install referrer listener for the splash screen that sets PhoneApp.fromAdReferrer. On a
 * successful setup it reads the referrer string through the activity's referrer client. The flag
 * becomes true only when that string holds one of four markers. Failure codes 1 and 2 and a
 * service disconnect all set the flag to false.
 */
package app.ui.click;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.torteren.master.cleaner.booster.activity.SplashActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;


final public class ReferrerStateListener implements InstallReferrerStateListener {

    public final SplashActivity activity;

    public ReferrerStateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        boolean matched = false;
        // Code 0 is the library's OK response. Codes 1 and 2 clear the flag, and any other code
        // leaves it unchanged and never calls endConnection.
        if (responseCode != 0) {
            if (responseCode == 1 || responseCode == 2) {
                try {
                    PhoneApp.fromAdReferrer = false;
                } catch (Exception ignored) {
                }
            }
        } else {
            try {
                if (SplashActivity.getReferrerClient(this.activity).isReady()) {
                    String referrer = SplashActivity.getReferrerClient(this.activity).getInstallReferrer().getInstallReferrer();
                    // A null or empty referrer leaves fromAdReferrer unchanged.
                    if (referrer != null && referrer.length() > 0) {
                        matched = true;
                    }
                    if (matched) {
                        // Set only when the referrer contains one of these markers.
                        if (!referrer.contains("fb4a") && !referrer.contains("gclid") && !referrer.contains("not%20set") && !referrer.contains("youtubeads")) {
                            matched = false;
                        }
                        PhoneApp.fromAdReferrer = matched;
                    }
                }
                // The client is closed after a success here, and in the catch below after an
                // exception.
                SplashActivity.getReferrerClient(this.activity).endConnection();
            } catch (Exception ignored) {
                // If endConnection itself threw in the try block, it is called again here, and a
                // second throw escapes this listener.
                SplashActivity.getReferrerClient(this.activity).endConnection();
            }
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Cleared before the connection is ended, so a lost service never leaves the flag true.
        PhoneApp.fromAdReferrer = false;
        SplashActivity.getReferrerClient(this.activity).endConnection();
    }
}
