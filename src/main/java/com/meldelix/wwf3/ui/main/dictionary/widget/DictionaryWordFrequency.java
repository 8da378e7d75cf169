/*
 * A vertical list of text rows, rebuilt from a DictionaryFrequencies map on each populateGraphView
 * call and sorted by value, highest first.
 */
package com.meldelix.wwf3.ui.main.dictionary.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * How often the looked-up word is played next to the words around it: one row per entry, most
 * frequent first, the looked-up word in bold.
 */
public class DictionaryWordFrequency extends LinearLayout {

    public DictionaryWordFrequency(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void populateGraphView(DictionaryFrequencies frequencies, String word) {
        // Clearing first makes repeat calls replace the rows instead of stacking them, and a null
        // map then leaves the view empty.
        removeAllViews();
        if (frequencies.getEntries() == null) {
            return;
        }
        List<Map.Entry<String, Float>> entries = new ArrayList<>(frequencies.getEntries().entrySet());
        // The sort is descending because rhs is compared first: values 0.2, 0.7, 0.5 give rows
        // 0.7, 0.5, 0.2. The sort is stable, so equal values keep the map's iteration order.
        Collections.sort(entries, (lhs, rhs) -> Float.compare(rhs.getValue(), lhs.getValue()));
        for (Map.Entry<String, Float> entry : entries) {
            TextView row = new TextView(getContext());
            row.setText(entry.getKey() + "  " + entry.getValue());
            // This is a case-sensitive exact match, and a null word bolds nothing.
            if (entry.getKey().equals(word)) {
                row.setTypeface(null, Typeface.BOLD);
            }
            addView(row);
        }
    }
}
