package com.meldelix.words2.ui.dictionary;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * How often words are played, as the server's word-frequency reply gives them: each word with its
 * frequency.
 */
public class DictionaryFrequencies {
    private final Map<String, Float> entries;

    public DictionaryFrequencies(Map<String, Float> entries) {
        this.entries = entries;
    }

    /**
     * Reads a JSON object of word to frequency; values that are no number are left out.
     */
    public DictionaryFrequencies(JSONObject json) {
        this(new HashMap<>());
        if (json != null) {
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String word = keys.next();
                double value = json.optDouble(word);
                if (!Double.isNaN(value)) {
                    entries.put(word, (float) value);
                }
            }
        }
    }

    /** Word to frequency; null when the reply held none. */
    public Map<String, Float> getEntries() {
        return entries;
    }
}
