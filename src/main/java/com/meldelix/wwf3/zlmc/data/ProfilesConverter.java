/*
 * Turns a JSON response into a list of Profile objects: each key under "profiles" is read as a
 * numeric id, its object is deserialized with Profile.deserialize, and the key itself is kept as
 * the zid. A missing "profiles" object gives an empty list, and bad entries are skipped rather
 * than failing the whole parse.
 */
package com.meldelix.wwf3.zlmc.data;

import android.util.Log;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.zlmc.domain.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilesConverter extends BaseJSONObjectConverter<Void, List<Profile>> {
  private static final String LOG_TAG = ProfilesConverter.class.getSimpleName();

  public ProfilesConverter() {
    // The first argument is java.util.List's name, then "::", then Profile's full class name.
    super(String.format("%s::%s", List.class.getName(), Profile.class.getName()), null);
  }

  @Override
  protected List<Profile> parse(JSONObject data) throws JSONException {
    List<Profile> profiles = new ArrayList<>();
    JSONObject objRoot = data.optJSONObject("profiles");

    if (objRoot == null) {
      return profiles;
    }

    Iterator<String> iter = objRoot.keys();
    while (iter.hasNext()) {
      String key = iter.next();
      try {
        // getJSONObject throws for a value that is not an object, so such entries end up in the
        // empty catch below.
        JSONObject profile = objRoot.getJSONObject(key);
        if (profile != null) {
          try {
            // Example: key "123" gives id 123 and zid "123"; key "abc" throws
            // NumberFormatException, is logged and left out.
            long id = Long.valueOf(key);
            Profile p = Profile.deserialize(id, profile);
            p.setZid(key);
            profiles.add(p);
          } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "Invalid ZID: " + e.getMessage());
          }
        }
      } catch (JSONException e) {
        // skip invalid ones
      }
    }

    return profiles;
  }
}
