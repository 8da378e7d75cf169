/*
 * Reads the simple bar graph animation time from application resources once, when this class
 * loads.
 */
package com.meldelix.words2;

import com.meldelix.wwf2.free.R;

public class Words2AnimConstants {
    private static Words2Application application = Words2Application.getInstance();
    public static final int animTime = application.getResources().getInteger(R.integer.simple_bar_graph_anim_time);
}
