/*
 * Replays a short vertical drag on a plain 100 by 400 px View through the view's own touch
 * dispatch, and reads what the SwipeDismissView's listener was last told.
 */
package com.meldelix.words2.common.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissViewTest {
    @Test
    public void anUpwardFlingSnapsTheViewBackAndADownwardOneDismissesIt() {
        // A delta of 0 requires the exact value.
        assertEquals(0f, fling(-40), 0f);
        assertEquals(1f, fling(40), 0f);
    }

    /** A finger down, moved by step px three times 10 ms apart, lifted; returns the last amount dismissed told. */
    private static float fling(int step) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 400);
        float[] amount = new float[1];
        // The instance is not kept; the events below reach it only through the view.
        new SwipeDismissView(view, view, new SwipeDismissView.OnSwipeDismissListener() {
            public void onDismiss() {}
            public void onAmountDismissed(float movedTo) { amount[0] = movedTo; }
        });
        for (int i = 0; i < 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // For a step of 40, the y values are 200, 240, 280, 320 and 320 at 0 to 40 ms. The
            // lift repeats the last position, so the whole drag is 120 px.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, action, 50, 200 + step * Math.min(i, 3), 0));
        }
        return amount[0];
    }
}
