package com.meldelix.words2.zlmc.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the profile fields: each field's key is both its JSON key on the profile service and
 * its column in the local profiles table.
 */
public final class ProfilesDefs {
  private ProfilesDefs() {}

  public enum ProfileField {
    Id("_id", false, false),
    Zid("zid", true, true),
    FirstName("first_name", true, true),
    LastName("last_name", true, true),
    UserName("user_name", true, true),
    Email("email", true, true),
    Phone("phone", true, true),
    Gender("gender", true, true),
    Birthday("birthday", true, true),
    College("college", true, true),
    Location("location", true, true),
    Image("image", true, true),
    ImageId("image_id", true, true),
    ImageLock("image_lock", true, true),
    TextLock("text_lock", true, true),
    Privacy("privacy", true, true),
    Password("password", false, false),
    LastUpdate("last_update", false, true),
    CreationTime("create_time", true, true),
    ProfileFrame("profile_frame_id", true, true),
    ProfileImage("profile_image", false, false),
    Badges("badges", false, false);

    private final String key;
    private final boolean json;
    private final boolean database;

    ProfileField(String key, boolean json, boolean database) {
      this.key = key;
      this.json = json;
      this.database = database;
    }

    public String getKey() {
      return key;
    }

    /** Whether the field is a column of the local profiles table. */
    public boolean inDB() {
      return database;
    }

    /** The fields asked of the profile service when a caller names none. */
    public static ProfileField[] getJSONFields() {
      List<ProfileField> fields = new ArrayList<ProfileField>();
      for (ProfileField field : values()) {
        if (field.json) {
          fields.add(field);
        }
      }
      return fields.toArray(new ProfileField[fields.size()]);
    }

    /** The fields stored as columns of the local profiles table. */
    public static ProfileField[] getDatabaseFields() {
      List<ProfileField> fields = new ArrayList<ProfileField>();
      for (ProfileField field : values()) {
        if (field.database) {
          fields.add(field);
        }
      }
      return fields.toArray(new ProfileField[fields.size()]);
    }

    /** The key, so a field can be written straight into SQL. */
    @Override
    public String toString() {
      return key;
    }
  }
}
