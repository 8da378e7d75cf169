package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge;

/**
 * The Words3 popup bridge: popups that React Native schedules but the native popup manager queues
 * with its own. It takes the same calls as the scheduled popup bridge, under its own module name.
 */
public class RNHybridPopupBridge extends RNScheduledPopupBridge {

    public interface IDelegate extends RNScheduledPopupBridge.IDelegate {
    }

    public RNHybridPopupBridge(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNHybridPopupBridge";
    }
}
