/*
 * Holds per-alphabet tile sets parsed from JSON. initFromAlphabetsSummary reads an object whose
 * keys are alphabet names and whose values are letter arrays, builds a LetterBag for each, and
 * stores it in a static map by name. Each bag turns every letter into one TileType and adds Tile
 * objects to separate classic and fast lists, as many as that letter's counts say. Parse errors
 * are printed and swallowed, which leaves whatever was built before the failure.
 */
package com.meldelix.wwf3.imageloader;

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

/**
 * The LetterBag class is responsible for holding the data about the specific letter tiles used in any given language.
 *
 */
public class LetterBag
{

	private final Map<GameBoardMode, List<Tile>> tilesByMode;
	private final List<TileType> tileTypes;
    private final String alphabetName;

    /**
     * This map is shared by all bags and filled only by initFromAlphabetsSummary; a repeated
     * alphabet name replaces the earlier bag.
     */
    private static final Map<String, LetterBag> bagsByAlphabet = new HashMap<String, LetterBag>();

    /**
	 * Builds the tiles of one alphabet from its letters.
	 *
	 */
	private LetterBag(String alphabetName, JSONArray letters)
	{
        this.alphabetName = alphabetName;
		this.tileTypes = new ArrayList<TileType>();
		// Only CLASSIC and FAST get a list; other modes have no entry.
		this.tilesByMode = new EnumMap<GameBoardMode, List<Tile>>(GameBoardMode.class);

        List<Tile> classicTileList = new ArrayList<Tile>();
        List<Tile> fastTileList =  new ArrayList<Tile>();

        this.tilesByMode.put(GameBoardMode.CLASSIC, classicTileList);
        this.tilesByMode.put(GameBoardMode.FAST, fastTileList);

        try {
            for(int i = 0, n = letters.length(); i < n ; i++) {
                JSONObject letter = letters.getJSONObject(i);
                String text = letter.getString("text");
                int classicCount = letter.getInt("count_classic");
                int fastCount =    letter.getInt("count_fast");
                TileType type = new TileType(text, (i==0));
                this.tileTypes.add(type);
                // Tiles are indexed within each mode list. Letters A (classic 2, fast 1) then B
                // (classic 1, fast 3) give classic A0 A1 B2 and fast A0 B1 B2 B3.
                addTiles(classicTileList, type, classicCount);
                addTiles(fastTileList, type, fastCount);
            }
        } catch(JSONException e) {
            // A missing text or count field stops the loop before that letter's type is added.
            // Earlier letters keep their tiles, and initFromAlphabetsSummary still stores the
            // partial bag.
            e.printStackTrace();
        }
	}

    private void addTiles(List<Tile> l, TileType type, int count) {
        for(int i = 0; i < count; i++) {
            // Using the list's current size as the index keeps indices consecutive across letter
            // types; a count of zero or less adds nothing.
            l.add(new Tile(l.size(), type));
        }
    }

    public static void initFromAlphabetsSummary(String json) {
        try {
            JSONObject alphabetsSummary = new JSONObject(json);
            Iterator<String> alphabets = alphabetsSummary.keys();
            while(alphabets.hasNext()) {
                String alphabet = alphabets.next();
                JSONArray letters = alphabetsSummary.getJSONArray(alphabet);
                LetterBag letterBag = new LetterBag(alphabet, letters);
                bagsByAlphabet.put(alphabet, letterBag);
            }
        } catch(JSONException e) {
            // Unparseable JSON stores nothing. A bad alphabet entry ends the loop, so bags already
            // stored remain and later alphabets are skipped.
            e.printStackTrace();
        }
    }

    /**
	 * This class represents a type of tile used in a given alphabet.
	 *
	 */
	public class TileType
	{
		private final String text;
		private final boolean first;

		private TileType(String text, boolean first)
		{
			this.text = text;
			this.first = first;
		}
	}
	
	public class Tile {
		private final TileType tileType;
		private final int index;

		private Tile(int index, TileType tileType) {
			this.index = index;
			this.tileType = tileType;
		}

	}
}
