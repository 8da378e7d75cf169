/*
 * Static helpers that pull a JSON object out of Zoom text that starts with a non-JSON prefix,
 * using one shared Gson JsonParser. parseOuterJson parses from the first '{' to the end.
 * parseInnerJson then reads a named member whose string value is itself JSON and parses that as
 * well.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class ZoomParserHelper
{
    private static final String JSON_BEGIN_CHAR = "{";
    /**
     * Created at class load; recreated when DexBridge reports the adjust SDK enabled.
     */
    private static JsonParser sJsonParser = new JsonParser();

    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zoom/data/ZoomParserHelper;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust"))
        {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zoom/data/ZoomParserHelper;-><clinit>()V");
            safedk_ZoomParserHelper_clinit_f53ae7649a1c0e133d1bf87536b02a0b();
            instance.stopMeasure("Lcom/meldelix/words2/zoom/data/ZoomParserHelper;-><clinit>()V");
        }
    }

    static void safedk_ZoomParserHelper_clinit_f53ae7649a1c0e133d1bf87536b02a0b()
    {
        sJsonParser = new JsonParser();
    }

    public static JsonObject parseOuterJson(final String zoomMessage) throws JsonSyntaxException
    {
        // With no '{' the index is -1 and the text is reported as a JsonSyntaxException.
        final int firstIndexOfBrace = zoomMessage.indexOf(JSON_BEGIN_CHAR);
        if (firstIndexOfBrace < 0)
        {
            throw new JsonSyntaxException("No JSON object found in text");
        }
        final String jsonString = zoomMessage.substring(firstIndexOfBrace);
        final JsonElement element = sJsonParser.parse(jsonString);

        // getAsJsonObject throws IllegalStateException when the parsed value is an array or
        // primitive rather than an object.
        return element.getAsJsonObject();
    }

    public static JsonObject parseInnerJson(final String zoomMessage,
                                            final String zoomMessageMember) throws JsonSyntaxException
    {
        final JsonObject outerJson = parseOuterJson(zoomMessage);
        // Example: for an outer object {"msg":"{\"a\":1}"} and member "msg", the string {"a":1} is
        // parsed again into an object. A missing member makes get return null, so getAsString
        // throws NullPointerException.
        final JsonElement innerElement = sJsonParser.parse(outerJson.get(zoomMessageMember).getAsString());
        return innerElement.getAsJsonObject();
    }
}
