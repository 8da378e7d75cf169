/*
 * An abstract response converter that reads the whole body as a string, parses it as a JSON array,
 * and hands the array to the subclass's parse method. A JSONException from the array constructor
 * or from parse is logged together with the raw input and turns into a null result. An IOException
 * from reading the body still propagates. When okhttp3 is enabled, the body read is logged and
 * timed with StartTimeStats.
 */
package com.meldelix.words2.common.network;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseJSONArrayConverter<Serializer, V> extends BaseConverter<Serializer, V> {
    private static String TAG;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/BaseJSONArrayConverter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/network/BaseJSONArrayConverter;-><clinit>()V");
            initializeTag();
            instance.stopMeasure("Lcom/meldelix/words2/common/network/BaseJSONArrayConverter;-><clinit>()V");
        }
    }

    static void initializeTag() {
        TAG = BaseJSONArrayConverter.class.getSimpleName();
    }

    protected BaseJSONArrayConverter(String query, Serializer serializer) {
        super(query, serializer);
    }

    @Override
    public V convert(ResponseBody body) throws IOException {
        String input = responseBodyString(body);
        // The value stays null when parsing fails. An empty body or a top-level object such as
        // {"a":1} makes new JSONArray throw, so convert returns null for either.
        V response = null;
        try {
            JSONArray jsonArray = new JSONArray(input);
            response = parse(jsonArray);
        } catch (JSONException e) {
            Log.w(TAG, "Could not parse input: " + input, e);
        }

        return response;
    }

    public static String responseBodyString(ResponseBody body) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        // ResponseBody.string reads the body to its end, so convert can read a given body only
        // once.
        String s = body.string();
        instance.stopMeasure("Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        return s;
    }

    /**
     * Subclasses build the result from the parsed array. Throwing JSONException here makes convert
     * log the input and return null.
     */
    protected abstract V parse(JSONArray jsonArray) throws JSONException;
}
