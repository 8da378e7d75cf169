package com.meldelix.words2.zlmc.domain;

import android.database.Cursor;
import android.util.Log;

import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile information and functionality
 */
public class Profile {

  private static final String logTag = Profile.class.getSimpleName();

  /**
   * Values are never null. ConcurrentHashMap rejects null values, and setField drops them before
   * they get here.
   */
  private ConcurrentHashMap<ProfilesDefs$ProfileField, Object> fields = new ConcurrentHashMap<>();

  /**
   * Make copy of profile data at a point in time
   */
  public Profile deepCopy() {
    // Only the map is copied. Each value object is shared with the original, so changing a
    // location or privacy object affects both.
    Profile copy = new Profile();
    for (Map.Entry<ProfilesDefs$ProfileField, Object> entry : this.fields.entrySet()) {
      copy.setField(entry.getKey(), entry.getValue());
    }
    return copy;
  }

  public Object getField(ProfilesDefs$ProfileField field) {
    return fields.get(field);
  }

  public Object setField(ProfilesDefs$ProfileField field, Object value) {
    // A null value is ignored and returns null, so once a field is set it cannot be cleared
    // through this method.
    if (value == null) {
      return null;
    }
    return this.fields.put(field, value);
  }

  public void setPrivacy(UserPrivacy privacy) {
    this.setField(ProfilesDefs$ProfileField.PRIVACY, privacy);
  }

  public void setImage(String image) {
    this.setField(ProfilesDefs$ProfileField.IMAGE, image);
  }

  public void setLocation(Profile$ProfileLocation location) {
    this.setField(ProfilesDefs$ProfileField.LOCATION, location);
  }

  public void setPassword(Profile$ProfilePassword password) {
    this.setField(ProfilesDefs$ProfileField.PASSWORD, password);
  }

  public void setPassword(String password) {
    this.setField(ProfilesDefs$ProfileField.PASSWORD, new Profile$ProfilePassword(password));
  }

  public void setGender(String gender) {
    this.setField(ProfilesDefs$ProfileField.GENDER, gender);
  }

  public void setZid(String zid) {
    setField(ProfilesDefs$ProfileField.ZID, zid);
  }

  public void setUserName(String userName) {
    setField(ProfilesDefs$ProfileField.USER_NAME, userName);
  }

  public String getZid() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.ZID);
  }

  public String getFirstName() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.FIRST_NAME);
  }

  public String getLastName() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.LAST_NAME);
  }

  public String getUserName() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.USER_NAME);
  }

  public String getPhone() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.PHONE);
  }

  public void setPhone(String phone) {
    this.setField(ProfilesDefs$ProfileField.PHONE, phone);
  }

  public UserPrivacy getPrivacy() {
    return (UserPrivacy) this.fields.get(ProfilesDefs$ProfileField.PRIVACY);
  }

  public String getLastUpdate() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.LAST_UPDATE);
  }

  public String getImage() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.IMAGE);
  }

  public String getImageId() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.IMAGE_ID);
  }

  public Profile$ProfileLocation getLocation() {
    return (Profile$ProfileLocation) this.fields.get(ProfilesDefs$ProfileField.LOCATION);
  }

  public Profile$ProfilePassword getPassword() {
    return (Profile$ProfilePassword) this.fields.get(ProfilesDefs$ProfileField.PASSWORD);
  }

  public String getGender() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.GENDER);
  }

  public String getBirthday() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.BIRTHDAY);
  }

  public String getImageLock() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.IMAGE_LOCK);
  }

  public String getTextLock() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.TEXT_LOCK);
  }

  public String getCollege() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.COLLEGE);
  }

  public String getProfileFrameId() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.PROFILE_FRAME_ID);
  }

  /**
   * Create a profile from the current row of a database cursor, reading each
   * requested field from the column at the same index.
   */
  public static Profile fromCursor(Cursor c, ProfilesDefs$ProfileField[] fieldsToRetrieve) {
    // Returns null when the cursor is past its last row. Column idx must hold the field at
    // fieldsToRetrieve[idx].
    if (c.isAfterLast()) {
      return null;
    }
    Profile profile = new Profile();
    for (int idx = 0, numFields = fieldsToRetrieve.length; idx < numFields; idx++) {
      ProfilesDefs$ProfileField field = fieldsToRetrieve[idx];

      // If the privacy JSON fails to parse, that field is left unset and the remaining columns are
      // still read.
      try {
        Object value = c.getString(idx);

        if (value != null) {
          // Privacy is stored as JSON text and location as a string; both become objects here.
          // Null columns leave the field unset.
          if (field == ProfilesDefs$ProfileField.PRIVACY) {
            value = new UserPrivacy(new JSONObject((String) value));
          } else if (field == ProfilesDefs$ProfileField.LOCATION) {
            value = new Profile$ProfileLocation((String) value);
          }
        }
        profile.setField(field, value);
      } catch (JSONException ignored) {
      }
    }
    return profile;
  }

  public void updateFields(ProfilesDefs$ProfileField[] fields, Object[] values) {
    // values needs at least as many entries as fields. Null entries leave the existing value in
    // place.
    for (int idx = 0, numFields = fields.length; idx < numFields; idx++) {
      setField(fields[idx], values[idx]);
    }
  }

  /**
   * Covers a fixed set of fields; password and email are not printed.
   */
  public String toString() {
    return new StringBuffer().append('{').append(ProfilesDefs$ProfileField.ZID.getKey()).append('=').append(getZid()).append(',').append(ProfilesDefs$ProfileField.FIRST_NAME.getKey()).append('=')
        .append(getFirstName()).append(',').append(ProfilesDefs$ProfileField.LAST_NAME.getKey()).append('=').append(getLastName()).append(',').append(ProfilesDefs$ProfileField.PRIVACY.getKey())
        .append('=').append(getPrivacy()).append(',').append(ProfilesDefs$ProfileField.LAST_UPDATE.getKey()).append('=').append(getLastUpdate()).append(',').append(
        ProfilesDefs$ProfileField.IMAGE.getKey()).append('=').append(getImage()).append(',').append(ProfilesDefs$ProfileField.IMAGE_ID.getKey()).append('=').append(getImageId()).append(',').append(
        ProfilesDefs$ProfileField.LOCATION.getKey()).append('=').append(getLocation()).append(',').append(ProfilesDefs$ProfileField.GENDER.getKey()).append('=').append(getGender()).append(',')
        .append(ProfilesDefs$ProfileField.COLLEGE.getKey()).append('=').append(getCollege()).append(',').append(ProfilesDefs$ProfileField.BIRTHDAY.getKey()).append('=').append(getBirthday())
        .append(',').append(ProfilesDefs$ProfileField.IMAGE_LOCK.getKey()).append('=').append(getImageLock()).append(',').append(ProfilesDefs$ProfileField.TEXT_LOCK.getKey()).append('=').append(
        getTextLock()).append(',').append(ProfilesDefs$ProfileField.PHONE.getKey()).append('=').append(getPhone()).append(',').append(ProfilesDefs$ProfileField.USER_NAME.getKey()).append('=').append(
        getUserName()).append(',').append(ProfilesDefs$ProfileField.PROFILE_FRAME_ID.getKey()).append('=').append(getProfileFrameId()).append('}').toString();
  }

  /**
   * Return completion score.  Location only counts as complete when it has a zip and a country.
   *
   * @return number of completed fields, and total number of fields
   */
  public int[] calculateCompleteness(Collection<ProfilesDefs$ProfileField> profileFields) {
    // An empty collection gives {0, 0}, which isProfileComplete treats as complete.
    int totalFields = profileFields.size();
    int completedFields = 0;

    // Example: fields ZID, PHONE and LOCATION, where the location has a country but no zip, give
    // {2, 3}.
    for (ProfilesDefs$ProfileField field : profileFields) {
      Object fieldData = getField(field);
      if (fieldData != null) {
        if (field == ProfilesDefs$ProfileField.LOCATION) {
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
  public boolean isProfileComplete(Collection<ProfilesDefs$ProfileField> profileFields) {
    int[] completionStats = calculateCompleteness(profileFields);
    return completionStats[0] == completionStats[1];
  }

  public String getEmail() {
    return (String) this.fields.get(ProfilesDefs$ProfileField.EMAIL);
  }

  public void setEmail(String email) {
    this.setField(ProfilesDefs$ProfileField.EMAIL, email);
  }

  public String getCreateTime() {
    return (String) fields.get(ProfilesDefs$ProfileField.CREATE_TIME);
  }

  /**
   * Convert profile fields to json representation.
   */
  public static JSONObject serializeFields(ProfilesDefs$ProfileField[] fields, Object[] values) throws JSONException {
    JSONObject ret = new JSONObject();
    int size = fields.length;
    // Arrays of different lengths give an empty object rather than an error.
    if (size != values.length) {
      return ret;
    }
    for (int i = 0; i < size; i++) {
      ProfilesDefs$ProfileField field = fields[i];
      Object value = values[i];
      switch (field) {
        case PASSWORD:
          ret.put(field.getKey(), value == null ? JSONObject.NULL : ((Profile$ProfilePassword) value).toJSONObject());
          break;
        case LOCATION:
          ret.put(field.getKey(), value == null ? JSONObject.NULL : ((Profile$ProfileLocation) value).toJSONObject());
          break;
        case PRIVACY:
          ret.put(field.getKey(), value == null ? JSONObject.NULL : ((UserPrivacy) value).getValue());
          break;
        default:
          // Null becomes JSONObject.NULL so the key is sent with an explicit null, unlike
          // setField, which drops nulls.
          ret.put(field.getKey(), value == null ? JSONObject.NULL : value);
      }
    }
    return ret;
  }

  public static Profile deserialize(long userId, JSONObject serializedProfile) throws JSONException {
    Profile profile = new Profile();
    for (ProfilesDefs$ProfileField field : ProfilesDefs$ProfileField.getJSONFields()) {
      // Missing keys and JSON nulls are skipped, leaving those fields unset.
      if (!serializedProfile.has(field.getKey()) || serializedProfile.isNull(field.getKey())) {
        continue;
      }
      switch (field) {
        case BADGES:
          try {
            // Badge data is not stored on the profile. It is handed to the event bus with userId,
            // and a value that is not an object is logged and skipped.
            final JSONObject badgeData = serializedProfile.getJSONObject(field.getKey());
            EventBus.getInstance().dispatchEvent(new BadgeEvent(Event.Type.BADGE_DATA_RECEIVED, badgeData, userId));
          } catch (JSONException e) {
            Log.e(logTag, e.getMessage());
          }
          break;
        case LOCATION:
          profile.setLocation(new Profile$ProfileLocation(serializedProfile.optJSONObject(ProfilesDefs$ProfileField.LOCATION.getKey())));
          break;
        case PRIVACY:
          profile.setPrivacy(new UserPrivacy((JSONObject) serializedProfile.opt(ProfilesDefs$ProfileField.PRIVACY.getKey())));
          break;
        default:
          // Any other field keeps the raw value from the JSON, with no type conversion.
          profile.setField(field, serializedProfile.get(field.getKey()));
      }
    }
    return profile;
  }
}
