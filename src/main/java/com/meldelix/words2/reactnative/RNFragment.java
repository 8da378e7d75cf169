package com.meldelix.words2.reactnative;

import android.app.Activity;
import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.presenter.FragmentPresenter;

/**
 * A fragment showing one React Native component, named in its arguments together with the launch
 * options handed to it. It has no presenter logic of its own: the React component drives the
 * screen.
 */
public class RNFragment extends RNBaseFragment<FragmentPresenter> {

    public static RNFragment create(String componentName, Bundle launchOptions) {
        return create(componentName, launchOptions, false);
    }

    /**
     * shouldUpdateProps hands the launch options to an already mounted root view again.
     */
    public static RNFragment create(String componentName, Bundle launchOptions, boolean shouldUpdateProps) {
        RNFragment fragment = new RNFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", componentName);
        args.putBundle("arg_launch_options", launchOptions);
        fragment.setArguments(args);
        fragment.setShouldUpdateProps(shouldUpdateProps);
        return fragment;
    }

    /**
     * Takes its collaborators straight from the application component.
     */
    @Override
    protected void buildObjectGraph() {
        application = Words2Application.getInstance();
        rnHelper = W2ComponentProvider.get().provideRNHelper();
        exceptionLogger = W2ComponentProvider.get().provideExceptionLogger();
        viewLifecycleRelay = new ViewLifecycleRelay();
        presenter = new FragmentPresenter() {
            @Override
            public Activity getActivity() {
                return RNFragment.this.getActivity();
            }

            @Override
            public void onEnterFragment() {
            }

            @Override
            public void onLeaveFragment() {
            }

            @Override
            public void onDestroy() {
            }
        };
    }
}
