/*
 * Sends profile requests through the base class's ZProfileService, passing the injected network
 * account route as the first argument of every request. Reads turn field enums into their keys and
 * send ids and keys as comma-joined strings, returning the service's Observable. Writes flatten
 * fields and values into a map under a single "profile" key and enqueue the call, with
 * ZProfileSetCallback turning the HTTP result into calls on the PBRRemoteServiceCallback.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.words2.zlmc.data.ProfileProvider;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.data.ZProfileService;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf3.zlmc.domain.UserPrivacy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import rx.Observable;

public class ZProfileProvider extends MeldelixApiBaseProvider<ZProfileService> implements ProfileProvider {
  private static final String LOG_TAG = ZProfileProvider.class.getSimpleName();

  /**
   * Passed as the first argument to both service calls below.
   */
  private final String networkAccountRoute;

  @Override
  public Class<ZProfileService> getServiceClass() {
    return ZProfileService.class;
  }

  @Inject
  ZProfileProvider(@Named("dapi_base_url") String dapiBaseURL, @Named("network_account_route") String networkAccountRoute, MeldelixApiConverterFactory meldelixApiConverterFactory) {
    super(dapiBaseURL, meldelixApiConverterFactory);
    this.networkAccountRoute = networkAccountRoute;
  }

  @Override
  public Observable<List<Profile>> fetchProfilesObservable(String[] ids, ProfilesDefs.ProfileField[] fields) {
    // Example: ids {"1","2"} and fields whose keys are "a" and "b" are sent as "1,2" and "a,b"; an
    // empty fields array is sent as an empty string.
    String[] fieldNames = new String[fields.length];
    for (int i = 0; i < fields.length; ++i) {
      String fieldName = fields[i].getKey(); // serialize
      fieldNames[i] = fieldName;
    }
    return service.fetchProfilesObservable(networkAccountRoute, TextUtils.join(",", ids), TextUtils.join(",", fieldNames));
  }

  @Override
  public void setProfile(ProfilesDefs.ProfileField[] keys,
                         Object[] values,
                         PBRRemoteServiceCallback<JSONObject> responseCallback) {
    // The map is built before enqueue, so a bad value type throws here, in the caller's thread,
    // rather than in the callback.
    Call<JSONObject> call = service.setProfile(networkAccountRoute, buildProfileRequestMap(keys, values));
    // ZProfileSetCallback returns early when responseCallback is null, so a null callback discards
    // the result.
    call.enqueue(new ZProfileSetCallback<>(responseCallback));
  }

  private static Map<String, Object> buildProfileRequestMap(ProfilesDefs.ProfileField[] fields,
                                                            Object[] values) {
    Map<String, Object> profileDataMap = new HashMap<>();

    // Pairs fields and values by index up to the shorter array; extra entries are ignored, e.g. 3
    // fields and 2 values send only the first two.
    for (int i = 0; i < Math.min(fields.length, values.length); i++) {
      ProfilesDefs.ProfileField field = fields[i];
      Object fieldValue = values[i];
      switch (field) {
        case Location: {
          // A null value becomes JSONObject.NULL so the key is still sent as a JSON null; any
          // other value must be a ProfileLocation or the cast throws ClassCastException.
          profileDataMap.put(field.getKey(),
              (fieldValue == null) ? JSONObject.NULL : ((Profile.ProfileLocation) fieldValue).toMap());
          break;
        }
        case Password: {
          // Same rule as Location, with ProfilePassword as the required type.
          profileDataMap.put(field.getKey(),
              (fieldValue == null) ? JSONObject.NULL : ((Profile.ProfilePassword) fieldValue).toMap());
          break;
        }
        case Privacy: {
          // Same rule again, with UserPrivacy as the required type.
          profileDataMap.put(field.getKey(),
              (fieldValue == null) ? JSONObject.NULL : ((UserPrivacy) fieldValue).toMap());
          break;
        }
        default: {
          // A JSONObject is copied one level into a HashMap; nested values keep their JSON types.
          if (fieldValue instanceof JSONObject) {
            JSONObject fieldObject = (JSONObject) fieldValue;
            Iterator<String> iter = fieldObject.keys();
            Map<String, Object> objectMap = new HashMap<>();
            while (iter.hasNext()) {
              String fieldObjectValueKey = iter.next();
              try {
                Object obj = fieldObject.get(fieldObjectValueKey);
                objectMap.put(fieldObjectValueKey, obj);
              } catch (JSONException e) {
                Log.e(LOG_TAG, e.toString());
              }
            }
            profileDataMap.put(field.getKey(), objectMap);
          } else {
            // Every other value, including null, is put in unchanged, so here null stays a Java
            // null rather than JSONObject.NULL.
            profileDataMap.put(field.getKey(), fieldValue);
          }
        }
      }
    }
    // Result shape is {"profile": {fieldKey: value, ...}}.
    Map<String, Object> rootMap = new HashMap<>(1);
    rootMap.put("profile", profileDataMap);
    return rootMap;
  }
}
