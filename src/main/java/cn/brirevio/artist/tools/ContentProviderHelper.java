/*
 * Adds device calendar reminders for finance-calendar items through CalendarReminder, and records
 * each added item id as a true flag in the private "calendar" preferences file so that the same
 * item is not added twice. The two item-specific addReminder overloads build a CalendarItem whose
 * public_date is in seconds, then pass it to the core addReminder, which runs check first.
 * isAddReminder reads the same flags. checkPermission is separate: without calendar permission,
 * adding only shows a toast. The static context, resolver and preferences are resolved once, when
 * the class first loads.
 */
package cn.brirevio.artist.tools;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.brirevio.reflect.CalendarReminder;
import cn.brirevio.artist.R;
import cn.brirevio.artist.model.calendar.CalendarItem;
import cn.brirevio.base.ContextManager;
import cn.brirevio.base.system.ToastUtils;

/**
 * Desc 安卓日历提醒
 */
public class ContentProviderHelper {

    public static String calanderEventURL = "content://com.android.calendar/events";

    /**
     * Preferences file name; keys are String.valueOf(event id), and each value becomes true once
     * that reminder is added.
     */
    public static String SP_NAME = "calendar";

    public static final String s = "title=? and calendar_id=? and dtstart=? and dtend=? and hasAlarm=?";

    /**
     * Read at class load, so ContextManager must already hold the application when this class is
     * first used.
     */
    public static Context context = ContextManager.getInstance().getApplication();

    public static ContentResolver resolver = context.getContentResolver();

    public static SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

    /**
     * 添加提醒
     *
     * @param event 日历提醒实体
     */
    public static void addReminder(CalendarItem event, ImageView imageView) {

        // check shows its own toast when it refuses, so this only returns.
        if (check(event, imageView)) return;

        try {
            // For example, 1700000000 seconds becomes 1700000000000 ms.
            long presetTime = event.public_date * 1000L; //秒转毫秒

            // Throws SecurityException without calendar permission, so the icon, toast and stored
            // flag below change only after a successful add.
            CalendarReminder.addCalendarEvent(context, event.title, event.event, presetTime);

            imageView.setImageResource(R.mipmap.ic_remind_bell_light);
            ToastUtils.showToast("添加提醒成功");

            sp.edit().putBoolean(String.valueOf(event.id), true).commit();

        } catch (SecurityException se) {
            // No flag is stored here, so the user can try again after granting permission.
            ToastUtils.showToast("请打开日历权限");
        }
    }

    /**
     * Adds a reminder for a data release of the financial calendar; its numeric cate id is the key
     * that isAddReminder looks up.
     */
    public static void addReminder(cn.brirevio.artist.model.calendar.FinancialDataItemInfo item, ImageView imageView) {
        CalendarItem event = new CalendarItem();
        // A cate id that is not numeric makes parseInt throw NumberFormatException, which is not
        // caught here.
        event.id = Integer.parseInt(item.getCateId());
        event.title = item.getTitle();
        event.event = item.getTitle();
        // Milliseconds are cut to whole seconds and multiplied back later, so 1500 ms becomes 1000
        // ms.
        event.public_date = item.getPublicDate() / 1000L;
        addReminder(event, imageView);
    }

    /**
     * Told when a reminder of a finance event stands in the calendar after addReminder.
     */
    public static class CallBack {
        public void onSuccess() {
        }
    }

    /**
     * Adds a reminder for an event of the finance calendar at its publish time; its numeric id is
     * the key that isAddReminder looks up.
     */
    public static void addReminder(cn.brirevio.artist.model.calendar.FinancialEventItemInfo item, ImageView imageView, CallBack callBack) {
        CalendarItem event = new CalendarItem();
        event.id = Integer.parseInt(item.getId());
        event.title = item.getContentHtml();
        event.event = item.getContentHtml();
        event.public_date = cn.brirevio.artist.utils.TimeUtil.getPublicDate(item.getDate(), item.getDatetime()) / 1000L;
        addReminder(event, imageView);
        // The flag is also true when the item was added earlier and check refused, so onSuccess
        // runs in that case too, but not for a non-positive date or a permission error.
        if (callBack != null && sp.getBoolean(String.valueOf(event.id), false)) {
            callBack.onSuccess();
        }
    }

    /**
     * 判断是否不能添加提醒
     */
    private static boolean check(CalendarItem event, View view) {

        String stringToast = "";

        // A zero or negative date means there is no publish time to remind at.
        if (event.public_date <= 0) {

            stringToast = "不能设置日历提醒";

        } else if (sp.getBoolean(String.valueOf(event.id), false)) {

            stringToast = "您已添加该提醒，如需取消请到本地日历进行操作，谢谢";

        } else {
            // The only path that lets addReminder go on.
            return false;
        }

        ToastUtils.showToast(stringToast);

        return true;
    }


    /**
     * 获取日历读写权限
     */
    public static boolean checkPermission(Activity activity) {
        String readCa = Manifest.permission.READ_CALENDAR;
        String writeCa = Manifest.permission.WRITE_CALENDAR;

        boolean readNot = ContextCompat.checkSelfPermission(activity, readCa) != PackageManager.PERMISSION_GRANTED;
        boolean writeNot = ContextCompat.checkSelfPermission(activity, writeCa) != PackageManager.PERMISSION_GRANTED;

        // Both permissions already granted: return true without prompting.
        if (!readNot && !writeNot) {
            return true;
        }

        // Asks for both permissions; the answer comes back to the activity later, so return false
        // and let the caller skip adding for now.
        ActivityCompat.requestPermissions(activity, new String[]{readCa, writeCa}, 1000);
        return false;
    }

    /**
     * 是否添加提醒
     */
    public static boolean isAddReminder(String key) {
        // The key must have the String.valueOf(id) form, for example "42".
        return sp.getBoolean(key, false);
    }
}
