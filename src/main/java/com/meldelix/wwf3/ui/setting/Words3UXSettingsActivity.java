/*
 * Settings screen activity. onCreate injects dependencies, inflates the layout, finds the settings
 * fragment and the header, wires the back click, and can scroll the list to an item named in the
 * launching intent. On tablets, a one-time layout listener and onConfigurationChanged store in
 * headerOffset the gap between the display width and the header width. dispatchTouchEvent treats a
 * press inside that gap as a back request. onActivityResult sends Facebook results to the Facebook
 * manager and relays request code 1 to the caller.
 */
package com.meldelix.wwf3.ui.setting;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class Words3UXSettingsActivity  extends Words2UXBaseActivity implements View.OnTouchListener {

    /**
     * Pixel width of the area left of the header. It stays 0 unless a tablet layout pass or
     * configuration change sets it.
     */
    int headerOffset = 0;
    HeaderWithBack header;
    private SettingsView settingsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        W3ComponentProvider.get().inject(this);

        setContentView(R.layout.activity_settings);

        // The fragment found by this id is cast to W3SettingsFragment and used only through the
        // SettingsView interface.
        settingsView = (W3SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
        header = (HeaderWithBack) findViewById(R.id.settings_header);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if(view.getId() == R.id.button_headerwithback_back) {
                    onBackPressed();
                }
            }
        });

        if(getIntent().hasExtra("scroll_to_item")) {

            // The default of 0 is never used, because hasExtra was checked first.
            int itemToScrollTo = getIntent().getIntExtra("scroll_to_item", 0);
            settingsView.scrollToItem(itemToScrollTo);
        }

        if(Words2Application.getInstance().isTablet()) {
            // The header's width is not known until layout, so the offset is computed in a layout
            // callback. For example, a 1280 px display with an 800 px header gives headerOffset
            // 480.
            final ViewTreeObserver headerTreeObserver = header.getViewTreeObserver();
            headerTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public final void onGlobalLayout() {
                    int displayWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
                    headerOffset = displayWidth - header.getWidth();
                    // Removing the listener makes this a one-time measurement.
                    UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
                }
            });
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            W3ComponentProvider.get().provideFacebookManager().onActivityResult(requestCode, resultCode, data);
        } else {
            // Request code 1 passes its result code and data straight back to whoever started this
            // activity, then closes the activity.
            switch(requestCode) {
                case 1:
                    setResult(resultCode, data);
                    finish();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super runs first, so the views always receive the event, even when this method then
        // reports it as consumed.
        super.dispatchTouchEvent(ev);
        boolean consumeEvent = false;
        // A touch left of the settings panel closes the screen
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // With the 480 px example, a press at x 300 goes back, while a press at x 600 only
            // reaches the settings panel.
            if (ev.getX() < headerOffset) {
                onBackPressed();
                consumeEvent = true;
            }
        }
        return consumeEvent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Small tablets are skipped here, so they keep the offset from the first layout pass.
        if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            int displayWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
            headerOffset = displayWidth - header.getWidth();
        }
    }
}
