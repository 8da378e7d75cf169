/*
 * Turns a dictionary lookup JSON response for one word into display fields and an ordered list of
 * parts of speech, each holding its non-empty definitions. The display fields are tag-stripped
 * entry text and IPA, the top scorer's name and score, rarity, etymology and an example sentence.
 * It also owns an optional pronunciation player. startPronunciation first creates the player and
 * prepares it asynchronously from the audio URL. onPrepared then marks it ready and calls
 * startPronunciation again to play it. stopPronunciation or release frees the player. A JSON error
 * is reported to the application, and any fields not yet parsed keep their defaults.
 */
package com.meldelix.words2.datamodel;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.meldelix.words2.base.audio.ReferencedMediaPlayer;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.appmodel.user.UserUtils;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryDefinitions implements MediaPlayer.OnPreparedListener {
    @SuppressWarnings("unused")
    private static final String TAG = DictionaryDefinitions.class.getSimpleName();

    /**
     * Preferred order of part-of-speech keys for reorder; matching is exact and case-sensitive, so
     * a response key must equal an entry here character for character.
     */
    public static final String[] PARTS_OF_SPEECH_ORDER = new String[] {
            "adjective",
            "adverb",
            "auxiliary verb",
            "conjunction",
            "definite article",
            "indefinite artcle",
            "interjection",
            "noun",
            "plural noun",
            "plural pronoun",
            "prefix",
            "preposition",
            "pronoun/pron.",
            "verb",
            "verb imperative/verb impers",
            "Verb indirect",
            "Verb transitive",
            "noun [plural pis.]",
            "verb (used with object)",
            "verb (used without object)",
    };

    /**
     * Section keys that reorder moves to the very end, after keys found in neither array.
     */
    public static final String[] EXTRA_SECTIONS = new String[] {
            "verb phrase",
            "Idiom",
            "PI",
            "Origin",
            "etymology",
    };

    public String entryRich = "";
    public String pronunciationIpa = "";
    private String word;
    private String audioFile = null;
    private ReferencedMediaPlayer audioPlayer = null;
    private boolean audioPrepared = false;
    public List<DictionaryDefinitions$PartsOfSpeech> partsOfSpeech = null;

    /**
     * -1 means the response had no rarity; a null etymology or sentence likewise means that key
     * was absent.
     */
    private float rarity = -1f;
    private String etymology = null;
    private String sentence = null;

    /**
     * Defaults kept when there is no leaderboard block: -1 id and score, empty name.
     */
    private long topScoreUserId = -1;
    private int topScore = -1;
    private String topScoreUserName = "";

    public DictionaryDefinitions(JSONObject dictionary, String word) {
        try {
            // optString gives an empty string for a missing key, which stripTags returns as empty.
            this.entryRich = stripTags(dictionary.optString("entry_rich"));
            this.pronunciationIpa = stripTags(dictionary.optString("pronunciation_ipa"));

            JSONObject leaderboard = dictionary.optJSONObject("leaderboard");
            if (leaderboard != null) {
                JSONObject topScorerObj = leaderboard.optJSONObject("top_scorer");
                if (topScorerObj != null) {
                    JSONObject topScoreUserObj = topScorerObj.optJSONObject("user");
                    if (topScoreUserObj != null) {
                        String topScoreFirstName = topScoreUserObj.optString("first_name", null);
                        String topScoreLastName = topScoreUserObj.optString("last_name", null);
                        String topScoreFullName = topScoreUserObj.optString("name", null);
                        // getLong throws JSONException if id is missing or not numeric; that skips
                        // all later parsing, including audio and definitions, through the catch
                        // below.
                        long topScoreUserId = topScoreUserObj.getLong("id");

                        User topScoreUser = null;
                        // The cached user is consulted only when the response lacks a usable first
                        // name.
                        try {
                            topScoreUser = Words2Application.getInstance()
                                    .getUserCenter()
                                    .getUser(topScoreUserId);
                        } catch (UserNotFoundException e) {
                            // User not cached; fall back to the names from the response
                        }

                        // The literal text "null" counts as no name. With both names present the
                        // result is the first name, a space, the last name passed through
                        // StringUtils.firstLetterUpper, and a period.
                        if (!TextUtils.isEmpty(topScoreFirstName) && !topScoreFirstName.equalsIgnoreCase("null")) {
                            if (!TextUtils.isEmpty(topScoreLastName) && !topScoreLastName.equalsIgnoreCase("null")) {
                                this.topScoreUserName =
                                        String.format("%s %s.", topScoreFirstName,
                                                StringUtils.firstLetterUpper(topScoreLastName));
                            } else {
                                this.topScoreUserName = topScoreFirstName;
                            }
                        } else {
                            // Without a first name, use the cached user's display name if the
                            // lookup succeeded, otherwise derive one from the full name through
                            // UserUtils with argument 3.
                            if (topScoreUser != null) {
                                this.topScoreUserName = topScoreUser.getObfuscatedDisplayName();
                            } else {
                                this.topScoreUserName = UserUtils.obfuscateName(topScoreFullName, 3);
                            }

                        }
                        // Reads the same id already fetched by getLong, so it is reached only when
                        // that call succeeded.
                        this.topScoreUserId = topScoreUserObj.optLong("id");
                    }
                    // Set whenever top_scorer exists, even without a user object; optInt yields 0
                    // when score is absent.
                    this.topScore = topScorerObj.optInt("score");
                }
            }

            this.audioFile = dictionary.optString("audio_file");
            // A missing key, an empty string or the literal "null" all leave audioFile null, which
            // hasAudio and startPronunciation rely on.
            if (TextUtils.isEmpty(this.audioFile) || "null".equals(this.audioFile)) {
                this.audioFile = null;
            }

            JSONObject definitions = dictionary.optJSONObject("definitions");
            if (definitions != null) {
                Iterator<String> posKeysIter = definitions.keys();
                ArrayList<String> posKeys = new ArrayList<String>();
                while (posKeysIter.hasNext()) {
                    posKeys.add(posKeysIter.next());
                }

                // Keys arrive in JSONObject iteration order; reorder gives them a fixed display
                // order.
                posKeys = reorder(posKeys);
                final int posKeysCnt = posKeys.size();
                if (posKeysCnt > 0) {
                    this.partsOfSpeech = new ArrayList<DictionaryDefinitions$PartsOfSpeech>();

                    for (int i = 0; i < posKeysCnt; i++) {
                        String posKey = posKeys.get(i);
                        JSONArray defArray = definitions.optJSONArray(posKey);
                        if (defArray != null) {
                            DictionaryDefinitions$PartsOfSpeech part = new DictionaryDefinitions$PartsOfSpeech(this);

                            part.partOfSpeech = posKey;

                            final int defArrayLength = defArray.length();
                            for (int defIdx = 0; defIdx < defArrayLength; defIdx++) {
                                // Blank entries are skipped and a part left with no definitions is
                                // not added. partsOfSpeech stays null when definitions is absent
                                // or has no keys, and may end up an empty list if every part is
                                // blank.
                                if (!TextUtils.isEmpty(defArray.optString(defIdx))) {
                                    part.definitions.add(defArray.getString(defIdx));
                                }
                            }

                            if (!part.definitions.isEmpty()) {
                                this.partsOfSpeech.add(part);
                            }
                        }
                    }
                }
            }

            if (dictionary.has("rarity")) {
                // Guarded by has(), so a present but non-numeric value falls back to -1.
                this.rarity = (float) dictionary.optDouble("rarity", this.rarity);
            }

            if (dictionary.has("etymology")) {
                this.etymology = dictionary.optString("etymology");
            }

            if (dictionary.has("example")) {
                this.sentence = dictionary.optString("example");
            }
        } catch (JSONException ex) {
            // Reported, not rethrown, so the object is still built with whatever fields were
            // parsed before the failure.
            Words2Application.getInstance().caughtException(ex);
        }

        // Set outside the try so the word is kept even when parsing fails.
        this.word = word;
    }

    public String getWord() {
        return this.word;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.audioPrepared = true;
        this.startPronunciation();
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getAudioHttp() {
        return this.audioFile;
    }

    public boolean hasAudio() {
        return this.audioFile != null;
    }

    public void release() {
        this.releasePlayer();
    }

    private void releasePlayer() {
        if (this.audioPlayer != null) {
            try {
                // Cleared together with nulling the player so the next startPronunciation builds a
                // fresh one.
                this.audioPrepared = false;
                this.audioPlayer.release();
                this.audioPlayer = null;
            } catch (Exception e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    /**
     * Two phases: the first call builds and prepares a player, and playback starts later from
     * onPrepared. A call made while preparation is pending does nothing, because the player exists
     * but is not prepared. With no audio URL nothing happens.
     */
    public void startPronunciation() {
        if (this.audioPlayer == null) {
            if (this.audioPlayer == null) {
                String pronouncePath = this.getAudioHttp();

                if (pronouncePath != null) {
                    boolean prepared = false;
                    try {
                        this.audioPlayer = new ReferencedMediaPlayer();
                        this.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        this.audioPlayer.setDataSource(pronouncePath);
                        this.audioPlayer.setOnPreparedListener(this);
                        this.audioPlayer.prepareAsync();
                        prepared = true;

                    } catch (Exception ex) {
                    }

                    // A failure anywhere in setup releases the partly built player, so a later
                    // call retries from scratch.
                    if (!prepared) {
                        this.releasePlayer();
                    }
                }
            }
        } else if (this.audioPrepared) {
            this.audioPlayer.start();
        }
    }

    public void stopPronunciation() {
        // Acts only while audio is playing; a player that has finished or is still preparing is
        // kept until release.
        if (this.audioPlayer != null && this.audioPlayer.isPlaying()) {
            this.audioPlayer.stop();
            this.releasePlayer();
        }
    }

    /**
     * Replaces each shortest-match tag with a space, e.g. "<b>cat</b>" becomes " cat "; null or
     * empty input yields an empty string.
     */
    private static String stripTags(String s) {
        String newStr = "";
        if (!TextUtils.isEmpty(s)) {
            final Pattern REMOVE_TAGS = Pattern.compile("<.*?>");
            Matcher m = REMOVE_TAGS.matcher(s);
            StringBuffer sb = new StringBuffer(s.length());
            while (m.find()) {
                m.appendReplacement(sb, " ");
            }
            m.appendTail(sb);
            newStr = sb.toString();
        }

        return newStr;
    }

    /**
     * Result order: keys from PARTS_OF_SPEECH_ORDER in that order, then unmatched keys in their
     * original order, then EXTRA_SECTIONS keys in that order. Example: [Origin, zzz, verb, noun]
     * becomes [noun, verb, zzz, Origin]. Matched keys are removed from the list passed in.
     */
    public ArrayList<String> reorder(ArrayList<String> list) {
        ArrayList<String> sortChunk = new ArrayList<String>();
        ArrayList<String> sortChunk2 = new ArrayList<String>();

        for (int i = 0; i < PARTS_OF_SPEECH_ORDER.length; i++) {
            String wort = PARTS_OF_SPEECH_ORDER[i];
            if (list.contains(wort)) {
                sortChunk.add(wort);
                list.remove(wort);
            }
        }

        for (int i = 0; i < EXTRA_SECTIONS.length; i++) {
            String wort = EXTRA_SECTIONS[i];
            if (list.contains(wort)) {
                sortChunk2.add(wort);
                list.remove(wort);
            }
        }

        sortChunk.addAll(list);
        sortChunk.addAll(sortChunk2);

        return sortChunk;
    }

    public float getRarity() {
        return this.rarity;
    }

    public String getEtymology() {
        return this.etymology;
    }

    public String getSentence() {
        return this.sentence;
    }

    public String getEntryRich() {
        return this.entryRich;
    }

    public String getPronunciationIpa() {
        return this.pronunciationIpa;
    }

    public long getTopScoreUserID() {
        return this.topScoreUserId;
    }

    public String getTopScoreUserName() {
        return this.topScoreUserName;
    }

    public int getTopScore() {
        return this.topScore;
    }

    /**
     * Null until startPronunciation has created a player, and null again after release.
     */
    public ReferencedMediaPlayer getAudioPronunciation() {
        return this.audioPlayer;
    }

    public List<DictionaryDefinitions$PartsOfSpeech> getPartsOfSpeech() {
        return this.partsOfSpeech;
    }

}
