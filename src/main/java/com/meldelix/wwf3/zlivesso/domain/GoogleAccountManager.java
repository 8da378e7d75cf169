/*
 * Thin GenericAccountManager that forwards each call to the Android AccountManager for the given
 * context. Failures are handled differently per method: user-data reads and writes swallow
 * SecurityException, token peeking catches every exception, and the remaining methods let
 * exceptions reach the caller.
 */
package com.meldelix.wwf3.zlivesso.domain;

import android.accounts.Account;
import com.meldelix.words2.zlivesso.domain.GenericAccountManager;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class GoogleAccountManager implements GenericAccountManager {
  private static final String TAG = "GoogleAccountManager";

  private AccountManager accountManager;

  private GoogleAccountManager(Context context) {
    accountManager = AccountManager.get(context);
  }

  /**
   * Returns a new wrapper on each call, unlike the cached LocalAccountManager.
   */
  public static GenericAccountManager get(Context context) {
    return new GoogleAccountManager(context);
  }

  public String getUserData(Account account, String key) {
    try {
      return accountManager.getUserData(account, key);
    } catch (SecurityException e) {
      // An empty string rather than null stands for a denied read, so callers cannot tell it from
      // a stored empty value.
      return "";
    }
  }

  public void setUserData(Account account, String key, String value) {
    try {
      // A denied write is dropped without logging, so the caller sees no error.
      accountManager.setUserData(account, key, value);
    } catch (SecurityException e) {
    }
  }

  public String peekAuthToken(Account account, String authTokenType) {
    String authToken = null;
    try {
      authToken = accountManager.peekAuthToken(account, authTokenType);
    } catch (Exception e) {
      // Logs and falls through, returning null just as when no token is cached.
      Log.e(TAG, "Error while peeking at auth token for account=" + account + ", authTokenType=" + authTokenType, e);
    }
    return authToken;
  }

  public void setAuthToken(Account account, String authTokenType, String authToken) {
    accountManager.setAuthToken(account, authTokenType, authToken);
  }

  public void invalidateAuthToken(String accountType, String authToken) {
    accountManager.invalidateAuthToken(accountType, authToken);
  }

  public Account[] getAccountsByType(String type) {
    return accountManager.getAccountsByType(type);
  }

  public boolean addAccountExplicitly(Account account, String password, Bundle extras) {
    return accountManager.addAccountExplicitly(account, password, extras);
  }
}
