/*
 * Broadcast receiver that re-registers every stored alarm through AlarmCommonDefs.resetAllAlarm
 * when a broadcast arrives, except a package-replaced broadcast for some other app.
 */
package com.valrolin.clock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valrolin.clock.utils.AlarmCommonDefs;

// 부팅/패키지 교체 시 설정된 알람을 모두 다시 등록한다.
public class AlarmStartupReceiver extends BroadcastReceiver {
    private boolean isOwnPkgReplaced(Context context, Intent intent) {
        String intentAction = intent.getAction();
        String dataStr = intent.getDataString();

        // Only a package-replaced broadcast whose data string equals "package:" plus this app's
        // package name counts; for other actions the && stops before the string comparison.
        return Intent.ACTION_PACKAGE_REPLACED.equals(intentAction)
                && dataStr.equals("package:" + context.getPackageName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("kairylab", "[XXX] AlarmStartupReceiver::onReceive():" + intent.getAction());
        // Any action other than ACTION_PACKAGE_REPLACED passes this test,
        // ACTION_MY_PACKAGE_REPLACED included, so that action also reaches the second call below.
        if (isOwnPkgReplaced(context, intent) || !Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            AlarmCommonDefs.resetAllAlarm(context, true);
        }

        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            AlarmCommonDefs.resetAllAlarm(context, true);
        }
    }
}
