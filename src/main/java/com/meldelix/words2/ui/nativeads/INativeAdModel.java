package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The ad source behind a NativeAdController: it loads and refreshes ads while started and not
 * paused, and builds the view of the current ad.
 */
public interface INativeAdModel {

    void setup(Activity activity, NativeAdController controller);

    void start();

    void stop();

    void pause();

    void resume();

    View getView(ViewGroup parent, View convertView);
}
