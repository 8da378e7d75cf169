// Stand-in for SafeDK's hashtable bridge (not served by any registry): performs the wrapped call.
package com.safedk.android.internal.special;

import java.util.Hashtable;

public class SpecialsBridge {
    public static Object hashtableGet(Hashtable table, Object key) {
        return table.get(key);
    }

    @SuppressWarnings("unchecked")
    public static Object hashtablePut(Hashtable table, Object key, Object value) {
        return table.put(key, value);
    }

    public static Object hashtableRemove(Hashtable table, Object key) {
        return table.remove(key);
    }
}
