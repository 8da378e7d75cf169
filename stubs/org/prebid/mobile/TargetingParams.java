// Stands in for Prebid Mobile's TargetingParams: user data sent with every demand request.
package org.prebid.mobile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TargetingParams {
    private static final Map<String, Set<String>> sUserData = new HashMap<>();

    public static synchronized void addUserData(String key, String value) {
        Set<String> values = sUserData.get(key);
        if (values == null) {
            values = new HashSet<>();
            sUserData.put(key, values);
        }
        values.add(value);
    }
}
