/*
 * Fragment base that hosts a React Native component named in its arguments, using a root view
 * shared through RNHelper. onCreate injects dependencies and reads the component name and launch
 * options. onCreateView fetches or creates the root view, and onResume registers once for React
 * context events. onDestroy unmounts the view and unregisters the listener.
 */
package com.meldelix.words2.reactnative;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.FragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;

import javax.inject.Inject;

public abstract class RNBaseFragment<Presenter extends FragmentPresenter> extends MvpFragment<Presenter>
        implements ReactInstanceManager.ReactInstanceEventListener, FragmentView {

    @Inject
    Words2Application application;

    @Inject
    RNHelper rnHelper;

    ReactInstanceManager reactInstanceManager;

    private String componentName;
    private Bundle launchOptions;
    private ReactRootView reactRootView;
    private ReactContext reactContext;
    private boolean listenerAttached;

    private boolean shouldUpdateProps;

    protected abstract void buildObjectGraph();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, because the rnHelper used there is an injected field.
        buildObjectGraph();

        reactInstanceManager = rnHelper.getReactInstanceManager();

        if (getArguments() != null) {
            componentName = getArguments().getString("arg_component_name");
            launchOptions = getArguments().getBundle("arg_launch_options");
        }

        // Missing arguments or a missing name fail here, before the root view is ever requested by
        // name.
        if (componentName == null) {
            throw new IllegalStateException("Cannot loadApp if component name is null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // shouldUpdateProps is read here, so setShouldUpdateProps only takes effect if it is
        // called before the view is created.
        reactRootView = rnHelper.getOrCreateReactRootView(RNHelper.ReactRootViewContainerType.FRAGMENT, componentName, launchOptions, shouldUpdateProps);

        // Only the first view creation captures the current context, which can still be null
        // before React has started; onReactContextInitialized fills it in later. App properties
        // are sent only on that first pass.
        if (reactContext == null) {
            this.reactContext = reactInstanceManager.getCurrentReactContext();

            rnHelper.sendAppProperties();
        }

        return reactRootView;
    }
    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            rnHelper.onResume(getActivity());
        }

        // The flag stops repeated resumes from registering this listener more than once; onDestroy
        // clears it.
        if (!listenerAttached) {
            reactInstanceManager.addReactInstanceEventListener(this);
            listenerAttached = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unmounts by the same container type and component name used to obtain the view.
        rnHelper.unmountRootView(RNHelper.ReactRootViewContainerType.FRAGMENT, componentName);

        reactInstanceManager.removeReactInstanceEventListener(this);
        listenerAttached = false;
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        this.reactContext = context;
    }

    public void setShouldUpdateProps(boolean shouldUpdateProps) {
        this.shouldUpdateProps = shouldUpdateProps;
    }
}
