/*
 * A horizontal row of two text views, name then score, built in code and filled from a
 * DictionaryDataCard.
 */
package com.meldelix.wwf3.ui.main.dictionary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.ui.main.dictionary.celldata.DictionaryDataCard;

/**
 * Shows who scored highest with the looked-up word, and the score.
 */
public class DictionaryHighestScoreWidget extends LinearLayout {
    private final TextView nameView;
    private final TextView scoreView;

    /**
     * The children are created here instead of being inflated, and they appear in the order they
     * are added: name on the left, score on the right.
     */
    public DictionaryHighestScoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        nameView = new TextView(context);
        scoreView = new TextView(context);
        addView(nameView);
        addView(scoreView);
    }

    /**
     * String.valueOf matters here, because an int passed to setText is read as a string resource
     * id.
     */
    public void setData(DictionaryDataCard dataCard) {
        nameView.setText(dataCard.getTopScoreUserName());
        scoreView.setText(String.valueOf(dataCard.getTopScore()));
    }
}
