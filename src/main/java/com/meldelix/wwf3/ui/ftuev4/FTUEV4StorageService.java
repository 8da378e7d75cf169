/*
 * Opens the private preferences file that FTUEV4Repository reads and writes. The repository
 * reaches the preferences field and the state key directly through package access.
 */
package com.meldelix.wwf3.ui.ftuev4;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FTUEV4StorageService {
  private static String preferencesFileName = "ftue_v4";
  static String stateKey = "state";

  SharedPreferences preferences;

  @Inject
  public FTUEV4StorageService(Application application) {
    this.preferences = application.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
  }
}
