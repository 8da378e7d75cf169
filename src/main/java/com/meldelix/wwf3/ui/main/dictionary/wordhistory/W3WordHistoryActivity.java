/*
 * Shows a word history that the caller passes as a JSON string extra, with the word of the day at
 * the top. onCreate parses the JSON and adds one row per played word to a container, newest entry
 * first. Each row shows the word, the entry's score on its first word, and the player's avatar.
 * Tapping a row or the word-of-the-day panel calls returnWordToDictionary. That method hands the
 * word back as an activity result and closes the screen.
 */
package com.meldelix.wwf3.ui.main.dictionary.wordhistory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDay;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3WordHistoryActivity extends Words2UXBaseActivity {
    /**
     * Raw JSON array text read from the "DICTIONARY_WORD_HISTORY" extra; onCreate is the only
     * place that reads it.
     */
    private String wordHistoryData;

    @BindView(R.id.word_history_header)
    public HeaderWithBack mHeader;

    @BindView(R.id.word_history_container)
    LinearLayout mWotdContainer;

    @BindView(R.id.word_history_wotd_word)
    public TextView mWordOfTheDay;

    @BindView(R.id.dictionary_word_history_title)
    TextView mWordHistoryTitle;

    @BindView(R.id.dictionary_word_history_subtitle)
    TextView mWordHistorySubtitle;

    /**
     * Set in onCreate from WordOfTheDayController; when it is null the header word stays unset and
     * taps on the panel do nothing.
     */
    private WordOfTheDay wordOfTheDay;

    /**
     * Called through the debounced listener in W3WordHistoryActivity_ViewBinding, so rapid double
     * taps do not finish the activity twice.
     */
    @OnClick({R.id.dictionary_wotd})
    public void onWordOfTheDayClicked() {
        if (wordOfTheDay != null) {
            returnWordToDictionary(wordOfTheDay.getWord());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the inflated hierarchy and the code below uses them at once.
        super.onCreate(bundle);
        setContentView(R.layout.words3_word_history_container);
        ButterKnife.bind(this);
        mHeader.setHeaderBackgroundColor(R.color.dictionary_header_color);
        UIUtils.setStatusBarColor(this, R.color.status_bar_color);
        mHeader.setTitle(this.getString(R.string.dictionary_title));
        wordOfTheDay = WordOfTheDayController.getWordOfTheDay(this);
        if (wordOfTheDay != null) {
            mWordOfTheDay.setText(wordOfTheDay.getWord());
        }

        // Expected shape: an array of objects, each with "score", "userId" and a "words" array; if
        // the extra is missing, the container stays empty.
        wordHistoryData = getIntent().getStringExtra("DICTIONARY_WORD_HISTORY");
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        try {
            if (wordHistoryData != null) {
                JSONArray allHistoryObject = new JSONArray(wordHistoryData);
                int allHistoryCount = allHistoryObject.length();
                // An empty array shows a single placeholder cell instead of rows.
                if (allHistoryCount == 0) {
                    LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.words3_word_history_null_cell, null, false);
                    mWotdContainer.addView(linearLayout);
                }
                // Walks from the last element to the first, so the last entry is shown at the top;
                // with three entries, rows are added for indices 2, 1, 0.
                for (int i = allHistoryCount - 1; i >= 0; i--) {
                    JSONObject individualWordHistoryObj = allHistoryObject.optJSONObject(i);
                    // optInt yields 0 when "score" is absent, so a missing score is treated as a
                    // normal, non-negative entry.
                    int score = individualWordHistoryObj.optInt("score");
                    // A negative score marks a word-of-the-day entry; if any entry is negative,
                    // the subtitle is hidden and the title becomes the word-of-the-day string.
                    if (score < 0) {
                        mWordHistorySubtitle.setVisibility(View.INVISIBLE);
                        mWordHistoryTitle.setText(this.getString(R.string.word_of_the_day));
                    }
                    int userID = individualWordHistoryObj.optInt("userId");
                    JSONArray currentHistoryObject = individualWordHistoryObj.optJSONArray("words");
                    int wordCount = currentHistoryObject.length();
                    // Each string in "words" becomes its own row, in array order.
                    for (int j = 0; j < wordCount; j++) {
                        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.words3_word_history_cell, null, false);
                        TextView textView = (TextView) relativeLayout.findViewById(R.id.word_history_score);
                        TextView wordView = (TextView) relativeLayout.findViewById(R.id.word_history_cell_word);
                        wordView.setText(currentHistoryObject.getString(j));
                        // Only the entry at the top of the list gets the highlight colour, and
                        // only when its score is non-negative; every word of that entry is
                        // coloured.
                        if ((i == allHistoryCount - 1) && (score >= 0)) {
                            textView.setTextColor(this.getResources().getColor(R.color.words3_word_history_selected));
                            wordView.setTextColor(this.getResources().getColor(R.color.words3_word_history_selected));
                        }
                        AvatarView avatarView = (AvatarView) relativeLayout.findViewById(R.id.word_history_avatarview);
                        // Word-of-the-day rows drop the avatar entirely and indent the word by a
                        // fixed margin instead.
                        if (score < 0) {
                            avatarView.setVisibility(View.GONE);
                            ((ViewGroup.MarginLayoutParams) wordView.getLayoutParams()).setMarginStart(Words2UXMetrics.wordHistoryWordMargin);
                        } else {
                            // Only the first word of an entry carries the score and a loaded
                            // avatar; the entry's later words get a hidden placeholder avatar.
                            if (j == 0) {
                                textView.setText(Integer.toString(score));
                                try {
                                    // If the user center has no user for the id, the exception is
                                    // caught and the row keeps its word and score but loads no
                                    // avatar.
                                    User user = Words3Application.getInstance().getUserCenter().getUser(userID);
                                    relativeLayout.findViewById(R.id.textview_common_section_entry_normal_avatar_letter);
                                    SoloSeriesActiveGameManager soloSeriesActiveGameManager = Words3Application.getInstance().getWords3DxComponent().provideSoloSeriesActiveGameManager();
                                    String avatarUrl = user.getProfilePictureURL();
                                    String name = StringUtils.firstLetterUpper(user.getName());
                                    // For a solo-series bot, the current game's bot picture and
                                    // name replace the stored profile values, each only when it is
                                    // non-null.
                                    if (soloSeriesActiveGameManager.isSoloSeriesBot(user.getUserId())) {
                                        String tmpName = soloSeriesActiveGameManager.getCurrentGameBotUrl();
                                        if (tmpName != null) {
                                            avatarUrl = tmpName;
                                        }
                                        tmpName = soloSeriesActiveGameManager.getCurrentGameBotName();
                                        if (tmpName != null) {
                                            name = StringUtils.firstLetterUpper(tmpName);
                                        }
                                    }

                                    avatarView.loadAvatar(AvatarViewData.builder()
                                            .userId(user.getUserId())
                                            .avatarUrl(avatarUrl)
                                            .avatarWidth(Words3UXMetrics.wordsPlayedAvatarTile)
                                            .avatarHeight(Words3UXMetrics.wordsPlayedAvatarTile)
                                            .letterText(name)
                                            .build());
                                } catch (UserNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                avatarView.setBackgroundResource(R.drawable.avatar_words_played);
                                // INVISIBLE rather than GONE keeps the avatar's space, so later
                                // words of an entry line up under the first one.
                                avatarView.setVisibility(View.INVISIBLE);
                                RelativeLayout.LayoutParams avateraViewLayoutParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
                                avateraViewLayoutParams.setMargins(Words3UXMetrics.wordsPlayedAvatarMargin, Words3UXMetrics.wordsPlayedAvatarMargin, Words3UXMetrics.wordsPlayedAvatarMargin, Words3UXMetrics.wordsPlayedAvatarMargin);
                                avatarView.setLayoutParams(avateraViewLayoutParams);
                            }
                        }

                        // The listener reads the word from the row's text view at click time and
                        // passes it back to the dictionary.
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String word = wordView.getText().toString();
                                returnWordToDictionary(word);
                            }
                        });
                        mWotdContainer.addView(relativeLayout);
                    }
                }
            }
        } catch (JSONException e) {
            // On a parse error, rows added before the failure stay on screen and the rest are
            // skipped.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.button_headerwithback_back)
    public void back() {
        this.onBackPressed();
    }

    /**
     * Null or empty words are ignored. Otherwise the word goes into the "WORD_HISTORY_WORD" extra
     * with result code 2 and the activity finishes. The receiving screen must check that code and
     * key.
     */
    final void returnWordToDictionary(String word) {
        if (!TextUtils.isEmpty(word)) {
            Intent data = new Intent(this, W3DictionaryActivity.class);
            data.putExtra("WORD_HISTORY_WORD", word);
            setResult(2, data);
            finish();
        }
    }

    /**
     * No fragment is hosted; the screen is built directly in onCreate.
     */
    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }
}
