package com.meldelix.words2.zlivesso.domain;

import android.accounts.Account;
import android.os.Bundle;

/**
 * The account store ZLive SSO reads and writes: the system AccountManager or a local stand-in for
 * it, with the same calls.
 */
public interface GenericAccountManager {
  String getUserData(Account account, String key);

  void setUserData(Account account, String key, String value);

  String peekAuthToken(Account account, String authTokenType);

  void setAuthToken(Account account, String authTokenType, String authToken);

  void invalidateAuthToken(String accountType, String authToken);

  Account[] getAccountsByType(String type);

  boolean addAccountExplicitly(Account account, String password, Bundle userdata);
}
