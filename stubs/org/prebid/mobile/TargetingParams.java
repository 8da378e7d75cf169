// Stands in for Prebid Mobile's TargetingParams: user data sent with every demand request.
package org.prebid.mobile;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores targeting values in static fields with no getters, unlike Prebid Mobile, so nothing here
 * ever reads them.
 */
public class TargetingParams {
    private static final Map<String, Set<String>> sUserData = new HashMap<>();
    private static String sStoreUrl;
    private static String sBundleName;
    private static String sDomain;
    private static List<ExternalUserId> sExternalUserIds = new ArrayList<>();

    public static void setStoreUrl(String storeUrl) {
        sStoreUrl = storeUrl;
    }

    public static void setBundleName(String bundleName) {
        sBundleName = bundleName;
    }

    public static void setDomain(String domain) {
        sDomain = domain;
    }

    public static synchronized void setExternalUserIds(List<ExternalUserId> externalUserIds) {
        sExternalUserIds = new ArrayList<>(externalUserIds);
    }

    public static synchronized void addUserData(String key, String value) {
        Set<String> values = sUserData.get(key);
        if (values == null) {
            values = new HashSet<>();
            sUserData.put(key, values);
        }
        values.add(value);
    }
}
