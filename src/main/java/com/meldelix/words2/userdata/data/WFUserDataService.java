/*
 * Retrofit interface for the user data endpoints, resolved against the base URL of the Retrofit
 * instance that creates it.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * getUserData answers the raw JsonObject, which WFUserDataProvider parses itself.
 */
public interface WFUserDataService {

    /**
     * Booleans become query values, so includeItemData true and includeBadges false request
     * user_data?include_item_data=true&badges=false.
     */
    @GET("user_data")
    Call<JsonObject> getUserData(@Query("include_item_data") boolean includeItemData,
                                 @Query("badges") boolean includeBadges);

    @PUT("update")
    Call<UserData> setUserData(@Query("include_item_data") boolean includeItemData, @Body Map<String, Object> data);
}
