/*
 * Builds one tile bag per language from a JSON summary whose keys are language names and whose
 * values are arrays of tile descriptions, each with text and classic and fast counts. Bags live in
 * a static map, so initFromAlphabetsSummary must run before getLetterBag finds any, and a repeated
 * language replaces the earlier bag. Each mode's tiles are numbered by position, which lets
 * getTileWithId index them directly.
 */
package com.meldelix.words2.imageloader;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.game.data.GameBoardMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LetterBag {
  private static Map<String, LetterBag> bagsByLanguage;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/imageloader/LetterBag;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/imageloader/LetterBag;-><clinit>()V");
      initBagsByLanguage();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/imageloader/LetterBag;-><clinit>()V");
    } else {
      initBagsByLanguage();
    }
  }

  static void initBagsByLanguage() {
    bagsByLanguage = new HashMap<>();
  }

  private final String languageName;

  private final Map<GameBoardMode, List<LetterBag$Tile>> tilesByMode = new EnumMap<>(GameBoardMode.class);
  private final List<LetterBag$TileType> tileTypes = new ArrayList<>();

  private LetterBag(String languageName, JSONArray descriptionJSON) {
    this.languageName = languageName;
    List<LetterBag$Tile> classicTiles = new ArrayList<>();
    List<LetterBag$Tile> fastTiles = new ArrayList<>();
    tilesByMode.put(GameBoardMode.CLASSIC, classicTiles);
    tilesByMode.put(GameBoardMode.FAST, fastTiles);
    try {
      for (int i = 0, imax = descriptionJSON.length(); i < imax; i++) {
        JSONObject tileType = descriptionJSON.getJSONObject(i);
        String letterStr = tileType.getString("text");
        int classicCount = tileType.getInt("count_classic");
        int fastCount = tileType.getInt("count_fast");
        // Passes true only for the first entry of the array.
        LetterBag$TileType type = new LetterBag$TileType(this, letterStr, i == 0, (byte) 0);
        tileTypes.add(type);
        addTiles(classicTiles, type, classicCount);
        addTiles(fastTiles, type, fastCount);
      }
    } catch (JSONException e) {
      // Parsing stops at the first malformed entry, and the types and tiles read before it stay in
      // place.
      e.printStackTrace();
    }
  }

  public static void initFromAlphabetsSummary(String summaryFile) {
    try {
      JSONObject summary = new JSONObject(summaryFile);
      for (Iterator<String> languageIt = summary.keys(); languageIt.hasNext();) {
        String language = languageIt.next();
        JSONArray bagDescription = summary.getJSONArray(language);
        LetterBag bag = new LetterBag(language, bagDescription);
        bagsByLanguage.put(language, bag);
      }
    } catch (JSONException e) {
      // Languages read before a malformed one stay registered.
      e.printStackTrace();
    }
  }

  public static LetterBag getLetterBag(String languageName) {
    // Null for an unknown language or before initialization.
    return bagsByLanguage.get(languageName);
  }

  private void addTiles(List<LetterBag$Tile> tilesList, LetterBag$TileType type, int count) {
    for (int i = 0; i < count; i++) {
      // The id is the list size before adding, so ids run from 0 to n-1 in each mode; counts of 2
      // for A and then 1 for B give A ids 0 and 1 and B id 2.
      tilesList.add(new LetterBag$Tile(this, tilesList.size(), type, (byte) 0));
    }
  }

  public String getLanguageName() {
    return languageName;
  }

  public LetterBag$Tile getTileWithId(GameBoardMode mode, int id) {
    List<LetterBag$Tile> tiles = tilesByMode.get(mode);
    // Only the CLASSIC and FAST lists exist, and id must be below that mode's tile count or get
    // throws IndexOutOfBoundsException.
    return tiles.get(id);
  }
}
