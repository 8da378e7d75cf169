package com.meldelix.words2.zlmc.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.zlmc.domain.DefsUtil;

/**
 * The profile service client's process-wide setup: the app context, the app id, the authority
 * suffix of its content providers, and the signed-in session.
 */
public final class ZLMC {
  private static final String PREFERENCES_NAME = "ZLMC";
  private static volatile ZLMC instance;

  private Context context;
  private String appId;

  private ZLMC() {}

  public static ZLMC getInstance() {
    if (instance == null) {
      synchronized (ZLMC.class) {
        if (instance == null) {
          instance = new ZLMC();
        }
      }
    }
    return instance;
  }

  /** Must run before profiles are read: the providers' authority is built from the suffix. */
  public void init(Context context, String appId, String authoritySuffix) {
    this.context = context.getApplicationContext();
    this.appId = appId;
    DefsUtil.setAuthoritySuffix(authoritySuffix);
    ProfilesController.initializeInstance(this.context);
  }

  public String getAppId() {
    return appId;
  }

  public SharedPreferences getSharedPreferences() {
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  /** Starts the session the auth context describes; false if it could not be used. */
  public boolean setAuthContext(AuthContext authContext) {
    return ZlmcSessionManager.getInstance().setAuthContext(authContext);
  }
}
