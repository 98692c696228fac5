/*
 * Keeps a static handle to the running Application and sets up Hawk storage once in onCreate,
 * before any activity starts.
 */
package com.smart.glasses.application;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }
}
