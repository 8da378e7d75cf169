/*
 * Retrofit interface for the user-data endpoints: one call reads the data and one writes it, both
 * relative to the base URL.
 */
package com.meldelix.wfframework.network.userdata;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.datamodel.UserData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface WFUserDataService {
    /**
     * Returns raw JsonObject so the provider can parse the extended properties itself.
     */
    @GET("user_data")
    Call<JsonObject> getUserData(@Query("include_item_data") boolean includeItemData, @Query("badges") boolean shouldIncludeBadges);

    /**
     * The map is serialized by the configured converter, and the reply is converted directly into
     * UserData.
     */
    @PUT("update")
    Call<UserData> setUserData(@Query("include_item_data") boolean includeItemData, @Body Map<String, Object> data);
}
