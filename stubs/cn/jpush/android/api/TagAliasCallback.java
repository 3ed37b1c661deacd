/*
 * Stand-in for the JPush SDK (not served by any registry): the callback that is told how setting a
 * device's alias and tags went (code 0 is success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
