package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A word laid out as a row of letters, followed by its score.
 */
public class StatsWordLinear extends LinearLayout {

    public StatsWordLinear(Context context) {
        this(context, null);
    }

    public StatsWordLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Shows the word one letter a cell; padding extra empty cells after it. The score follows
     * only when showScore is set.
     */
    public void setWord(String word, int score, int padding, boolean showScore) {
        removeAllViews();
        for (int i = 0; i < word.length(); i++) {
            addLetter(String.valueOf(word.charAt(i)));
        }
        for (int i = 0; i < padding; i++) {
            addLetter("");
        }
        if (showScore) {
            TextView scoreView = new TextView(getContext());
            scoreView.setText(String.valueOf(score));
            scoreView.setPadding(getPaddingLeft(), 0, 0, 0);
            addView(scoreView);
        }
    }

    private void addLetter(String letter) {
        TextView letterView = new TextView(getContext());
        letterView.setText(letter);
        letterView.setGravity(Gravity.CENTER);
        addView(letterView);
    }
}
