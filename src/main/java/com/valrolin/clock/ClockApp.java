package com.valrolin.clock;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * The application: starts the stores and helpers the app's libraries need before any screen.
 */
public class ClockApp extends Application {

    private static ClockApp sInstance;

    public static ClockApp getDeskClockApplication() {
        return sInstance;
    }

    @Override public void onCreate() {
        super.onCreate();
        sInstance = this;
        MMKV.initialize(this);
        Utils.init(this);
    }
}
