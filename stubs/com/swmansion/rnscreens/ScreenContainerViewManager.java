// Stands in for react-native-screens' screen container view manager (npm ships it as source only): a plain container view.
package com.swmansion.rnscreens;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class ScreenContainerViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNSScreenContainer";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new FrameLayout(reactContext);
    }
}
