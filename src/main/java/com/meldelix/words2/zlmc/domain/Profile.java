/*
 * Stores a user's profile as a map from ProfileField to value, with typed getters that cast and
 * setters that route through setField, which ignores nulls. Profiles are built from a database
 * cursor row in fromCursor, from server JSON in deserialize, or field by field; serializeFields
 * turns parallel field and value arrays back into JSON. calculateCompleteness and
 * isProfileComplete score which of a given set of fields are filled, with Location needing both
 * zip and country.
 */
package com.meldelix.words2.zlmc.domain;

import android.database.Cursor;
import android.util.Log;

import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.zlmc.domain.Profile.ProfileLocation;
import com.meldelix.wwf3.zlmc.domain.Profile.ProfilePassword;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile information and functionality
 */
public class Profile extends com.meldelix.wwf3.zlmc.domain.Profile {

  private static final String logTag = Profile.class.getSimpleName();

  /**
   * ConcurrentHashMap rejects null values, so setField drops nulls instead of storing them; an
   * absent key is how a field reads as unset.
   */
  private ConcurrentHashMap<ProfilesDefs.ProfileField, Object> fields = new ConcurrentHashMap<>();

  /**
   * Make copy of profile data at a point in time
   */
  public Profile deepCopy() {
    // Entries go into a new map, so later setField calls on either profile leave the other alone;
    // the values themselves are the same references, so a mutable value such as a ProfileLocation
    // is shared.
    Profile copy = new Profile();
    for (Map.Entry<ProfilesDefs.ProfileField, Object> entry : this.fields.entrySet()) {
      copy.setField(entry.getKey(), entry.getValue());
    }
    return copy;
  }

  public Object getField(ProfilesDefs.ProfileField field) {
    return fields.get(field);
  }

  public Object setField(ProfilesDefs.ProfileField field, Object value) {
    // A null leaves any existing entry in place and returns null, so a field cannot be cleared
    // through this method.
    if (value == null) {
      return null;
    }
    return this.fields.put(field, value);
  }

  public void setPrivacy(UserPrivacy privacy) {
    this.setField(ProfilesDefs.ProfileField.Privacy, privacy);
  }

  public void setImage(String image) {
    this.setField(ProfilesDefs.ProfileField.Image, image);
  }

  public void setLocation(ProfileLocation location) {
    this.setField(ProfilesDefs.ProfileField.Location, location);
  }

  public void setPassword(ProfilePassword password) {
    this.setField(ProfilesDefs.ProfileField.Password, password);
  }

  public void setPassword(String password) {
    // Wraps the plain string so getPassword's cast to ProfilePassword holds for values set this
    // way.
    this.setField(ProfilesDefs.ProfileField.Password, new ProfilePassword(password));
  }

  public void setGender(String gender) {
    this.setField(ProfilesDefs.ProfileField.Gender, gender);
  }

  public void setZid(String zid) {
    setField(ProfilesDefs.ProfileField.Zid, zid);
  }

  public void setUserName(String userName) {
    setField(ProfilesDefs.ProfileField.UserName, userName);
  }

  public String getZid() {
    // Each getter casts the stored object, so it relies on the field having been stored with the
    // matching type; an unset field returns null.
    return (String) this.fields.get(ProfilesDefs.ProfileField.Zid);
  }

  public String getFirstName() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.FirstName);
  }

  public String getLastName() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.LastName);
  }

  public String getUserName() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.UserName);
  }

  public String getPhone() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.Phone);
  }

  public void setPhone(String phone) {
    this.setField(ProfilesDefs.ProfileField.Phone, phone);
  }

  public UserPrivacy getPrivacy() {
    return (UserPrivacy) this.fields.get(ProfilesDefs.ProfileField.Privacy);
  }

  public String getLastUpdate() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.LastUpdate);
  }

  public String getImage() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.Image);
  }

  public String getImageId() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.ImageId);
  }

  public ProfileLocation getLocation() {
    return (ProfileLocation) this.fields.get(ProfilesDefs.ProfileField.Location);
  }

  public ProfilePassword getPassword() {
    return (ProfilePassword) this.fields.get(ProfilesDefs.ProfileField.Password);
  }

  public String getGender() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.Gender);
  }

  public String getBirthday() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.Birthday);
  }

  public String getImageLock() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.ImageLock);
  }

  public String getTextLock() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.TextLock);
  }

  public String getCollege() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.College);
  }

  public String getProfileFrameId() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.ProfileFrame);
  }

  /**
   * Create a profile from the current row of a database cursor, reading each
   * requested field from the column at the same index.
   */
  public static Profile fromCursor(Cursor c, ProfilesDefs.ProfileField[] fieldsToRetrieve) {
    // Only a cursor past its end is detected; the caller must already have moved it onto a row,
    // and null means no rows were left.
    if (c.isAfterLast()) {
      return null;
    }
    Profile profile = new Profile();
    for (int idx = 0, numFields = fieldsToRetrieve.length; idx < numFields; idx++) {
      ProfilesDefs.ProfileField field = fieldsToRetrieve[idx];

      // A JSONException from parsing privacy skips only that field, and the loop goes on to the
      // next column.
      try {
        // Column idx is read for field idx, so fieldsToRetrieve must list fields in the same order
        // as the query's projected columns.
        Object value = c.getString(idx);

        if (value != null) {
          if (field == ProfilesDefs.ProfileField.Privacy) {
            // Privacy and Location are kept as text in the row and rebuilt into objects here;
            // every other field stays a String, and a null column is dropped by setField.
            value = new UserPrivacy(new JSONObject((String) value));
          } else if (field == ProfilesDefs.ProfileField.Location) {
            value = new ProfileLocation((String) value);
          }
        }
        profile.setField(field, value);
      } catch (JSONException ignored) {
      }
    }
    return profile;
  }

  public void updateFields(ProfilesDefs.ProfileField[] fields, Object[] values) {
    for (int idx = 0, numFields = fields.length; idx < numFields; idx++) {
      // fields and values are parallel arrays; values must be at least as long as fields, and null
      // entries are skipped rather than clearing a field.
      setField(fields[idx], values[idx]);
    }
  }

  public String toString() {
    // Builds {key=value,...} over a fixed list of fields, printing "null" for unset ones; email,
    // password and creation time are not printed.
    return new StringBuffer().append('{').append(ProfilesDefs.ProfileField.Zid.getKey()).append('=').append(getZid()).append(',').append(ProfilesDefs.ProfileField.FirstName.getKey()).append('=')
        .append(getFirstName()).append(',').append(ProfilesDefs.ProfileField.LastName.getKey()).append('=').append(getLastName()).append(',').append(ProfilesDefs.ProfileField.Privacy.getKey())
        .append('=').append(getPrivacy()).append(',').append(ProfilesDefs.ProfileField.LastUpdate.getKey()).append('=').append(getLastUpdate()).append(',').append(
        ProfilesDefs.ProfileField.Image.getKey()).append('=').append(getImage()).append(',').append(ProfilesDefs.ProfileField.ImageId.getKey()).append('=').append(getImageId()).append(',').append(
        ProfilesDefs.ProfileField.Location.getKey()).append('=').append(getLocation()).append(',').append(ProfilesDefs.ProfileField.Gender.getKey()).append('=').append(getGender()).append(',')
        .append(ProfilesDefs.ProfileField.College.getKey()).append('=').append(getCollege()).append(',').append(ProfilesDefs.ProfileField.Birthday.getKey()).append('=').append(getBirthday())
        .append(',').append(ProfilesDefs.ProfileField.ImageLock.getKey()).append('=').append(getImageLock()).append(',').append(ProfilesDefs.ProfileField.TextLock.getKey()).append('=').append(
        getTextLock()).append(',').append(ProfilesDefs.ProfileField.Phone.getKey()).append('=').append(getPhone()).append(',').append(ProfilesDefs.ProfileField.UserName.getKey()).append('=').append(
        getUserName()).append(',').append(ProfilesDefs.ProfileField.ProfileFrame.getKey()).append('=').append(getProfileFrameId()).append('}').toString();
  }

  /**
   * Return completion score.  Location only counts as complete when it has a zip and a country.
   *
   * @return number of completed fields, and total number of fields
   */
  public int[] calculateCompleteness(Collection<ProfilesDefs.ProfileField> profileFields) {
    // The total is the collection size, so a field listed twice counts twice.
    int totalFields = profileFields.size();
    int completedFields = 0;

    for (ProfilesDefs.ProfileField field : profileFields) {
      Object fieldData = getField(field);
      if (fieldData != null) {
        // Example: for {FirstName, Location} with a first name set and a location that has a zip
        // but no country, the result is {1, 2}.
        if (field == ProfilesDefs.ProfileField.Location) {
          if (getLocation() != null) {
            if (getLocation().getZip() != null && getLocation().getCountry() != null) {
              completedFields++;
            }
          }
        } else {
          completedFields++;
        }
      }
    }
    return new int[]{completedFields, totalFields};
  }

  /**
   * Do we have all the required fields?
   */
  public boolean isProfileComplete(Collection<ProfilesDefs.ProfileField> profileFields) {
    int[] completionStats = calculateCompleteness(profileFields);
    // True when every requested field counted; an empty collection gives {0, 0} and so returns
    // true.
    return completionStats[0] == completionStats[1];
  }

  public String getEmail() {
    return (String) this.fields.get(ProfilesDefs.ProfileField.Email);
  }

  public void setEmail(String email) {
    this.setField(ProfilesDefs.ProfileField.Email, email);
  }

  public String getCreateTime() {
    return (String) fields.get(ProfilesDefs.ProfileField.CreationTime);
  }

  /**
   * Convert profile fields to json representation.
   */
  public static JSONObject serializeFields(ProfilesDefs.ProfileField[] fields, Object[] values) throws JSONException {
    JSONObject ret = new JSONObject();
    int size = fields.length;
    // Arrays of different lengths yield an empty object rather than an exception.
    if (size != values.length) {
      return ret;
    }
    for (int i = 0; i < size; i++) {
      ProfilesDefs.ProfileField field = fields[i];
      Object value = values[i];
      // Nulls become JSONObject.NULL, so the key is still written with an explicit null; Password
      // and Location become nested objects and Privacy its getValue result.
      switch (field) {
        case Password:
          ret.put(field.getKey(), value == null ? JSONObject.NULL : ((ProfilePassword) value).toJSONObject());
          break;
        case Location:
          ret.put(field.getKey(), value == null ? JSONObject.NULL : ((ProfileLocation) value).toJSONObject());
          break;
        case Privacy:
          ret.put(field.getKey(), value == null ? JSONObject.NULL : ((UserPrivacy) value).getValue());
          break;
        default:
          ret.put(field.getKey(), value == null ? JSONObject.NULL : value);
      }
    }
    return ret;
  }

  public static Profile deserialize(long userId, JSONObject serializedProfile) throws JSONException {
    Profile profile = new Profile();
    // Only fields from getJSONFields are read; keys that are missing or JSON null are skipped,
    // leaving the field unset.
    for (ProfilesDefs.ProfileField field : ProfilesDefs.ProfileField.getJSONFields()) {
      if (!serializedProfile.has(field.getKey()) || serializedProfile.isNull(field.getKey())) {
        continue;
      }
      switch (field) {
        case Badges:
          try {
            final JSONObject badgeData = serializedProfile.getJSONObject(field.getKey());
            // Badge data is not kept on the profile; it goes out on the EventBus as a
            // BADGE_DATA_RECEIVED event tagged with userId, which is the only use of that
            // parameter, and a non-object value is only logged.
            EventBus.getInstance().dispatchEvent(new BadgeEvent(Event.Type.BADGE_DATA_RECEIVED, badgeData, userId));
          } catch (JSONException e) {
            Log.e(logTag, e.getMessage());
          }
          break;
        case Location:
          profile.setLocation(new ProfileLocation(serializedProfile.optJSONObject(ProfilesDefs.ProfileField.Location.getKey())));
          break;
        case Privacy:
          profile.setPrivacy(new UserPrivacy((JSONObject) serializedProfile.opt(ProfilesDefs.ProfileField.Privacy.getKey())));
          break;
        default:
          // Any other field keeps the raw JSON value, so its getter's cast depends on the server
          // sending the expected type.
          profile.setField(field, serializedProfile.get(field.getKey()));
      }
    }
    return profile;
  }
}
