/*
 * Retrofit interface for the user data endpoints. GET user_data returns raw JSON so the caller can
 * parse it in custom ways, while PUT update lets the converter turn the response into a UserData.
 */
package com.meldelix.wwf3.userdata.data;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface WFUserDataService {

    @GET("user_data")
    Call<JsonObject> getUserData(@Query("include_item_data") boolean includeItemData,
                                   @Query("badges") boolean includeBadges);

    @PUT("update")
    Call<UserData> setUserData(@Query("include_item_data") boolean includeItemData, @Body Map<String, Object> args);
}
