/*
 * Implements the network provider interface from JSON resources bundled with the app, parsed with
 * the injected Gson instance. The two fetch methods wrap their loaders in Observable.defer, so the
 * resource is read and parsed on each subscription, on the subscribing thread, and not when the
 * method is called. The three write methods send nothing; each returns an Observable that emits
 * one successful Response with a null body.
 */
package com.meldelix.wwf3.customtile.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import rx.Observable;

public class WFCustomTileMockDataProvider implements CustomTileNetworkProvider {
    /**
     * Built from an anonymous TypeToken subclass so Gson knows the list's element type; with a
     * plain List class it would produce generic maps instead of CustomTilesetResponse objects.
     */
    private final Type staticDataType = new TypeToken<List<CustomTilesetResponse>>(){}.getType();
    private Gson gson;

    @Inject
    public WFCustomTileMockDataProvider(@Named("w3_autovalue_gson") Gson gson) {
        this.gson = gson;
    }

    @Override
    public Observable<List<CustomTilesetResponse>> fetchStaticData() {
        return Observable.defer(this::loadStaticData);
    }

    /**
     * Raw return type lets the untyped Gson result flow into the typed defer call. Only
     * IOException from reading the resource is caught here; a JSON parsing exception escapes, and
     * defer hands it to the subscriber as onError.
     */
    private Observable loadStaticData() {
        String response;
        try {
            response = StringUtils.getStringResource("customtiles/get_custom_tiles_response.json");
            return Observable.just(gson.fromJson(response, staticDataType));
        } catch (IOException exception) {
            return Observable.error(exception);
        }
    }

    @Override
    public Observable<CustomTilesetUserDataResponse> fetchCurrentUserData() {
        return Observable.defer(this::loadUserData);
    }

    /**
     * Same pattern as loadStaticData, parsing the user-data resource into a single response
     * object.
     */
    private Observable loadUserData() {
        String response;
        try {
            response = StringUtils.getStringResource("customtiles/get_custom_tiles_user_response.json");
            return Observable.just(gson.fromJson(response, CustomTilesetUserDataResponse.class));
        } catch (IOException exception) {
            return Observable.error(exception);
        }
    }

    /**
     * All three write methods ignore their arguments and complete immediately with a successful
     * empty Response.
     */
    @Override
    public Observable<Response<Void>> setActive(String activeTilesetId) {
        return Observable.just(Response.success(null));
    }

    @Override
    public Observable<Response<Void>> setFavorite(String favoriteB, String favoriteC) {
        return Observable.just(Response.success(null));
    }

    @Override
    public Observable<Response<Void>> setDisplayToggle(boolean displayToggle) {
        return Observable.just(Response.success(null));
    }
}
