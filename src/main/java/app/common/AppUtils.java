/*
 * Static helpers shared across the app. Preference reads go through context() into the private
 * "userData" SharedPreferences file, while writes take an explicit Context and are saved in the
 * background by apply(). The token, the stored login reply and the search history live there under
 * "kan_token", "loginData" and "search_records". The history is kept as one JSON array that is
 * read and rewritten whole on every change. Toasts may be requested from any thread, and Glide's
 * cache is measured and cleared here too.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import cn.prirenia.niupianwang.CustomApplication;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.view.activity.LoginActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 通用工具：JSON、提示、偏好设置（"userData"）、权限、日期、软键盘、网络、缓存、搜索记录、二维码
 */
public class AppUtils {

    /**
     * One Gson instance serves all the JSON work here; Gson instances can be shared between
     * threads.
     */
    public static final Gson gson = new Gson();

    /**
     * Used by context() only when CustomApplication.getInstance() is null; it is set through
     * setAppContext.
     */
    public static Context appContext;
    /**
     * Time in milliseconds of the last tap seen by isFastClick. It starts at 0, so the first tap
     * is never fast.
     */
    public static long lastClickTime;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * The application, else the context given to setAppContext: CustomApplication reads "isLogin"
     * before it calls setAppContext, but after it has set its instance.
     */
    public static Context context() {
        return CustomApplication.getInstance() != null ? CustomApplication.getInstance() : appContext;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("userData", Context.MODE_PRIVATE);
    }

    /** Safe from any thread: off the main thread the toast is posted to it. */
    public static void showShortToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        showShortToast(context, text);
    }

    public static void showLongToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * A null context falls back to context(). On the main thread the toast shows at once. From any
     * other thread it is posted to the main Looper, because a Toast needs a thread with a Looper.
     */
    public static void toast(Context context, final String text, final int duration) {
        final Context target = context != null ? context : context();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(target, text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static String getStringPref(String key) {
        // A missing key reads as "" rather than null.
        return prefs(context()).getString(key, "");
    }

    public static void saveStringPref(String value, String key, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanDefaultFalse(String key) {
        return prefs(context()).getBoolean(key, false);
    }

    public static boolean getBoolean(String key) {
        return getBooleanDefaultFalse(key);
    }

    /**
     * A key that was never written reads as true, unlike in getBooleanDefaultFalse.
     */
    public static boolean getBooleanDefaultTrue(String key) {
        return prefs(context()).getBoolean(key, true);
    }

    public static boolean isSettingOn(String key) {
        return getBooleanDefaultTrue(key);
    }

    public static void saveBooleanPref(boolean value, String key, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntPref(String key) {
        return prefs(context()).getInt(key, 0);
    }

    public static void putInt(int value, String key, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * getToken and getUserToken both return this same stored value.
     */
    public static String getKanToken() {
        return getStringPref("kan_token");
    }

    public static String getToken() {
        return getKanToken();
    }

    public static String getUserToken() {
        return getKanToken();
    }

    /** data.list.userid of the stored login reply, or "" when there is none. */
    public static String getUserId() {
        // Any failure along this chain, such as no stored reply, malformed JSON, or a null data or
        // list part, lands in the catch and gives "".
        try {
            String id = gson.fromJson(getStringPref("loginData"), LoginData.class).getData().getList().getUserid();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static void startLoginActivity() {
        Context context = context();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required because context() may return the application rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** true when the previous tap was less than half a second ago: the tap is to be dropped. */
    public static synchronized boolean isFastClick() {
        // Example: taps at 1000 and 1300 ms give false and then true. The time is updated even for
        // a dropped tap, so taps arriving every 400 ms keep being dropped after the first.
        // synchronized keeps the read and the update of lastClickTime together across threads.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * Returns, in the order given, those of the passed permissions that are not yet granted; an
     * empty list means all of them are granted.
     */
    public static List<String> getDeniedPermissions(String[] permissions, Context context) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static void requestPermissions(List<String> permissions, Context context, int requestCode) {
        // context must be an Activity because of the cast. The result comes back to that
        // Activity's onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions((Activity) context, permissions.toArray(new String[0]), requestCode);
    }

    public static void callPhone(Context context, String number) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission. No NEW_TASK flag is
        // added, so context should be an Activity.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    /** Seconds since the epoch, as text, to "yyyy-MM-dd". */
    public static String formatDateFromSeconds(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    public static String formatDateTime(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * The text is trimmed and parsed as whole seconds, then multiplied by 1000 for Date; for
     * example " 86400 " becomes 86400000 ms. Text that is not a whole number throws
     * NumberFormatException. A new SimpleDateFormat is built on each call because the class is not
     * thread-safe.
     */
    public static String formatSeconds(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    /** "yyyy-MM-dd" to seconds since the epoch; 0 when the text is no such date. */
    public static long parseDate(String date) {
        try {
            // The result is the start of that day in the device's default time zone, divided by
            // 1000 to give seconds. Locale.CHINA affects only the text format, not the zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static void showSoftInput(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the input method may ignore, and editText needs to have focus
        // for it to work.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes whichever field in the
        // activity's window has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is expected to succeed, so a failure is rethrown as
            // an unchecked exception rather than returned as null.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        // versionCode is the int field, deprecated from API 28 in favour of getLongVersionCode.
        return packageInfo(context).versionCode;
    }

    /** Size of Glide's disk cache in megabytes, two decimals. */
    public static String getCacheSizeMb(Context context) {
        // Example: 5767168 bytes / 1048576 = 5.50. Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.2f", sizeOf(Glide.getPhotoCacheDir(context)) / (1024.0 * 1024.0));
    }

    public static long sizeOf(File file) {
        // Recursive: a missing file counts as 0, a file as its length, and a directory as the sum
        // over its whole tree.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        for (File child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    /** Clears the memory cache here (main thread) and the disk cache on a background thread. */
    public static void clearGlideCache(final Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the two calls are split.
        Glide.get(context).clearMemory();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
    }

    /** Newest first, each keyword once. */
    public static List<String> getSearchRecords() {
        // When nothing stored parses to an array, the result is an empty list. The copy into an
        // ArrayList is needed because Arrays.asList is fixed-size and addSearchRecord edits the
        // list.
        String[] records = gson.fromJson(getStringPref("search_records"), String[].class);
        return records == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(records));
    }

    public static void addSearchRecord(String keyword) {
        List<String> records = getSearchRecords();
        // Every earlier copy of the keyword is removed before it is put first, so the list never
        // holds duplicates; for example [b, a, c] plus a gives [a, b, c]. Nothing trims the list's
        // length.
        records.removeAll(Collections.singleton(keyword));
        records.add(0, keyword);
        saveStringPref(gson.toJson(records), "search_records", context());
    }

    public static void clearSearchRecords() {
        saveStringPref("", "search_records", context());
    }

    /** A black on white QR code of sizePx square, with logo drawn in its centre at a fifth of the size. */
    public static Bitmap createQrCode(String content, int sizePx, Bitmap logo) {
        // Error correction level H lets the code still be read with part of it covered, which the
        // centred logo relies on. MARGIN 1 keeps a quiet zone of one module.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Returns null when ZXing reports a WriterException, so callers must check the result.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[sizePx * sizePx];
        for (int y = 0; y < sizePx; y++) {
            for (int x = 0; x < sizePx; x++) {
                // The matrix is indexed (x, y) and the pixel array row by row, hence y * sizePx +
                // x. For example, with sizePx 300, pixel (10, 2) is index 610.
                pixels[y * sizePx + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // A bitmap built from a pixel array is immutable, so a mutable copy is made for the Canvas
        // to draw the logo on.
        Bitmap bitmap = Bitmap.createBitmap(pixels, sizePx, sizePx, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            int logoSize = sizePx / 5;
            // Example: sizePx 300 gives logoSize 60 and offset 120, so the logo covers 120 to 180
            // on both axes.
            int offset = (sizePx - logoSize) / 2;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            new Canvas(bitmap).drawBitmap(scaled, offset, offset, null);
        }
        return bitmap;
    }
}
