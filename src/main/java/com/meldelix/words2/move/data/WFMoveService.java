package com.meldelix.words2.move.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends a move; the body holds every move field under a single "move" key.
 */
interface WFMoveService {
    @POST("moves")
    Call<Move> sendMove(@Body Map<String, Object> data);
}
