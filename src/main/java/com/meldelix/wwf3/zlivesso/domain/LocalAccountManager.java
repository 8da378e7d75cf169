/*
 * Stores accounts, per-account user data and auth tokens in private SharedPreferences behind the
 * GenericAccountManager interface. Each account type is saved as one JSON string under the
 * ZAuthConstants prefix plus the type, mapping account names to objects that hold "key."-prefixed
 * user data and "token."-prefixed tokens. An in-memory map caches one parsed group per type, and
 * only getAccountsByType and addAccountExplicitly load a group from preferences, so until one of
 * them has run for a type, reads return null and writes throw "No existing account data". Every
 * write serializes the whole group again and commits it.
 */
package com.meldelix.wwf3.zlivesso.domain;

import android.accounts.Account;
import com.meldelix.words2.zlivesso.domain.GenericAccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalAccountManager implements GenericAccountManager {


  /**
   * Maps account type to its parsed group; groups are changed in place and written back by
   * saveAccountData, so after loading the cache is what gets saved.
   */
  private Map<String, JSONObject> accountDataMap;
  private Context context;
  private SharedPreferences preferences;

  /**
   * Process-wide singleton: the context passed to get is used only on the first call, and only its
   * application context is kept.
   */
  private static LocalAccountManager instance;

  private LocalAccountManager(Context context) {
    this.context = context.getApplicationContext();
    preferences = this.context.getSharedPreferences(ZLiveSSOConstants.ZLIVE_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    accountDataMap = new HashMap<>(1);
  }


  /**
   * The lock covers creation only; the instance methods share accountDataMap without locking.
   */
  public synchronized static GenericAccountManager get(Context context) {
    if (instance == null) {
      instance = new LocalAccountManager(context);
    }
    return instance;
  }

  public String getUserData(Account account, String key) {
    if (account == null) {
      throw new IllegalArgumentException("account is null");
    }
    if (key == null) {
      throw new IllegalArgumentException("key is null");
    }

    JSONObject accountData = getAccountData(account.type, account.name);
    if (accountData == null) {
      return null;
    }
    try {
      // A missing entry raises JSONException and is reported as null, the same as an unknown
      // account.
      return accountData.getString("key." + key);
    } catch (JSONException e) {
      return null;
    }
  }

  public void setUserData(Account account, String key, String value) {
    if (account == null) {
      throw new IllegalArgumentException("account is null");
    }
    if (key == null) {
      throw new IllegalArgumentException("key is null");
    }
    JSONObject accountData = getAccountData(account.type, account.name);
    if (accountData == null) {
      throw new RuntimeException("No existing account data");
    }
    try {
      // In Android's org.json, putting a null value removes the entry, so setUserData with a null
      // value deletes that key.
      accountData.put("key." + key, value);
      if (!saveAccountData(account.type)) {
        throw new RuntimeException("Error saving data");
      }
    } catch (JSONException e) {
      throw new RuntimeException("Error encoding data");
    }
  }

  @Override
  public String peekAuthToken(Account account, String authTokenType) {
    if (account == null || authTokenType == null) {
      return null;
    }
    JSONObject accountData = getAccountData(account.type, account.name);
    if (accountData == null) {
      return null;
    }
    try {
      return accountData.getString("token." + authTokenType);
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public void setAuthToken(Account account, String authTokenType, String authToken) {
    if (account == null) {
      throw new IllegalArgumentException("account is null");
    }
    if (authTokenType == null) {
      throw new IllegalArgumentException("key is null");
    }
    JSONObject accountData = getAccountData(account.type, account.name);
    if (accountData == null) {
      throw new RuntimeException("No existing account data");
    }
    try {
      accountData.put("token." + authTokenType, authToken);

      if (!saveAccountData(account.type)) {
        throw new RuntimeException("Error saving data");
      }
    } catch (JSONException e) {
      throw new RuntimeException("Error encoding data");
    }
  }

  @Override
  public void invalidateAuthToken(String accountType, String authToken) {
    // The stored token for the fixed account name is cleared only when it matches the passed token.
    // This throws if that account is not loaded.
    Account account = new Account(ZAuthConstants.ANDROID_ACCOUNT_NAME, accountType);
    String storedToken = peekAuthToken(account, ZAuthConstants.ACCOUNT_TOKEN_TYPE);
    // Example: stored "abc" and passed "xyz" leaves the token in place; passed "abc", or nothing
    // stored, clears it through setAuthToken with null, which removes the entry.
    if (storedToken != null && !storedToken.equals(authToken)) {
      return;
    }
    setAuthToken(account, ZAuthConstants.ACCOUNT_TOKEN_TYPE, null);
  }

  @Override
  public Account[] getAccountsByType(String type) {
    try {
      List<Account> accounts = listAccountsOfType(type);
      return accounts.toArray(new Account[accounts.size()]);
    } catch (JSONException e) {
      // Malformed stored JSON yields an empty array, and nothing is cached on that failure, so the
      // next call parses again.
      return new Account[0];
    }
  }

  @Override
  public boolean addAccountExplicitly(Account account, String password, Bundle extras) {
    try {
      // Loads the stored group first so the new account joins the existing ones rather than the
      // save replacing the whole group; a null account throws NullPointerException here.
      listAccountsOfType(account.type);
      JSONObject accountGroupData = accountDataMap.get(account.type);
      if (accountGroupData == null) {
        accountGroupData = new JSONObject();
        accountDataMap.put(account.type, accountGroupData);
      }
      // An existing account of the same name is replaced by this empty object, dropping its user
      // data and tokens; password and extras are not stored.
      JSONObject accountData = new JSONObject();
      accountGroupData.put(account.name, accountData);

      return saveAccountData(account.type);
    } catch (JSONException e) {
      return false;
    }
  }

  /**
   * Returns null for a null type or name, a type not yet loaded, or a name absent from the group.
   */
  private JSONObject getAccountData(String type, String name) {
    if (type == null) {
      return null;
    }
    if (name == null) {
      return null;
    }
    JSONObject accountGroupData = accountDataMap.get(type);
    if (accountGroupData == null) {
      return null;
    }

    JSONObject accountData = null;
    try {
      accountData = accountGroupData.getJSONObject(name);
    } catch (JSONException e) {
    }
    return accountData;
  }

  private List<Account> listAccountsOfType(String type) throws JSONException {
    List<Account> accounts = new ArrayList<Account>();
    JSONObject accountsData;
    if (!accountDataMap.containsKey(type)) {
      // The "{}" default makes a type with nothing saved load as an empty group, which is then
      // cached like any other.
      String accountsJson = preferences.getString(ZAuthConstants.KEY_SHARED_PREF_LOCAL_ACCOUNT_MANAGER + type, "{}");
      accountsData = new JSONObject(accountsJson);
      accountDataMap.put(type, accountsData);
    } else {
      accountsData = accountDataMap.get(type);
    }

    Iterator<String> iter = accountsData.keys();
    while (iter.hasNext()) {
      String accountName = iter.next();
      Account account = new Account(accountName, type);
      accounts.add(account);
    }
    return accounts;
  }

  private boolean saveAccountData(String type) throws JSONException {
    JSONObject accountGroup = accountDataMap.get(type);
    if (accountGroup == null) {
      accountGroup = new JSONObject("{}");
    }

    SharedPreferences.Editor edit = preferences.edit();
    edit.putString(ZAuthConstants.KEY_SHARED_PREF_LOCAL_ACCOUNT_MANAGER + type, accountGroup.toString());
    // commit writes synchronously, and its result becomes the caller's success flag.
    return edit.commit();
  }
}
