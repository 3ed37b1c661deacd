/*
 * Stand-in for the Aliyun Sophix hot-fix SDK (not served by any registry): the stub application the
 * manifest names. It patches nothing; it hands the app over to the class that a nested class of the
 * subclass names with @SophixEntry: that Application is created and attached to the same base
 * context, and gets onCreate and the other application callbacks.
 */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.reflect.Method;

public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (Class<?> stub : getClass().getDeclaredClasses()) {
            SophixEntry entry = stub.getAnnotation(SophixEntry.class);
            if (entry != null) {
                try {
                    realApplication = (Application) entry.value().newInstance();
                    Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(realApplication, base);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot start " + entry.value().getName(), e);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) {
            realApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) {
            realApplication.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (realApplication != null) {
            realApplication.onTerminate();
        }
    }
}
