package com.meldelix.words2.reactnative.nativeview;

import android.support.v7.widget.RecyclerView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * React Native view manager for the native referrals cell: the view it hands to React Native is the
 * RecyclerView its delegate renders.
 */
public class RNTReferralsViewManager extends SimpleViewManager<RecyclerView> {

    /**
     * Renders the referrals cell for a React Native view.
     */
    public interface IDelegate {
        RecyclerView renderReferralsCell(ThemedReactContext themedReactContext);
    }

    private final IDelegate delegate;

    public RNTReferralsViewManager(IDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return "RNTReferralsView";
    }

    @Override
    protected RecyclerView createViewInstance(ThemedReactContext themedReactContext) {
        return delegate.renderReferralsCell(themedReactContext);
    }
}
