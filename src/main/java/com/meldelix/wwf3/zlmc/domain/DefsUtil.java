package com.meldelix.wwf3.zlmc.domain;

import android.net.Uri;

public final class DefsUtil {
  private static String authoritySuffix;

  private DefsUtil() {

  }

  public static String createAuthority(String prefix) {
    // For example, prefix "a" with suffix "b" gives "a.b".
    return prefix + '.' + getAuthoritySuffix();
  }

  public static Uri createUri(String authority, String path) {
    return Uri.parse("content://" + authority + '/' + path);
  }

  /**
   * Throws until setAuthoritySuffix has been called with a non-null value.
   */
  public static String getAuthoritySuffix() {
    if (authoritySuffix == null) {
      throw new IllegalStateException(
          "INTERNAL ERROR: AuthoritySuffix not initialized");
    }
    return authoritySuffix;
  }

  public static void setAuthoritySuffix(String authoritySuffix) {
    DefsUtil.authoritySuffix = authoritySuffix;
  }
}
