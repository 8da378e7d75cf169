package com.meldelix.words2.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of speech of a dictionary entry (for example "noun") with its definitions, in the
 * server's order.
 */
public class DictionaryDefinitions$PartsOfSpeech {
    final DictionaryDefinitions owner;
    public String partOfSpeech;
    public final List<String> definitions = new ArrayList<String>();

    public DictionaryDefinitions$PartsOfSpeech(DictionaryDefinitions owner) {
        this.owner = owner;
    }
}
