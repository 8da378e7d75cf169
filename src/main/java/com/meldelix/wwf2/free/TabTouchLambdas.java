package com.meldelix.wwf2.free;

import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.ui.main.Words2UXActivity;

/**
 * Touch listener made by lambdaFactory$: hands a touch on a main screen tab to the activity.
 */
public final class TabTouchLambdas implements View.OnTouchListener {
    private final Words2UXActivity activity;
    private final View view;

    private TabTouchLambdas(Words2UXActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static View.OnTouchListener lambdaFactory$(Words2UXActivity activity, View view) {
        return new TabTouchLambdas(activity, view);
    }

    @Override
    public boolean onTouch(View button, MotionEvent event) {
        return Words2UXActivity.onTabTouch(activity, view, button, event);
    }
}
