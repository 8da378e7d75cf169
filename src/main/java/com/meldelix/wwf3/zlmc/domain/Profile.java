/*
 * Keeps a user's profile as a map from ProfileField to value, with typed getters and setters over
 * that map. Profiles are built field by field through the setters, from a database row through
 * fromCursor, or from server JSON through deserialize, while the static serializeFields turns
 * chosen fields and values into JSON without needing an instance. Null values are never stored, so
 * an unset field and a null one read the same. The nested ProfileLocation and ProfilePassword hold
 * structured values and convert themselves to JSON and maps.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.database.Cursor;

import com.meldelix.wwf3.common.utils.MiscUtils;
import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * This class is used by clients [UI] in order to interact with profile information.
 * This class should not be used to transfer data between client and servers.
 */
public class Profile {
  private static final String TAG = "Profile";
  /**
   * ConcurrentHashMap rejects null values, which is why setField drops them. Each getter casts its
   * entry, so a value of the wrong type stored through setField raises ClassCastException only
   * when it is read.
   */
  private ConcurrentHashMap<ProfileField, Object> fieldValues = new ConcurrentHashMap<ProfileField, Object>();

  public Profile() {
  }

  /**
   * Only the map entries are copied, so values are shared: a ProfileLocation in the copy is the
   * same object as in the original, and calling setZip on it changes both profiles.
   */
  public Profile deepCopy() {
    Profile newProfile = new Profile();
    for (Map.Entry<ProfileField, Object> entry : fieldValues.entrySet()) {
      newProfile.setField(entry.getKey(), entry.getValue());
    }
    return newProfile;
  }

  public Object getField(ProfileField pf) {
    return fieldValues.get(pf);
  }

  /**
   * Returns the value previously held for the field, or null if there was none. A null value is
   * ignored and the existing entry stays, so a field cannot be cleared through this method.
   */
  public Object setField(ProfileField pf, Object value) {
    if (value == null) {
      return null;
    }

    return fieldValues.put(pf, value);
  }

  public void setPrivacy(UserPrivacy value) {
    setField(ProfileField.Privacy, value);
  }

  public void setImage(String imageId) {
    setField(ProfileField.Image, imageId);
  }

  public void setLocation(ProfileLocation location) {
    setField(ProfileField.Location, location);
  }

  public void setPassword(ProfilePassword value) {
    setField(ProfileField.Password, value);
  }

  public void setPassword(String value) {
    setField(ProfileField.Password, new ProfilePassword(value));
  }

  public void setGender(String value) {
    setField(ProfileField.Gender, value);
  }

  public void setZid(String meldelix_id) {
    setField(ProfileField.Zid, meldelix_id);
  }

  public void setUserName(String userName) {
    setField(ProfileField.UserName, userName);
  }

  public String getZid() {
    return (String) fieldValues.get(ProfileField.Zid);
  }

  public String getFirstName() {
    return (String) fieldValues.get(ProfileField.FirstName);
  }

  public String getLastName() {
    return (String) fieldValues.get(ProfileField.LastName);
  }

  public String getUserName() {
    return (String) fieldValues.get(ProfileField.UserName);
  }

  public String getPhone() {
    return (String) fieldValues.get(ProfileField.Phone);
  }

  public void setPhone(String phone) {
    setField(ProfileField.Phone, phone);
  }

  public UserPrivacy getPrivacy() {
    return (UserPrivacy) fieldValues.get(ProfileField.Privacy);
  }

  public String getLastUpdate() {
    return (String) fieldValues.get(ProfileField.LastUpdate);
  }

  public String getImage() {
    return (String) fieldValues.get(ProfileField.Image);
  }

  public String getImageId() {
    return (String) fieldValues.get(ProfileField.ImageId);
  }

  public ProfileLocation getLocation() {
    return (ProfileLocation) fieldValues.get(ProfileField.Location);
  }

  public ProfilePassword getPassword() {
    return (ProfilePassword) fieldValues.get(ProfileField.Password);
  }

  public String getGender() {
    return (String) fieldValues.get(ProfileField.Gender);
  }

  public String getBirthday() {
    return (String) fieldValues.get(ProfileField.Birthday);
  }

  public String getImageLock() {
    return (String) fieldValues.get(ProfileField.ImageLock);
  }

  public String getTextLock() {
    return (String) fieldValues.get(ProfileField.TextLock);
  }

  public String getCollege() {
    return (String) fieldValues.get(ProfileField.College);
  }

  public String getProfileFrameId() {
    return (String) fieldValues.get(ProfileField.ProfileFrame);
  }

  /**
   * Reads the cursor's current row without moving it, taking column i as fields[i], so the array
   * must follow the column order of the query's projection. Returns null when the cursor is
   * already past the last row.
   */
  public static Profile fromCursor(Cursor cursor, ProfileField[] fields) {
    if (cursor.isAfterLast()) {
      return null;
    }

    Profile profile = new Profile();
    for (int i = 0, length = fields.length; i < length; i++) {
      ProfileField field = fields[i];
      try {
        // Every column is read as a string; only Privacy and Location hold JSON text that is
        // turned into objects, and all other fields stay strings.
        Object value = cursor.getString(i);
        if (value != null) {
          if (field == ProfileField.Privacy) {
            value = new UserPrivacy(new JSONObject((String) value));
          } else if (field == ProfileField.Location) {
            value = new ProfileLocation((String) value);
          }
        }
        profile.setField(field, value);
      } catch (JSONException ex) {
        // Skip fields whose stored JSON cannot be parsed
      }
    }

    return profile;
  }

  /*
   * Update specific fields in the Profile.
   */
  public void updateFields(ProfileField[] fields, Object[] values) {
    // Pairs fields[i] with values[i], so values must be at least as long as fields. Null entries
    // are dropped by setField and leave the old value in place.
    for (int i = 0; i < fields.length; i++) {
      setField(fields[i], values[i]);
    }
  }

  @Override
  public String toString() {
    // Prints a fixed list of fields in a fixed order, writing null for unset ones; Email, Password
    // and CreationTime are not included.
    return new StringBuffer()
        .append('{')
        .append(ProfileField.Zid.getKey()).append('=').append(getZid()).append(',')
        .append(ProfileField.FirstName.getKey()).append('=').append(getFirstName()).append(',')
        .append(ProfileField.LastName.getKey()).append('=').append(getLastName()).append(',')
        .append(ProfileField.Privacy.getKey()).append('=').append(getPrivacy()).append(',')
        .append(ProfileField.LastUpdate.getKey()).append('=').append(getLastUpdate()).append(',')
        .append(ProfileField.Image.getKey()).append('=').append(getImage()).append(',')
        .append(ProfileField.ImageId.getKey()).append('=').append(getImageId()).append(',')
        .append(ProfileField.Location.getKey()).append('=').append(getLocation()).append(',')
        .append(ProfileField.Gender.getKey()).append('=').append(getGender()).append(',')
        .append(ProfileField.College.getKey()).append('=').append(getCollege()).append(',')
        .append(ProfileField.Birthday.getKey()).append('=').append(getBirthday()).append(',')
        .append(ProfileField.ImageLock.getKey()).append('=').append(getImageLock()).append(',')
        .append(ProfileField.TextLock.getKey()).append('=').append(getTextLock()).append(',')
        .append(ProfileField.Phone.getKey()).append('=').append(getPhone()).append(',')
        .append(ProfileField.UserName.getKey()).append('=').append(getUserName()).append(',')
        .append(ProfileField.ProfileFrame.getKey()).append('=').append(getProfileFrameId())
        .append('}')
        .toString();
  }

  /*
   * Calculate the completeness of given fields.
   */
  public int[] calculateCompleteness(Collection<ProfileField> fields) {
    // Returns {complete, total}, where total counts every element passed in. For example, with
    // fields Zid, Phone and Location, where Zid is set, Phone is unset and the location has a zip
    // but no country, the result is {1, 3}.
    int total = fields.size();
    int complete = 0;
    for (ProfileField field : fields) {
      Object value = getField(field);
      if (value == null) {
        continue;
      }

      // A location only counts as complete when it has both zip and country.
      if (field == ProfileField.Location
          && (getLocation() == null
          || getLocation().getZip() == null
          || getLocation().getCountry() == null)) {
        continue;
      }
      complete++;
    }
    return new int[]{complete, total};
  }

  /**
   * An empty collection yields {0, 0} and so counts as complete.
   */
  public boolean isProfileComplete(Collection<ProfileField> fields) {
    int [] sub = calculateCompleteness(fields);
    return sub[0] == sub[1];
  }

  public String getEmail() {
    return (String) fieldValues.get(ProfileField.Email);
  }

  /**
   * Sets the email on the profile.
   *
   * @param value the new email address
   */
  public void setEmail(String value) {
    setField(ProfileField.Email, value);
  }

  public String getCreateTime() {
    return (String) fieldValues.get(ProfileField.CreationTime);
  }

  /**
   * Unlike setField, a null value is written as JSONObject.NULL, so the key is sent with an
   * explicit null. When the two arrays differ in length, an empty object is returned without
   * error.
   */
  public static JSONObject serializeFields(ProfileField[] fields, Object[] values) throws JSONException {
    JSONObject jsonData = new JSONObject();
    int n = fields.length;
    if (n != values.length) {
      return jsonData;
    }

    for (int i = 0; i < n; i++) {
      ProfileField field = fields[i];
      Object value = values[i];
      // Location and Password become nested objects and Privacy becomes its getValue() result; a
      // value of the wrong type for those fields throws ClassCastException.
      switch(field) {
        case Location:
          jsonData.put(field.getKey(),
              value == null ? JSONObject.NULL : ((ProfileLocation) value).toJSONObject());
          break;
        case Password:
          jsonData.put(field.getKey(),
              value == null ? JSONObject.NULL : ((ProfilePassword) value).toJSONObject());
          break;
        case Privacy:
          jsonData.put(field.getKey(), value == null ? JSONObject.NULL : ((UserPrivacy) value).getValue());
          break;
        default:
          jsonData.put(field.getKey(), value == null ? JSONObject.NULL : value);
      }
    }

    return jsonData;
  }

  /**
   * Only the fields listed by getJSONFields are read, and keys that are missing or hold JSON null
   * are skipped. Location and Privacy are rebuilt as objects, and every other value is stored as
   * jo.get returns it.
   */
  public static Profile deserialize(long contentLength, JSONObject jo) throws JSONException {
    Profile profile = new Profile();
    for (ProfileField field : ProfileField.getJSONFields()) {
      if (jo.has(field.getKey()) && !jo.isNull(field.getKey())) {
        switch (field) {
          case Location:
            profile.setLocation(new ProfileLocation(jo.optJSONObject(ProfileField.Location.getKey())));
            break;
          case Privacy:
            profile.setPrivacy(new UserPrivacy((JSONObject) jo.opt(ProfileField.Privacy.getKey())));
            break;
          default:
            profile.setField(field, jo.get(field.getKey()));
        }
      }
    }

    return profile;
  }

  /**
   * Country, zip, city, state and coordinates for a profile. 1000.0 lies outside every valid
   * latitude and longitude, so it marks an unknown coordinate: hasLat and hasLong then return
   * false, and the coordinate is left out of the JSON and map output.
   */
  public static class ProfileLocation {
    private String country = null;
    private String zip = null;
    private double lat = 1000.0; // invalid / unknown
    private double longitude = 1000.0; // invalid / unknown
    private String city = null;
    private String state = null;
    private String locality = null;

    public static final double INVALID_LOCATION = 1000.0;
    public static final double MIN_LATITUDE = -90.0;
    public static final double MAX_LATITUDE = 90.0;
    public static final double MIN_LONGITUDE = -180.0;
    public static final double MAX_LONGITUDE = 180.0;

    /**
     * Parses the text first, so malformed JSON throws JSONException.
     */
    public ProfileLocation(String location) throws JSONException {
      this(new JSONObject(location));
    }

    /**
     * isNull is true both for a missing key and for JSON null, so either case leaves a string
     * field null or a coordinate at 1000.0. The country is upper-cased with the English locale, so
     * "us" becomes "US" whatever the device locale is; getDouble throws JSONException for a
     * non-numeric coordinate.
     */
    public ProfileLocation(JSONObject jsonData) throws JSONException {
      country = !jsonData.isNull("countryCode")
          ? jsonData.getString("countryCode").toUpperCase(Locale.ENGLISH) : null;
      zip = !jsonData.isNull("zip") ? jsonData.getString("zip") : null;
      if (!jsonData.isNull("latitude")) {
        lat = jsonData.getDouble("latitude");
      }
      if (!jsonData.isNull("longitude")) {
        longitude = jsonData.getDouble("longitude");
      }
      city = !jsonData.isNull("city") ? jsonData.getString("city") : null;
      state = !jsonData.isNull("state") ? jsonData.getString("state") : null;
    }

    /**
     * A null source leaves the defaults: null strings and 1000.0 coordinates.
     */
    public ProfileLocation(ProfileLocation src) {
      if (src == null) {
        return;
      }

      this.country = src.getCountry();
      this.zip = src.getZip();
      this.lat = src.getLat();
      this.longitude = src.getLong();
      this.city = src.getCity();
      this.state = src.getState();
    }

    public String getCountry() {
      return country;
    }

    /**
     * Uses the same English-locale upper-casing as the JSON constructor, so country values compare
     * alike whichever way they were set.
     */
    public void setCountry(String country) {
      this.country = country;
      if (country != null) {
        this.country = country.toUpperCase(Locale.ENGLISH);
      }
    }

    public String getZip() {
      return zip;
    }

    public void setZip(String value) {
      this.zip = value;
    }

    public double getLat() {
      return lat;
    }

    public double getLong() {
      return longitude;
    }

    public String getCity() {
      return city;
    }

    public String getState() {
      return state;
    }

    public void setState(String state) {
      this.state = state;
    }

    /**
     * Inclusive range check: 45.5 gives true, while -91.0 and the 1000.0 default give false.
     */
    public boolean hasLat() {
      return lat >= MIN_LATITUDE && lat <= MAX_LATITUDE ;
    }

    public boolean hasLong() {
      return longitude >= MIN_LONGITUDE && longitude <= MAX_LONGITUDE;
    }

    @Override
    public String toString() {
      try {
        return toJSONObject().toString();
      } catch (JSONException e) {
        return null;
      }
    }

    /**
     * Null strings are written as JSONObject.NULL, so those keys are always present, while
     * out-of-range coordinates are left out entirely. toString depends on this method and returns
     * null if building the JSON fails.
     */
    public JSONObject toJSONObject() throws JSONException {
      JSONObject jo = new JSONObject();
      jo.put("countryCode", country == null ? JSONObject.NULL : country);
      jo.put("zip", zip == null ? JSONObject.NULL : zip);
      if (hasLat()) {
        jo.put("latitude", lat);
      }
      if (hasLong()) {
        jo.put("longitude", longitude);
      }
      jo.put("city", city == null ? JSONObject.NULL : city);
      jo.put("state", state == null ? JSONObject.NULL : state);
      return jo;
    }

    /**
     * Mirrors toJSONObject but stores Java null instead of JSONObject.NULL, which HashMap accepts.
     */
    public Map<String, Object> toMap() {
      Map<String, Object> ret = new HashMap<String, Object>();
      ret.put("countryCode", country);
      ret.put("zip", zip);
      if (hasLat()) {
        ret.put("latitude", lat);
      }
      if (hasLong()) {
        ret.put("longitude", longitude);
      }
      ret.put("city", city);
      ret.put("state", state);
      return ret;
    }

    /*
     * Make it easy to compare two locations. we can't just compare equality
     * since if a location will have only a country, the city, etc will both
     * be null.
     */
    @Override
    public boolean equals(Object obj) {
      // Comparing with null is true for an empty location that has no strings and no valid
      // coordinates.
      if (obj == null) {
        return country == null && zip == null && city == null && state == null && !hasLat() && !hasLong();
      }
      if (!(obj instanceof ProfileLocation)) {
        return false;
      }
      ProfileLocation pl = (ProfileLocation) obj;
      // Coordinates must agree on presence and then differ by less than 0.01 degrees: 40.001 and
      // 40.009 match, but 40.00 and 40.02 do not.
      return MiscUtils.compareStrings(country, pl.country)
          && MiscUtils.compareStrings(city, pl.city)
          && MiscUtils.compareStrings(zip, pl.zip)
          && MiscUtils.compareStrings(state, pl.state)
          && hasLat() == pl.hasLat() && (!hasLat() || Math.abs(lat - pl.lat) < 0.01)
          && hasLong() == pl.hasLong() && (!hasLong() || Math.abs(longitude - pl.longitude) < 0.01);
    }

    @Override
    public int hashCode() {
      // Coordinates add only whether they are present, not their values, because equals treats
      // close coordinates as equal and their exact values would hash differently.
      return (country != null ? country.hashCode() : 0)
          | (zip != null ? zip.hashCode() : 0)
          | (state != null ? state.hashCode() : 0)
          | (city != null ? city.hashCode() : 0)
          | Boolean.valueOf(hasLat()).hashCode()
          | Boolean.valueOf(hasLong()).hashCode();
    }

    /**
     * toString gives the one-letter code, for example Male gives "m".
     */
    public enum ProfileGender {
      Neutral("o"), Male("m"), Female("f");
      private String value;

      ProfileGender(String value) {
        this.value = value;
      }

      @Override
      public final String toString() {
        return value;
      }
    }

    ;
  }

  /**
   * Wraps a new password; both toJSONObject and toMap put it under the key "newPassword".
   */
  public static class ProfilePassword {
    private String password;

    public ProfilePassword(String pass) {
      password = pass;
    }

    public JSONObject toJSONObject() throws JSONException {
      JSONObject ret = new JSONObject();
      ret.put("newPassword", password);
      return ret;
    }

    public Map<String, Object> toMap() {
      Map<String, Object> ret = new HashMap<String, Object>();
      ret.put("newPassword", password);
      return ret;
    }

    public String getPassword() {
      return password;
    }

    @Override
    public boolean equals(Object obj) {
      // Comparing with null is true only when no password is held, which matches hashCode
      // returning 0 in that case.
      if (obj == null) {
        return password == null;
      }

      return obj instanceof ProfilePassword && (password == null
          ? ((ProfilePassword) obj).password == null
          : password.equals(((ProfilePassword) obj).password));
    }

    @Override
    public String toString() {
      // Returns the raw password, or "" when it is null.
      return password != null ? password : "";
    }

    @Override
    public int hashCode() {
      return password != null ? password.hashCode() : 0;
    }
  }
}
