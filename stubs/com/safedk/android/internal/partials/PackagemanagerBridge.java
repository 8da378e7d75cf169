// Stand-in for SafeDK's package-manager switch (not served by any registry): every SDK may use it.
package com.safedk.android.internal.partials;

public class PackagemanagerBridge {
    public static boolean isPackageManagerEnabled(String sdk) {
        return true;
    }
}
