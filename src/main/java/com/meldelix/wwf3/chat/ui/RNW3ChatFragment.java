/*
 * Shows the React Native "Conversation" component as a chat window for one user and game.
 * newInstance stores the component name and a launch-options bundle with the two ids in the
 * fragment arguments, and also records the ids in static fields. onCreateView wraps the view
 * produced by RNFragment in a no-header layout. It then rewrites the ids in the launch options
 * from the hosting activity's intent.
 */
package com.meldelix.wwf3.chat.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.wwf3.R;

/**
 * Fragment that contains the chat window
 */
public class RNW3ChatFragment extends RNFragment {
    /**
     * Set only by createLaunchOptions, so they keep the ids passed to newInstance, not the ones
     * later read from the intent.
     */
    static long lastUserId;
    static long lastGameId;

    public RNW3ChatFragment () {
        super();
    }

    /**
     * Bundle a userId and gameId in a launch options bundle for react native
     */
    private static Bundle createLaunchOptions(long userId, long gameId) {
        Bundle launchOptions = new Bundle();
        lastUserId = userId;
        lastGameId = gameId;
        launchOptions.putLong("userId", userId);
        launchOptions.putLong("gameId", gameId);
        return launchOptions;
    }

    /**
     * Layout params that fill the parent without margins
     */
    private static LinearLayout.LayoutParams createLayoutParams(final Resources res) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // All four margins are zero, so the result is a plain match-parent layout.
        float leftMargin = 0;
        float topMargin = 0;
        float rightMargin = 0;
        float bottomMargin = 0;
        layoutParams.setMargins(
               (int)leftMargin,
               (int)topMargin,
               (int)rightMargin,
               (int)bottomMargin);
        return layoutParams;
    }

    public static RNW3ChatFragment newInstance(long userId, long gameId) {
        RNW3ChatFragment fragment = new RNW3ChatFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", "Conversation");
        args.putBundle("arg_launch_options", createLaunchOptions(userId, gameId));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View reactNativeFragmentWrapperLayout = inflater.inflate(R.layout.fragment_react_native_no_header, container, false);
        final LinearLayout reactNativeLayout = (LinearLayout)reactNativeFragmentWrapperLayout.findViewById(R.id.fragment_react_native_root_layout);
        final View reactSuperView =  super.onCreateView(inflater, container, savedInstanceState);
        // A view can have only one parent, so the React view is detached from any previous parent
        // before addView, which would otherwise throw IllegalStateException.
        if (reactSuperView != null && reactSuperView.getParent() != null) {
            final ViewGroup group = (ViewGroup)reactSuperView.getParent();
            group.removeView(reactSuperView);
        }

        LinearLayout.LayoutParams layoutParams = createLayoutParams(getResources());
        if(reactSuperView != null) {
            reactNativeLayout.addView(reactSuperView, layoutParams);
        }
        Bundle launchOptions = null;
        Intent intent = null;

        if (getArguments() != null) {
            launchOptions = getArguments().getBundle("arg_launch_options");
        }

        if (getActivity() != null) {
            intent = getActivity().getIntent();
        }

        // Runs after super.onCreateView and changes the bundle stored in the arguments. Missing
        // extras become -1, so a fragment created with gameId 42 and launched by an intent without
        // CHAT_GAME_ID ends up with gameId -1.
        if (launchOptions != null && intent != null) {
            launchOptions.putLong("userId", intent.getLongExtra("CHAT_OPPONENT_ID", -1));
            launchOptions.putLong("gameId", intent.getLongExtra("CHAT_GAME_ID", -1));
        }

        return reactNativeFragmentWrapperLayout;
    }

}
