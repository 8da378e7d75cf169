/*
 * Wraps Android's AccountManager behind GenericAccountManager, and each get call builds a new
 * instance from the given context. User-data reads and writes swallow SecurityException, with
 * reads returning an empty string. Peeking a token logs any exception and returns null, so callers
 * get a value rather than an exception. The remaining token and account calls pass straight
 * through. Account lookup by type goes through SafeDK's Adjust bridge, and the log tag is set in a
 * static block only while that SDK is enabled.
 */
package com.meldelix.words2.zlivesso.domain;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustPimBridge;
import com.safedk.android.utils.Logger;

public class GoogleAccountManager implements GenericAccountManager {
  private static String logTag;

  private AccountManager accountManager;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlivesso/domain/GoogleAccountManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust", "Lcom/meldelix/words2/zlivesso/domain/GoogleAccountManager;-><clinit>()V");
      logTag = GoogleAccountManager.class.getSimpleName();
      stats.stopMeasure("Lcom/meldelix/words2/zlivesso/domain/GoogleAccountManager;-><clinit>()V");
    }
  }

  private GoogleAccountManager(Context context) {
    this.accountManager = AccountManager.get(context);
  }

  public static GenericAccountManager get(Context context) {
    return new GoogleAccountManager(context);
  }

  @Override
  public String getUserData(Account account, String key) {
    try {
      return this.accountManager.getUserData(account, key);
    } catch (SecurityException securityException) {
      // On SecurityException an empty string is returned, while AccountManager itself returns null
      // for a key with no data.
      return "";
    }
  }

  @Override
  public void setUserData(Account account, String key, String value) {
    try {
      // A SecurityException is dropped, so the value is simply not stored.
      this.accountManager.setUserData(account, key, value);
    } catch (SecurityException e) {
    }
  }

  @Override
  public String peekAuthToken(Account account, String authTokenType) {
    try {
      return this.accountManager.peekAuthToken(account, authTokenType);
    } catch (Exception e) {
      Log.e(logTag, "Error while peeking at auth token for account=" + account + ", authTokenType=" + authTokenType, e);
      return null;
    }
  }

  @Override
  public void setAuthToken(Account account, String authTokenType, String authToken) {
    // Unlike the user-data and peek calls, exceptions from this and the following pass-through
    // calls reach the caller.
    this.accountManager.setAuthToken(account, authTokenType, authToken);
  }

  @Override
  public void invalidateAuthToken(String accountType, String authToken) {
    this.accountManager.invalidateAuthToken(accountType, authToken);
  }

  @Override
  public Account[] getAccountsByType(String type) {
    // The lookup is routed through SafeDK's Adjust bridge, which returns the account array.
    return AdjustPimBridge.accountManagerGetAccountsByType(this.accountManager, type);
  }

  @Override
  public boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
    return this.accountManager.addAccountExplicitly(account, password, userdata);
  }
}
