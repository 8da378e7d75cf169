/*
 * Holds one dictionary entry as plain values for display. The main constructor copies the
 * headline, etymology, usage, pronunciation, parts-of-speech and top-score values out of a
 * DictionaryDefinitions object and keeps that object, so audio playback goes back to it. The
 * word-only constructor leaves every other field at its Java default, so hasDefinition and
 * hasAudio return false and the play and stop calls do nothing. Getters return the stored values,
 * and toString lists them one per line.
 */
package com.meldelix.wwf3.ui.main.dictionary.celldata;

import com.meldelix.words2.base.audio.ReferencedMediaPlayer;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.datamodel.DictionaryDefinitions$PartsOfSpeech;

import java.util.List;

public class DictionaryDataCard {
      /**
       * Set only by the full constructor and null on word-only cards; every audio method checks it
       * before calling through.
       */
      private DictionaryDefinitions definitions;

    //Headline Data
      private String word;
      private float rarity;
      //Etymology
      private String etymology;
      //Usage Example
      private String sentence;
      private String entryRich;
      //Pronunciation IPA
      private String pronunciationIpa;
      // Link to the audio file
      private String audioFile;
      // Player for the audio pronunciation
      private ReferencedMediaPlayer audioPronunciation;
      /**
       * Only null counts as missing here; hasDefinition looks at nothing else, and the getter
       * returns this same reference.
       */
      private List<DictionaryDefinitions$PartsOfSpeech> partsOfSpeech;
      /**
       * Like the other top-score fields, this stays 0 or null on a word-only card.
       */
      private long topScoreUserID;
      private String topScoreUserName;
      private int topScore;

      /**
       * The definition must be non-null, since the first call dereferences it. Values are read
       * once, so later changes to it don't show in the getters, while audio calls reach the stored
       * object each time they run.
       */
      public DictionaryDataCard(DictionaryDefinitions definition) {
            word = definition.getWord();
            etymology = definition.getEtymology();
            sentence = definition.getSentence();
            rarity = definition.getRarity();
            entryRich = definition.getEntryRich();
            pronunciationIpa = definition.getPronunciationIpa();
            audioFile = definition.getAudioHttp();
            audioPronunciation = definition.getAudioPronunciation();
            partsOfSpeech = definition.getPartsOfSpeech();
            topScoreUserID = definition.getTopScoreUserID();
            topScoreUserName = definition.getTopScoreUserName();
            topScore = definition.getTopScore();
            definitions = definition;
      }


      /**
       * All other fields stay null, 0 or 0.0f.
       */
      public DictionaryDataCard(String word) {
         this.word = word;
      }

      public float getRarity() {
            return rarity;
      }

      public String getEtymology() {
            return etymology;
      }

      public String getSentence() {
            return sentence;
      }

      public String getEntryRich() {
            return entryRich;
      }

      public String getPronunciationIpa() {
            return pronunciationIpa;
      }

      public String getAudioFile() {
            return audioFile;
      }

      /**
       * Does nothing on a word-only card, because definitions is null.
       */
      public void playAudioPronunciation() {
            if (definitions != null) {
                  definitions.startPronunciation();
            }
      }

      public boolean hasAudio() {
            // The null check runs first and short-circuits, so a word-only card returns false
            // without touching definitions.
            return definitions != null && definitions.hasAudio();
      }

      public void stopAudioPronunciation() {
            if (definitions != null) {
                  definitions.stopPronunciation();
            }
      }

      public String getWord() {
            return word;
      }

      public boolean hasDefinition() {
        // An empty list still counts as a definition.
        return partsOfSpeech != null;
      }

      public long getTopScoreUserID() {
            return topScoreUserID;
      }
      public String getTopScoreUserName() {
            return topScoreUserName;
      }
      public int getTopScore() {
            return topScore;
      }

      public List<DictionaryDefinitions$PartsOfSpeech> getPartsOfSpeech() {
            return partsOfSpeech;
      }

      @Override
      public String toString() {
            StringBuilder s = new StringBuilder();
            s.append("Dictionary Word: " + word + "\n");
            s.append("Dictionary Etymology: " + etymology + "\n");
            s.append("Dictionary Sentence: " + sentence + "\n");
            s.append("Dictionary Rarity: " + rarity + "\n");
            s.append("Dictionary Entry Rich: " + entryRich + "\n");
            s.append("Dictionary Pronunciation IPA: " + pronunciationIpa + "\n");
            s.append("Dictionary Audio File: " + audioFile + "\n");
            s.append("Dictionary Audio Pronunciation: " + audioPronunciation + "\n");
            // Skipped on word-only cards, which prints only the eight fixed lines.
            if (partsOfSpeech != null) {
                  for (int i = 0; i < partsOfSpeech.size(); i++) {
                        s.append("Dictionary Parts of Speech: " + partsOfSpeech.get(i).partOfSpeech + "\n");
                        s.append("Dictionary Parts of Speech: " + partsOfSpeech.get(i).definitions + "\n");
                  }
            }
            return s.toString();
      }
}
