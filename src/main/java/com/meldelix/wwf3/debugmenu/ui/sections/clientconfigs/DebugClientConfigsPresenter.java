/*
 * A debug-menu text block that lists every client config key with its value, sorted by key. The
 * text is built once, at construction.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DebugClientConfigsPresenter extends DebugMenuTextViewPresenter {

    @Inject
    DebugClientConfigsPresenter() {
        super();
        // The key set is copied into a list so that it can be sorted. Collections.sort uses the
        // natural String order, which compares UTF-16 code units, so uppercase keys sort before
        // lowercase ones.
        List<String> sortedKeys = new ArrayList<>();
        for (String key : Words2Config.getValues().keySet()) {
            sortedKeys.add(key);
        }
        Collections.sort(sortedKeys);

        StringBuilder builder = new StringBuilder();
        // Each key becomes "key : value" followed by a blank line. For example, keys b and a with
        // values 2 and 1 produce "a : 1\n\nb : 2\n\n", ending with a trailing blank line.
        for (String key : sortedKeys) {
            builder.append(key);
            builder.append(" : ");
            builder.append(Words2Config.getValue(key));
            builder.append("\n\n");
        }

        // This class sets the text only in its constructor. Config values that change later do not
        // appear until a new presenter is built.
        setText(builder.toString());
    }
}
