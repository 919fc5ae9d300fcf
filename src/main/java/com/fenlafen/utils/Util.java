/*
 * Collects static helpers: getters and setters over the private preference file named by PREFS,
 * network and package queries, time texts, html parsing, url and resource lookups, web view style
 * blocks, and one-time setup of Universal Image Loader. These settings live in a different file
 * from PreferenceHelper's store, so the two never share keys.
 */
package com.fenlafen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;

import com.fenlafen.api.ServerAPI;
import com.fenlafen.news.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the news app: its settings (night mode, no pictures on mobile data, font size), dates,
 * html, pictures and resources.
 */
public class Util {
    private static final String PREFS = "settings";
    private static final String NIGHT_MODE = "night_mode";
    private static final String NO_IMAGE = "no_image";
    private static final String FONT_INDEX = "font_index";
    private static final String ACT_COUNT = "act_count";
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Any context reaches the same app-wide file, and Android caches the instance, so repeated
     * lookups stay cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getIsNightMode(Context context) {
        return prefs(context).getBoolean(NIGHT_MODE, false);
    }

    public static void setNightMode(Context context, boolean nightMode) {
        // apply writes in the background; a getter called right after already sees the new value.
        prefs(context).edit().putBoolean(NIGHT_MODE, nightMode).apply();
    }

    public static boolean getIsNoImage(Context context) {
        return prefs(context).getBoolean(NO_IMAGE, false);
    }

    public static void setNoImage(Context context, boolean noImage) {
        prefs(context).edit().putBoolean(NO_IMAGE, noImage).apply();
    }

    /** The chosen article text size, 0 (small) to 3 (largest); 1 until one is chosen. */
    public static int getFontIndex(Context context) {
        // The stored value is returned as it is; nothing keeps it within 0 to 3.
        return prefs(context).getInt(FONT_INDEX, 1);
    }

    public static void setFontIndex(Context context, int index) {
        prefs(context).edit().putInt(FONT_INDEX, index).apply();
    }

    /** The number of new promotions not yet seen. */
    public static void setActCount(Context context, int count) {
        prefs(context).edit().putInt(ACT_COUNT, count).apply();
    }

    public static boolean isConnectWIFI(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only Wi-Fi counts; a connected mobile or Ethernet network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The store channel the app was built for, from the manifest's UMENG_CHANNEL meta-data. */
    public static String getChannel(Context context) {
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // getString gives null when the key is missing or its value is not a string, for
            // example a channel written as a number, and both become an empty string.
            String channel = meta == null ? null : meta.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // Throws when the package lookup fails instead of returning a default, unlike getChannel.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /** A query that keeps caches from answering a request for a JSON file. */
    public static String getRandomUrlSuffix() {
        // Starts with '?', so it suits a url without its own query; the number runs from 0 to
        // 999999.
        return "?r=" + new Random().nextInt(1000000);
    }

    /** Formats a time in seconds (or milliseconds, when it has more than 10 digits) with the pattern. */
    public static String getDateFromTimestamp(String timestamp, String pattern) {
        long t = Long.parseLong(timestamp.trim());
        // The digit count of the trimmed text decides: 10 digits or fewer are seconds, so
        // 1700000000 is multiplied by 1000; non-numeric text throws NumberFormatException and a
        // bad pattern IllegalArgumentException.
        if (timestamp.trim().length() <= 10) {
            t *= 1000;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    /** How long before now the time was: "刚刚", "5分钟前", "3小时前", "2天前", or the date. */
    public static String compareDate(Date now, Date compare) {
        // Whole minutes, floored; a compare time after now gives a negative count and so the first
        // branch.
        long minutes = (now.getTime() - compare.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            // Days are floored, so 3000 minutes give 2; from 7 days on, the full date of compare
            // is shown in the device's time zone.
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(compare);
    }

    public static String weekdayConvert(Calendar calendar) {
        // DAY_OF_WEEK 1 is Sunday and 7 Saturday, so the index runs 0 to 6.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String htmlToText(String html) {
        if (html == null) {
            return "";
        }
        // Same result as TextUtil.toPlainText: tags dropped, entities decoded, outer whitespace
        // trimmed.
        return Html.fromHtml(html).toString().trim();
    }

    /** The src of each img tag of the html, in order. */
    public static ArrayList<String> getImgSrc(String html) {
        ArrayList<String> list = new ArrayList<String>();
        if (html == null) {
            return list;
        }
        // Case-insensitive; takes the first src of each img tag whose value is in single or double
        // quotes, so an unquoted src is not found. An img tag with class a and src p.png in single
        // quotes adds p.png.
        Matcher img = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        while (img.find()) {
            list.add(img.group(1));
        }
        return list;
    }

    /** The small size of a picture of the thumbnail host (its url with the thumbnail size). */
    public static String getThumbUrl(String url) {
        // Null, empty and the text null come back unchanged, so a missing address gets no size
        // query.
        if (TextUtils.isEmpty(url) || url.equals("null")) {
            return url;
        }
        // The size becomes a new query or joins an existing one: a.jpg gives a.jpg?size=200x150,
        // while a.jpg?v=1 gives a.jpg?v=1&size=200x150.
        return url + (url.contains("?") ? "&" : "?") + "size=200x150";
    }

    /** The icon of a live item's kind. */
    public static int getLiveImageIcon(String icon) {
        // Matches the Chinese or English kind label exactly; null or any other label gets the
        // normal icon.
        if ("重要".equals(icon) || "important".equals(icon)) {
            return R.drawable.live_icon_important;
        } else if ("数据".equals(icon) || "data".equals(icon)) {
            return R.drawable.live_icon_data;
        }
        return R.drawable.live_icon_normal;
    }

    public static int getResourdIdByResourdName(Context context, String type, String name) {
        // Looks the name up among resources of the given type, such as drawable, in this package;
        // getIdentifier gives 0 when none exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getPixelByDip(Context context, int dip) {
        // applyDimension gives a float that the cast truncates: 3 dip at density 1.5 gives 4,
        // where DensityUtils.dp2px rounds to 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /** The text of a file of the assets. */
    public static String getJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on every path; a missing file or a read error
        // gives an empty string.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end, ending the loop; bytes are gathered first and decoded
            // once, so a multi-byte character split across chunks stays whole.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The day and night blocks share the same layout rules and differ only in text, background and
     * link colours.
     */
    public static String getWebViewDayCssStyle() {
        return "<style>body{color:#333333;background:#FFFFFF;line-height:1.6;padding:0 8px;}"
                + "img{max-width:100%;height:auto;}a{color:#1F5FA8;}</style>";
    }

    public static String getWebViewNightCssStyle() {
        return "<style>body{color:#9A9A9A;background:#1E1E1E;line-height:1.6;padding:0 8px;}"
                + "img{max-width:100%;height:auto;}a{color:#5A8FC8;}</style>";
    }

    /** Sets up the picture loader once; pictures of named hosts come from the app's server setting. */
    public static void ImageLoaderInit(Context context) {
        // The loader is a process-wide singleton, so later calls return at once and keep the first
        // configuration.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        // These options apply to every display call that passes none of its own, caching in memory
        // and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // The application context keeps the global loader from holding on to an activity.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .imageDownloader(new BaseImageDownloader(context.getApplicationContext()) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        // Only network fetches see the address from ServerAPI.url; other schemes,
                        // such as files or assets, take the base downloader's own paths.
                        return super.getStreamFromNetwork(ServerAPI.url(imageUri), extra);
                    }
                })
                .build();
        ImageLoader.getInstance().init(config);
    }
}
