/*
 * Stand-in for the JPush SDK (not served by any registry): one pending alias/tags request, as
 * TagAliasReceiver reads it: the alias (a), the tags (b) and the callback to tell (c).
 */
package cn.jpush.android.api;

import java.util.Set;

public class a {
    public String a;
    public Set<String> b;
    public TagAliasCallback c;
}
