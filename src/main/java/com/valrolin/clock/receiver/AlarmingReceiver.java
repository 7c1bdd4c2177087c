/*
 * Handles a fired alarm broadcast: it records an analytics event, asks the system to dismiss the
 * keyguard, and starts BellService with the alarm id read from the intent. The wake lock that
 * turns the screen on is created inside the keyguard callback, so it may be acquired only after
 * onReceive has returned. The context is stored in a field so that callback can reach system
 * services, and the wake lock field is shared between the callback and the release step at the end
 * of onReceive.
 */
package com.valrolin.clock.receiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.valrolin.clock.service.BellService;
import com.valrolin.clock.utils.ConfigManager;

public class AlarmingReceiver extends BroadcastReceiver{
    private Context mContext;
    /**
     * Stays null until the keyguard callback has run.
     */
    private PowerManager.WakeLock mWakeLock;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("kairylab", "AlarmingReceiver is called.");

        ConfigManager.getInstance().sendAnalytics("calledAlarm");

        mContext = context;

        disableWakeLockAndKeyguard();

        Intent serviceIntent = new Intent(mContext, BellService.class);
        // Drops the first character of the intent's MIME type and parses the rest as the alarm id;
        // if the remainder is not numeric, parseInt throws NumberFormatException.
        serviceIntent.putExtra("id", Integer.parseInt(intent.getType().substring(1)));

        // From Android O onward, a service started from the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(serviceIntent);
        } else {
            mContext.startService(serviceIntent);
        }


        // If the keyguard callback has not fired yet, mWakeLock is still null and nothing is
        // released here.
        reEnableWakeLockAndKeyguard();
    }


    // Exits the keyguard and acquires a wake lock that turns the screen on
    private void disableWakeLockAndKeyguard() {
        KeyguardManager keyguardManager = (KeyguardManager)mContext.getSystemService(Context
                .KEYGUARD_SERVICE);

        keyguardManager.exitKeyguardSecurely(new KeyguardManager.OnKeyguardExitResult() {
            @Override
            public void onKeyguardExitResult(boolean success) {
                PowerManager powerManager = (PowerManager) mContext.getSystemService(Context
                        .POWER_SERVICE);
                // ACQUIRE_CAUSES_WAKEUP turns the screen on, and ON_AFTER_RELEASE keeps it on
                // briefly after release. The timeout releases it when this runs after onReceive.
                mWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, "FindMyPhone");
                // The 10-second timeout releases the lock by itself if nothing else releases it.
                mWakeLock.acquire(10 * 1000L);
            }
        });
    }

    private void reEnableWakeLockAndKeyguard() {
        // Wakelock and keygurad
        if ((mWakeLock != null) && (mWakeLock.isHeld())) {
            mWakeLock.release();
        }
    }
}
