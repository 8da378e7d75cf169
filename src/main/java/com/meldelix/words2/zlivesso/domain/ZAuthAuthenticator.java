/*
 * Backs the system AccountManager for the ZLive account with minimal behaviour. getAuthToken looks
 * up a token already stored for the account through GoogleAccountManager and returns either that
 * token or a bad-request error. hasFeatures answers yes only to an empty request. Adding accounts,
 * editing properties, confirming credentials and updating credentials all return the shared
 * unsupported-operation error bundle.
 */
package com.meldelix.words2.zlivesso.domain;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The system account authenticator for the ZLive account. Accounts and their tokens are only
 * written by the app itself, so it hands out the token already stored for an account and supports
 * nothing else.
 */
public class ZAuthAuthenticator extends AbstractAccountAuthenticator {
  private final Context context;

  public ZAuthAuthenticator(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * The one error result for every operation this authenticator refuses.
   */
  private static Bundle unsupported() {
    Bundle result = new Bundle();
    result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
    result.putString(AccountManager.KEY_ERROR_MESSAGE, "unsupported");
    return result;
  }

  @Override
  public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
    return unsupported();
  }

  @Override
  public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
      String[] requiredFeatures, Bundle options) {
    return unsupported();
  }

  @Override
  public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
    return unsupported();
  }

  @Override
  public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
      Bundle options) {
    // This only reads what is already stored; nothing here contacts a server or prompts the user,
    // so a missing token cannot be created on this path.
    String token = GoogleAccountManager.get(context).peekAuthToken(account, authTokenType);
    // TextUtils.isEmpty treats null and an empty string alike, so both give the error bundle, and
    // its message names the requested token type.
    if (TextUtils.isEmpty(token)) {
      Bundle result = new Bundle();
      result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_REQUEST);
      result.putString(AccountManager.KEY_ERROR_MESSAGE, "no token stored for " + authTokenType);
      return result;
    }
    Bundle result = new Bundle();
    result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
    result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
    result.putString(AccountManager.KEY_AUTHTOKEN, token);
    return result;
  }

  @Override
  public String getAuthTokenLabel(String authTokenType) {
    return authTokenType;
  }

  @Override
  public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
      Bundle options) {
    return unsupported();
  }

  @Override
  public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
    Bundle result = new Bundle();
    // True only when nothing is asked: null or an empty array gives true, while a request for any
    // single feature, such as {"x"}, gives false.
    result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features == null || features.length == 0);
    return result;
  }
}
