/*
 * Hosts the settings fragment declared in its layout under a back header. onCreate injects, finds
 * the fragment, applies an optional scroll position and, on tablets, measures headerLeftBound
 * after the first layout. dispatchTouchEvent uses that bound to close the screen on a touch-down
 * to its left. onActivityResult sends Facebook request codes to FacebookManager and passes a
 * code-1 result back to the caller.
 */
package com.meldelix.words2.ui.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXSettingsActivity extends Words2UXBaseActivity implements View.OnTouchListener {

    private SettingsView settingsFragment;

    HeaderWithBack header;
    /**
     * Screen x below which a touch-down closes the screen. It stays 0 until measured on tablets,
     * so elsewhere no touch at x of 0 or more closes; a 1280-wide display with a 480-wide header
     * gives 800.
     */
    int headerLeftBound = 0;

    @Inject
    FacebookManager facebookManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first so facebookManager is set before any result can arrive.
        W2ComponentProvider.get().inject(this);

        setContentView(R.layout.activity_settings);
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings);

        header = (HeaderWithBack) findViewById(R.id.settings_header);
        // A tap anywhere on the header finishes the activity.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The default of 0 is never used, because the extra's presence is checked first.
        if (getIntent().hasExtra("scroll_to_item")) {
            settingsFragment.scrollToItem(getIntent().getIntExtra("scroll_to_item", 0));
        }

        if(Words2Application.getInstance().isTablet()) {
            // The header width is known only after layout, so the bound is computed on the first
            // global layout. The listener then removes itself, and later changes are handled by
            // onConfigurationChanged.
            header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int screenWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
                    headerLeftBound = screenWidth - header.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
                }
            }
            );

        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        // The fragment comes from the layout, so no fragment is created here.
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook SDK request codes go to the manager and skip this activity's own handling.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        } else {
            switch (requestCode) {
                // Request code 1 passes the result through to whoever started this activity, then
                // closes it.
                case 1:
                    setResult(resultCode, data);
                    finish();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // super runs first so the touch still reaches the views. Its return value is dropped, so
        // this method reports only whether the edge tap closed the screen.
        super.dispatchTouchEvent(ev);

        boolean consumed = false;

        // A touch left of the header's bound closes the screen
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            // With a bound of 800, a touch-down at x 300 goes back and one at x 900 does not.
            if(ev.getX() < headerLeftBound) {
                onBackPressed();
                consumed = true;
            }
        }

        return consumed;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recompute the header's left bound for the new display width
        if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            int screenWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
            headerLeftBound = screenWidth - header.getWidth();
        }
    }


}
