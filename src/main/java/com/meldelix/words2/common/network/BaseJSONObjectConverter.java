/*
 * An abstract response converter that reads the whole body as a string, parses it as a JSON
 * object, and passes the object to the subclass's parse method. If either step throws
 * JSONException, the warning is logged with the raw input and convert returns null instead of
 * failing. An IOException from reading the body still propagates. When okhttp3 is enabled, the
 * body read is logged and timed with StartTimeStats.
 */
package com.meldelix.words2.common.network;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJSONObjectConverter<Serializer, V> extends BaseConverter<Serializer, V> {
    private static String TAG;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/BaseJSONObjectConverter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/network/BaseJSONObjectConverter;-><clinit>()V");
            initializeTag();
            instance.stopMeasure("Lcom/meldelix/words2/common/network/BaseJSONObjectConverter;-><clinit>()V");
        }
    }

    static void initializeTag() {
        TAG = BaseJSONObjectConverter.class.getSimpleName();
    }

    protected BaseJSONObjectConverter(String query, Serializer serializer) {
        super(query, serializer);
    }

    @Override
    public V convert(ResponseBody body) throws IOException {
        String input = responseBodyString(body);
        // The value stays null when parsing fails. An empty body or a top-level array such as
        // [1,2] makes new JSONObject throw, so convert returns null for either.
        V response = null;
        try {
            JSONObject jsonObject = new JSONObject(input);
            response = parse(jsonObject);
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
        // ResponseBody.string consumes the body, so a given body can be converted only once.
        String s = body.string();
        instance.stopMeasure("Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        return s;
    }

    /**
     * Subclasses map the parsed object to the result type. Throwing JSONException here makes
     * convert log the input and return null.
     */
    protected abstract V parse(JSONObject jsonObject) throws JSONException;

}
