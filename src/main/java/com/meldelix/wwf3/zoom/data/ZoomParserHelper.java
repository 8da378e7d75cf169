/*
 * Parses text that has leading non-JSON text followed by a JSON object, using one static Gson
 * JsonParser. parseOuterJson cuts the text at the first '{' and parses the rest as an object.
 * parseInnerJson builds on it by reading a string member and parsing that string as a second
 * object.
 */
package com.meldelix.wwf3.zoom.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public final class ZoomParserHelper {
    private static final String JSON_BEGIN_CHAR = "{";

    private static final JsonParser sJsonParser = new JsonParser();

    public static JsonObject parseOuterJson(String outerJson) throws JsonSyntaxException {
        // skip any text before the json
        int startCharacterIndex = outerJson.indexOf(JSON_BEGIN_CHAR);
        // With no '{' in the text, indexOf gives -1 and the text is
        // reported as a JsonSyntaxException.
        if (startCharacterIndex < 0) {
            throw new JsonSyntaxException("No JSON object found in text");
        }
        String trimmedJson = outerJson.substring(startCharacterIndex);
        JsonElement outerJsonElement = sJsonParser.parse(trimmedJson);
        // If the parsed element is not a JSON object, Gson's getAsJsonObject throws
        // IllegalStateException.
        return outerJsonElement.getAsJsonObject();
    }

    public static JsonObject parseInnerJson(String outerJson, String innerJsonKey) throws JsonSyntaxException {
        JsonObject outerJsonObject = parseOuterJson(outerJson);
        // Example: for log {"p":"{\"a\":1}"} with key p, this string is {"a":1}, which parses to
        // an object with a = 1. A missing key makes get return null, and the call then throws
        // NullPointerException.
        String innerJsonString = outerJsonObject.get(innerJsonKey).getAsString();
        JsonElement innerJsonElement = sJsonParser.parse(innerJsonString);
        return innerJsonElement.getAsJsonObject();
    }
}
