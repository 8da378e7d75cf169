/*
 * Names and the storage prefix that LocalAccountManager uses for its preference keys, account name
 * and token type.
 */
package com.meldelix.wwf3.zlivesso.domain;

public class ZAuthConstants {
  public static final String KEY_SHARED_PREF_LOCAL_ACCOUNT_MANAGER = "user.wfn.localaccountmanager.";
  public static final String ACCOUNT_TOKEN_TYPE = "com.meldelix.wfntoken";

  public static final String ANDROID_ACCOUNT_NAME = "com.meldelix.wfnaccount";
}
