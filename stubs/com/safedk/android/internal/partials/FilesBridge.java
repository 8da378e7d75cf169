// Stand-in for SafeDK's file-access switch (not served by any registry): every SDK may use files.
package com.safedk.android.internal.partials;

public class FilesBridge {
    public static boolean isFilesEnabled(String sdk) {
        return true;
    }
}
