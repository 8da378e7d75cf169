/*
 * Gson request body that nests the enabled locale codes under "user" as "enabled_locales". The
 * constructor copies each JSON array entry as a string, and an entry that getString rejects is
 * skipped.
 */
package com.meldelix.wwf3.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class EnabledLanguagesRequestBody {
  public static class User {
    @SerializedName("enabled_locales")
    List<String> enabledLocales;
  }

  @SerializedName("user")
  private User user = new User();

  public EnabledLanguagesRequestBody(JSONArray enabledLocales) {
    user.enabledLocales = new ArrayList<>();
    for (int i = 0; i < enabledLocales.length(); i++) {
      try {
        user.enabledLocales.add(enabledLocales.getString(i));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
