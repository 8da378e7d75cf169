/*
 * Extracts JSON objects from protocol lines that carry text before the JSON, using one shared
 * parser. parseInnerJson handles a payload nested as a string: it reads the outer object, takes
 * the named member as a string and parses that string as the returned object.
 */
package com.meldelix.wfframework.zoom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * Parsing starts at the first '{'; with none, a JsonSyntaxException is thrown.
 */
public final class ZoomParserHelper {
  private static final JsonParser sJsonParser = new JsonParser();
  private static final String JSON_BEGIN_CHAR = "{";

  public static JsonObject parseOuterJson(String zoomOuterJson) throws JsonSyntaxException {
    int start = zoomOuterJson.indexOf(JSON_BEGIN_CHAR);
    if (start < 0) {
      throw new JsonSyntaxException("No JSON object found in text");
    }
    return sJsonParser.parse(zoomOuterJson.substring(start))
                      .getAsJsonObject();
  }

  public static JsonObject parseInnerJson(String zoomOuterJson, String innerTag)
    throws JsonSyntaxException {
    return sJsonParser.parse(
        parseOuterJson(zoomOuterJson).get(innerTag).getAsString())
                      .getAsJsonObject();
  }
}
