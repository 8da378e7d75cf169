/*
 * Animation timings and sizes shared by the UI. All are fixed numbers except the bar graph time,
 * which is read from an integer resource when the class loads.
 */
package com.meldelix.wwf3;

public class Words2AnimConstants {

    /**
     * Read once when the class initializes. Words2Application.getInstance must therefore return
     * the running application by the first use of SIMPLE_BAR_GRAPH_ANIM_TIME, or the resource
     * lookup below fails. The literal int and float constants are compile-time constants, so
     * reading them alone does not trigger this.
     */
    private static Words2Application app = Words2Application.getInstance();

    public static final int SIMPLE_BAR_GRAPH_ANIM_TIME = app.getResources().getInteger(R.integer.simple_bar_graph_anim_time);
    public static final int WTL_BAR_ANIM_TIME = 1000;

    public static final int DEFAULT_NUMBER_ANIM_TIME = 400;

    public static final int STATS_WORD_LINEAR_DELAY = 50;

    public static final int LINE_GRAPH_FRAME_DELAY = 30;

	public static final float JQXZ_DELTA_HEIGHT = -0.15f;

    public static final int UNREAD_CHAT_DELAY_BEFORE_REPEAT_ANIMATION = 2000;
    public static final int UNREAD_CHATS_NUMBER_OF_SHAKES = 3;
    public static final int UNREAD_CHAT_ROTATION_AMOUNT = 9;
    public static final int UNREAD_CHAT_NUMBER_OF_ROTATION_PARTS = 4;
    public static final float UNREAD_CHAT_ORIGINAL_ROTATION = 0.0f;
    public static final int UNREAD_CHAT_ROTATION_TIME_IN_MILLIS = 31;
    public static final int UNREAD_CHAT_ANIMATION_START_OFFSET = 0;
    public static final float UNREAD_CHAT_SCALE_AMOUNT = 1.04f;
    public static final int UNREAD_CHAT_ORIGINAL_SCALE = 1;
    public static final int RING_ANIMATION_DURATION = 1500;
}
