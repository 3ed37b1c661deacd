/*
 * Stand-in for the Aliyun Sophix hot-fix SDK (not served by any registry): the set-up chain the
 * stub application calls. There is no patch server here, so it loads no patch and the listener is
 * never told of one.
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {

    private static final SophixManager instance = new SophixManager();

    public static SophixManager getInstance() {
        return instance;
    }

    public SophixManager setContext(Application context) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        return this;
    }

    public void initialize() {
    }
}
