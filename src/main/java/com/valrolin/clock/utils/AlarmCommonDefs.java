package com.valrolin.clock.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.valrolin.clock.R;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.receiver.AlarmingReceiver;
import com.valrolin.clock.service.AlarmSnoozeCancelService;

import java.util.Calendar;
import java.util.List;

/**
 * Schedules alarms and snoozes with AlarmManager and posts the snooze notification. Each schedule is
 * a broadcast to AlarmingReceiver whose intent type is one letter and the row id ("A12" for the
 * alarm of row 12, "S12" for its snooze), so the two never replace each other.
 */
public class AlarmCommonDefs {

    private static final String TYPE_ALARM = "A";

    private static final String TYPE_SNOOZE = "S";

    private static final String CHANNEL_SNOOZE = "snooze";

    private AlarmCommonDefs() {
    }

    /**
     * Schedules the next ring of row id at time (HHMM): today if that minute is still ahead or is
     * the current one (as the "rings in" tip of AddAlarmActivity tells), else tomorrow; with repeat
     * days stored in the row, the first of those weekdays.
     */
    public static void setAlarm(Context context, int time, int id) {
        Calendar minuteStart = Calendar.getInstance();
        minuteStart.set(Calendar.SECOND, 0);
        minuteStart.set(Calendar.MILLISECOND, 0);
        setAlarm(context, time, id, minuteStart.getTimeInMillis() - 1);
    }

    /**
     * Schedules the first ring of row id at time (HHMM) later than after, on one of the row's
     * repeat days if it has any.
     */
    public static void setAlarm(Context context, int time, int id, long after) {
        List<Integer> repeatList = null;
        AlarmSettingDb db = new AlarmSettingDb(context);
        Cursor cur = db.query(id);
        if (cur.getCount() > 0) {
            repeatList = AlarmSettingDb.getRepeatList(AlarmSettingDb.getDayValue(cur.getInt(AlarmSettingDb.DB_INDEX_DAY)));
        }
        cur.close();
        long triggerAt = getNextAlarmTime(after, AlarmSettingDb.getHour(time), AlarmSettingDb.getMin(time), repeatList);
        schedule(context, triggerAt, buildPendingIntent(context, TYPE_ALARM, id));
    }

    /**
     * The first time after now at hour:minute:00 whose weekday is in repeatList (0 is Monday, 6 is
     * Sunday); an empty or null list allows every day.
     */
    public static long getNextAlarmTime(long now, int hour, int minute, List<Integer> repeatList) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i <= 7; i++) {
            // Calendar counts Sunday as 1 and Monday as 2; this turns Monday into 0 and Sunday into 6.
            int dayIndex = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            boolean dayAllowed = repeatList == null || repeatList.isEmpty() || repeatList.contains(dayIndex);
            if (cal.getTimeInMillis() > now && dayAllowed) {
                break;
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return cal.getTimeInMillis();
    }

    public static void cancelAlarm(Context context, int id) {
        cancel(context, buildPendingIntent(context, TYPE_ALARM, id));
    }

    /**
     * Rings row id again in the given number of minutes.
     */
    public static void setSnooze(Context context, int id, int minutes) {
        schedule(context, System.currentTimeMillis() + minutes * 60 * 1000L, buildPendingIntent(context, TYPE_SNOOZE, id));
    }

    public static void cancelSnooze(Context context, int id) {
        cancel(context, buildPendingIntent(context, TYPE_SNOOZE, id));
    }

    /**
     * Posts the snooze notification of row id (notification id = row id). time is the alarm's
     * "HH:MM"; tapping the notification cancels the snooze through AlarmSnoozeCancelService.
     */
    public static void setSnoozeNotification(Context context, int id, String time, int minutes) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_SNOOZE,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Snooze").build());

        Intent intent = new Intent(context, AlarmSnoozeCancelService.class);
        intent.putExtra("snooze_id", id);
        PendingIntent pendingIntent = PendingIntent.getService(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_SNOOZE)
                .setSmallIcon(R.mipmap.ic_notification_icon)
                .setContentTitle(replaceTokens(context, context.getString(R.string.notification_snooze_msg_line1), time, minutes))
                .setContentText(replaceTokens(context, context.getString(R.string.notification_snooze_msg_line2), time, minutes))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    /**
     * Replaces the alarm time and snooze duration tokens of a notification text.
     */
    public static String replaceTokens(Context context, String text, String time, int minutes) {
        return text.replace(context.getString(R.string.replacedStr_alarm_org_time), time)
                .replace(context.getString(R.string.replacedStr_snooze_duration), String.valueOf(minutes));
    }

    /**
     * Removes the snooze notification of row id. The notification is found by the id alone; db is
     * not needed for it.
     */
    public static void cancelSnoozeNotification(Context context, AlarmSettingDb db, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    /**
     * Sets every enabled row again (after a reboot or an update). With cancelDisabled, the alarms of
     * rows that are switched off are cancelled too.
     */
    public static void resetAllAlarm(Context context, boolean cancelDisabled) {
        AlarmSettingDb db = new AlarmSettingDb(context);
        Cursor cur = db.getReadableDatabase().query(AlarmSettingDb.DB_TABLE_NAME,
                new String[]{"id", "enable", "time"}, null, null, null, null, null);
        while (cur.moveToNext()) {
            int id = cur.getInt(0);
            if (cur.getInt(1) == AlarmSettingDb.DB_BOOLEAN_TRUE) {
                setAlarm(context, cur.getInt(2), id);
            } else if (cancelDisabled) {
                cancelAlarm(context, id);
            }
        }
        cur.close();
        db.close();
    }

    /**
     * Whether the ringtone picker may read storage. From Android 13 on the app cannot hold
     * READ_EXTERNAL_STORAGE and the system picker needs no storage permission, so this is true.
     */
    public static boolean isDangerousPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs listener at once (with a null view) when the app may draw over other apps, which lets
     * the ringing screen open from the background. Otherwise asks, and OK opens the system screen
     * that allows it; the listener is not run then.
     */
    public static void showDrawOverOtherAppDialog(Activity activity, Context context, View.OnClickListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            listener.onClick(null);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.overlays_dialog_title)
                .setMessage(R.string.overlays_dialog_message)
                .setNegativeButton(R.string.overlays_dialog_cancel, null)
                .setPositiveButton(R.string.overlays_dialog_ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.getPackageName()));
                    activity.startActivity(intent);
                })
                .show();
    }

    private static PendingIntent buildPendingIntent(Context context, String letter, int id) {
        Intent intent = new Intent(context, AlarmingReceiver.class);
        intent.setType(letter + id);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Exact and allowed while idle when the app may set exact alarms; otherwise the closest
     * inexact form, as Android 12+ refuses exact alarms without that permission.
     */
    private static void schedule(Context context, long triggerAt, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    private static void cancel(Context context, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
