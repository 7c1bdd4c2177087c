/*
 * Started service that cancels the snooze of the alarm id named in its intent, shows a toast, and
 * stops itself in the same call; binding is not supported.
 */
package com.valrolin.clock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valrolin.clock.R;
import com.valrolin.clock.utils.AlarmCommonDefs;

import es.dmoral.toasty.Toasty;

public class AlarmSnoozeCancelService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        final int alarmId;

        // A missing extra gives -1, and that value is passed to cancelSnooze unchanged.
        alarmId = intent.getIntExtra("snooze_id", -1);

        AlarmCommonDefs.cancelSnooze(this, alarmId);

        Toasty.info(this, R.string.toast_cancel_snooze).show();

        stopSelf();

        // The system will not restart this service after it is killed.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
