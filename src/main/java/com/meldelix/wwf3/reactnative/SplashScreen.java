package com.meldelix.wwf3.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meldelix.wwf3.R;

/**
 * The splash overlay shown over the React Native screen while it loads, with its loading spinner.
 */
public class SplashScreen extends FrameLayout {

    public SplashScreen(Context context) {
        super(context);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops and hides the loading spinner, if the overlay has one.
     */
    public void stopSpinner() {
        View spinner = findViewById(R.id.splash_spinner);
        if (spinner != null) {
            spinner.clearAnimation();
            spinner.setVisibility(View.GONE);
        }
    }
}
