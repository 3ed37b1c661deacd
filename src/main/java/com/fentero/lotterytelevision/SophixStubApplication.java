/*
 * Sets up Sophix hot patching before the real application class runs. attachBaseContext first lets
 * the superclass attach the context, then installs MultiDex, then configures the SophixManager
 * singleton with this context and the app's version name. Patch-load results go to a listener that
 * logs them. The nested stub names ELApplication as the entry class.
 */
package com.fentero.lotterytelevision;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so a base context exists for MultiDex, and before
        // Sophix is initialized.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // Used when the package lookup below throws, because the exception is swallowed.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setEnableDebug(true)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // Only codes 1 and 12 are logged; every other code is ignored.
                        if (code == 1) {
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }

    @Keep
    @SophixEntry(ELApplication.class)
    static class RealApplicationStub {
    }
}
