/*
 * Declares the Retrofit profile endpoints, each in a Call form and an RxJava 1 Observable form.
 * Every method takes the network account route as its leading path segment, and the two read
 * methods send ids and fields as query parameters.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.words2.zlmc.domain.Profile;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The profile endpoints under the network account route: ids and fields are comma-joined.
 */
public interface ZProfileService {

  /**
   * encoded = true puts the route into the path unescaped, so slashes in the route stay path
   * separators.
   */
  @GET("{route}/profiles")
  Call<List<Profile>> fetchProfiles(@Path(value = "route", encoded = true) String route,
                                    @Query("ids") String ids,
                                    @Query("fields") String fields);

  @GET("{route}/profiles")
  Observable<List<Profile>> fetchProfilesObservable(@Path(value = "route", encoded = true) String route,
                                                    @Query("ids") String ids,
                                                    @Query("fields") String fields);

  /**
   * Writes go to profile and reads go to profiles. The Retrofit converter in use turns the body
   * map into the request body.
   */
  @POST("{route}/profile")
  Observable<Response<Void>> setProfileObservable(@Path(value = "route", encoded = true) String route,
                                                  @Body Map<String, Object> profile);

  @POST("{route}/profile")
  Call<Object> setProfile(@Path(value = "route", encoded = true) String route,
                          @Body Map<String, Object> profile);
}
