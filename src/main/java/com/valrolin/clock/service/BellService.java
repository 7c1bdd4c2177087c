package com.valrolin.clock.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.valrolin.clock.R;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.event.AddAlarmEvent;
import com.valrolin.clock.ui.activity.AlarmActivity;
import com.valrolin.clock.utils.AlarmCommonDefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Rings alarm row "id" (started by AlarmingReceiver): a foreground notification, the row's
 * ringtone looping on the alarm stream, vibration when the row asks for it, and AlarmActivity.
 * A repeating alarm is set for its next day; a one-time alarm is switched off. Stopping the
 * service (AlarmActivity's Stop or Snooze) ends sound and vibration.
 */
public class BellService extends Service {

    private static final String CHANNEL_ALARM = "alarm";

    private static final int NOTIFICATION_ID = Integer.MAX_VALUE;

    private static final long[] VIBRATE_PATTERN = {0, 800, 800};

    private MediaPlayer mPlayer;

    private Vibrator mVibrator;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int id = intent == null ? -1 : intent.getIntExtra("id", -1);

        AlarmSettingDb db = new AlarmSettingDb(getApplicationContext());
        Cursor cur = db.query(id);
        boolean found = cur.getCount() > 0;
        int time = found ? cur.getInt(AlarmSettingDb.DB_INDEX_TIME) : 0;
        int day = found ? cur.getInt(AlarmSettingDb.DB_INDEX_DAY) : 0;
        String sound = found ? cur.getString(AlarmSettingDb.DB_INDEX_SOUND) : null;
        boolean vibrate = found && cur.getInt(AlarmSettingDb.DB_INDEX_VIBRATION) == 1;
        String label = found ? cur.getString(AlarmSettingDb.DB_INDEX_LABEL) : null;
        String repeatDesc = found ? cur.getString(AlarmSettingDb.DB_INDEX_REPEAT_DESC) : null;
        cur.close();

        Intent alarmIntent = new Intent(this, AlarmActivity.class);
        alarmIntent.putExtra("id", id);
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Called first in every case: a service started with startForegroundService must do so.
        startForeground(NOTIFICATION_ID, buildNotification(alarmIntent, id, time));
        // The row can be gone (deleted while its snooze was pending): nothing to ring then.
        if (!found) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // A second alarm while one rings replaces it.
        stopRinging();
        startRinging(sound);
        if (vibrate) {
            startVibrating();
        }

        // The ring (or its snooze) is taking place, so its snooze notification is done.
        AlarmCommonDefs.cancelSnoozeNotification(this, db, id);
        if (day != 0) {
            // Strictly after now, so the ring taking place (its minute included) is not set again.
            AlarmCommonDefs.setAlarm(this, time, id, System.currentTimeMillis());
        } else {
            db.replace(false, id, time, day, sound, vibrate, label, repeatDesc);
            EventBus.getDefault().post(new AddAlarmEvent());
        }

        startActivity(alarmIntent);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopRinging();
        super.onDestroy();
    }

    private Notification buildNotification(Intent alarmIntent, int id, int time) {
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ALARM,
                NotificationManagerCompat.IMPORTANCE_HIGH).setName("Alarm").build());
        String timeText = String.format("%02d:%02d", AlarmSettingDb.getHour(time), AlarmSettingDb.getMin(time));
        PendingIntent contentIntent = PendingIntent.getActivity(this, id, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ALARM)
                .setSmallIcon(R.mipmap.ic_notification_icon)
                .setContentTitle(AlarmCommonDefs.replaceTokens(this, getString(R.string.notification_alarming_msg_line1), timeText, 0))
                .setContentText(AlarmCommonDefs.replaceTokens(this, getString(R.string.notification_alarming_msg_line2), timeText, 0))
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }

    /**
     * Plays sound, or the default alarm sound when sound is empty or cannot be played.
     */
    private void startRinging(String sound) {
        if (!TextUtils.isEmpty(sound) && play(Uri.parse(sound))) {
            return;
        }
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (defaultUri != null) {
            play(defaultUri);
        }
    }

    private boolean play(Uri uri) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(this, uri);
            player.setLooping(true);
            player.prepare();
            player.start();
            mPlayer = player;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
            return false;
        }
    }

    private void startVibrating() {
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (mVibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, 0));
        } else {
            mVibrator.vibrate(VIBRATE_PATTERN, 0);
        }
    }

    private void stopRinging() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }
}
