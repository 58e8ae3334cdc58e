package ads.preload;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.master.cleaner.booster.activity.SplashActivity;
import com.torteren.master.cleaner.booster.b.AppInfo;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;
import com.torteren.master.cleaner.booster.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.overlay.PowerPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prefs.PreferenceHelper;

/** The app's shared helpers: analytics, ad caps and binding, sizes, animations, permissions and installed apps. */
public final class AppUtils {

    /** A pending popup or notification target (intent_type), handed from the splash to the home screen. */
    public static final MutableLiveData<String> pendingIntentType = new MutableLiveData<>();

    /** The file manager's tab icons, one per tab position. */
    public static final int[] iconResIds = {R.mipmap.ic_file_manage_logo, R.mipmap.ic_file_manage_img_logo,
            R.mipmap.ic_file_manage_voice_logo, R.mipmap.ic_file_manage_other_logo};

    /**
     * Starts at 0, so the first tap after launch is always accepted.
     */
    private static long lastClickTime;

    private AppUtils() {
    }

    /** Logs {@code event} with {@code value} as its "type" parameter. */
    public static void logEventWithValue(FirebaseAnalytics analytics, String event, String value) {
        // With no analytics instance the event is dropped without error.
        if (analytics == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("type", value);
        analytics.logEvent(event, bundle);
    }

    /**
     * True when the slot, or entry 0 of the ad list (the daily total of every slot), has reached its daily show cap
     * ({@code ads}) or click cap ({@code adc}): nothing is loaded or shown.
     */
    public static boolean isAdCapped(MasterAdBean bean) {
        // A missing bean counts as capped, so nothing is loaded or shown for it.
        if (bean == null) return true;
        // Entry 0 acts as a global cap. Hitting its limit blocks every slot, even one below its
        // own.
        return isCapped(bean) || (!PhoneApp.masterAdList.isEmpty() && isCapped(PhoneApp.masterAdList.get(0)));
    }

    private static boolean isCapped(MasterAdBean bean) {
        // A null count means nothing was recorded yet, which never counts as capped.
        Integer shows = PowerPrefs.getShowCount(bean.getAdName());
        Integer clicks = PowerPrefs.getClickCount(bean.getAdName());
        return (bean.getAds() != null && shows != null && shows >= bean.getAds())
                || (bean.getAdc() != null && clicks != null && clicks >= bean.getAdc());
    }

    /** A tap debounce: false for a tap within 500 ms of the last accepted one. */
    public static boolean canClick() {
        long now = System.currentTimeMillis();
        // Example: taps at 1000 ms and 1400 ms leave only the first accepted. A tap at 1500 ms
        // passes again.
        if (now - lastClickTime < 500) return false;
        lastClickTime = now;
        return true;
    }

    /** Maps a percentage (0-100) to a level out of 10, compared with a random 0-9 draw. */
    public static int mapPercentToLevel(int percent) {
        // Integer division truncates: 57 gives 5, 100 gives 10, and 9 gives 0.
        return percent / 10;
    }

    /**
     * Fills the ad list when the process started without the splash (a popup, a restored screen): the stored remote
     * list, else the built-in one.
     */
    public static void loadAdConfig() {
        // An already filled list is kept, so a remote list loaded by the splash is never replaced.
        if (!PhoneApp.masterAdList.isEmpty()) return;
        String json = PreferenceHelper.INSTANCE.getString("REMOTE_AD");
        if (json == null || json.isEmpty()) json = SplashActivity.DEFAULT_AD_LIST;
        PhoneApp.masterAdList = new Gson().fromJson(json, new TypeToken<ArrayList<MasterAdBean>>() {}.getType());
    }

    public static void bindNativeAd(Activity activity, String type, NativeAd ad, NativeAdView view) {
        bind(type, ad, view);
    }

    /**
     * The activity passed to bindNativeAd is not used here. Each successful bind adds one to the
     * slot's show count.
     */
    private static void bind(String type, NativeAd ad, NativeAdView view) {
        // With no view there is nothing to fill, and no show is counted.
        if (view == null) return;
        // A missing ad hides the container instead of leaving an empty frame.
        if (ad == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setNativeAd(ad);
        view.setVisibility(View.VISIBLE);
        PowerPrefs.incrementShowCount(type);
    }

    private static String oneDecimal(double value) {
        return new DecimalFormat("#0.0").format(value);
    }

    /** The number of a size given in megabytes, two decimals: in gigabytes above 1024 MB (callers then say "GB"), else in MB. */
    public static String formatSizeText(float megabytes) {
        // 2048 MB gives "2.00". Exactly 1024 MB stays in MB as "1024.00".
        return new DecimalFormat("#0.00").format(megabytes > 1024 ? megabytes / 1024f : megabytes);
    }

    public static float bytesToMegabytes(long bytes) {
        return bytes / 1024f / 1024f;
    }

    /** Bytes as megabytes, rounded to one decimal. */
    public static float bytesToMegabytesSmart(long bytes) {
        // Example: 1,572,864 bytes is 1.5 MB. 1,600,000 bytes is about 1.526 MB and rounds to 1.5.
        return Math.round(bytes / 1024f / 1024f * 10f) / 10f;
    }

    public static String bytesToGigabytes(long bytes) {
        return oneDecimal(bytes / 1024.0 / 1024.0 / 1024.0);
    }

    public static long getTotalStorageSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0L;
    }

    /** Whole days from {@code from} to {@code to}. */
    public static int daysBetween(long from, long to) {
        // Partial days are dropped: 47 hours gives 1. A "to" before "from" gives a negative count.
        return (int) TimeUnit.MILLISECONDS.toDays(to - from);
    }

    /**
     * The context is not used. Every call returns the bold monospace system font.
     */
    public static Typeface loadLcdTypeface(Context context) {
        return Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
    }

    /** Four parts, the second and fourth in plain text, the first and third highlighted. */
    public static SpannableStringBuilder buildColoredText(String first, String second, String third, String fourth) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendColored(sb, first, Color.parseColor("#EC534E"));
        sb.append(second);
        appendColored(sb, third, Color.parseColor("#EC534E"));
        sb.append(fourth);
        return sb;
    }

    private static void appendColored(SpannableStringBuilder sb, String text, int color) {
        // The span covers only the text just appended. EXCLUSIVE_EXCLUSIVE keeps later appends,
        // such as the plain parts, uncoloured.
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void animateBackground(long duration, View view, Integer... colors) {
        // ArgbEvaluator blends each colour channel separately. Animating the raw ints would pass
        // through unrelated colours.
        ObjectAnimator animator = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), (Object[]) colors);
        animator.setDuration(duration);
        animator.start();
    }

    public static void animateToGreen(long duration, View view) {
        animateBackground(duration, view, Color.parseColor("#EC534E"), Color.parseColor("#46C698"));
    }

    public static void animateToRed(long duration, View view) {
        animateBackground(duration, view, Color.parseColor("#46C698"), Color.parseColor("#EC534E"));
    }

    public static void animateGreenOrangeRed(long duration, View view) {
        animateBackground(duration, view, Color.parseColor("#46C698"), Color.parseColor("#F5A623"),
                Color.parseColor("#EC534E"));
    }

    /** A gentle endless up-and-down float. */
    public static void postFloatAnimation(View view) {
        // Posting defers the start until the view's message queue runs, after the current layout
        // pass.
        view.post(() -> {
            // The view rises 12 px and returns, 1.5 s per cycle.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -12f, 0f);
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        });
    }

    /** Counts the text from {@code start} to {@code end}, followed by {@code units}. */
    public static void animateTextValue(long duration, float start, float end, TextView textView, String units) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimatedTextUpdater(textView, units));
        animator.start();
    }

    public static boolean hasStoragePermission(Context context) {
        // On Android 11 and later, all-files access is enough. Otherwise the read permission must
        // be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) return true;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs {@code onGranted} when storage may be read; otherwise asks for access (request code {@code code}). */
    public static void requestAllFilesAccess(Context context, int code, Function0<Unit> onGranted) {
        if (hasStoragePermission(context)) {
            onGranted.invoke();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            // A non-activity context needs NEW_TASK to start the settings screen. It gets no
            // result back under the request code.
            if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, code);
            else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
        }
    }

    /** The user's installed apps (not system apps, not this app), each with its name, package, icon and size in MB. */
    public static List<AppInfo> getUserInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // System apps and this app itself are skipped.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || context.getPackageName().equals(info.packageName)) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.setName(String.valueOf(info.loadLabel(pm)));
            app.setAppPackage(info.packageName);
            app.setIcon(info.loadIcon(pm));
            // Only the base APK at sourceDir is measured, not data or cache.
            app.setAppSize(info.sourceDir != null ? bytesToMegabytes(new File(info.sourceDir).length()) : 0f);
            apps.add(app);
        }
        return apps;
    }

    /** Stops the background processes of each selected app. */
    public static void closeRunningProcesses(Context context, List<AppInfo> apps) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (AppInfo app : apps) {
            // Only apps marked selected are stopped.
            if (app.isSelect()) am.killBackgroundProcesses(app.getAppPackage());
        }
    }
}
