/*
 * Stand-in for the Aliyun Sophix hot-fix SDK (not served by any registry): the listener that is told
 * how loading a patch went.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
