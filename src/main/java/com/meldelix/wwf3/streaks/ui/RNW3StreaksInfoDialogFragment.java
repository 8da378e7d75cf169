/*
 * Hosts the React Native component named StreaksInfoDialog inside a LinearLayout container and
 * passes it a user id and a game id as launch options. newInstance builds the fragment with a
 * component-name argument and a launch-options Bundle. onCreateView inflates the container, moves
 * the React view produced by the RNFragment superclass into it, and refreshes the two ids from the
 * host activity's intent. Several entry points are split into a wrapper and an Impl method: the
 * wrapper logs, checks the SDK flag through DexBridge, and either times the Impl call with
 * StartTimeStats or returns a placeholder instead.
 */
package com.meldelix.wwf3.streaks.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.wwf3.R;

public class RNW3StreaksInfoDialogFragment extends RNFragment
{
    /**
     * The host activity of this instance, set when onCreateViewImpl runs.
     */
    private Context activity;

    /**
     * Chaining through this(...) is the only way in Java to run code before super(). The
     * StartTimeStats it returns is carried into the private constructor, which stops the timer
     * once RNFragment's constructor has finished.
     */
    public RNW3StreaksInfoDialogFragment() {
        this(startConstructorMeasure());
    }

    private RNW3StreaksInfoDialogFragment(StartTimeStats startTimeStats) {
        super();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;-><init>()V");
    }

    // Logs construction and starts the SafeDK measurement before the superclass constructor runs.
    private static StartTimeStats startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;-><init>()V");
        // startMeasureIfSDKEnabled takes the SDK key and the constructor descriptor joined by a
        // vertical bar, whereas startMeasure takes them as two separate arguments.
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;-><init>()V");
        return instance;
    }

    // Returns a hidden placeholder view when the SDK is disabled.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        // With the SDK disabled, the fragment shows an empty GONE view and onCreateViewImpl never
        // runs, so no React view is attached and the launch options are not updated.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            View view = new View(getActivity());
            view.setVisibility(View.GONE);
            return view;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        // The measurement spans the whole Impl call, including the superclass's creation of the
        // React view.
        View view = onCreateViewImpl(inflater, group, bundle);
        instance.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->onCreateView(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;");
        return view;
    }

    public View onCreateViewImpl(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would attach it twice.
        final View inflate = layoutInflater.inflate(R.layout.fragment_react_native_dialog_container, viewGroup, false);
        activity = getActivity();
        final LinearLayout rootLayout = (LinearLayout) inflate.findViewById(R.id.fragment_react_native_root_layout);
        // RNFragment's own onCreateView supplies the React view. That view may already have a
        // parent, and a view with a parent can't be added to another, so it is detached first.
        final View reactView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (reactView != null && reactView.getParent() != null) {
            ((ViewGroup)reactView.getParent()).removeView(reactView);
        }
        final LinearLayout.LayoutParams layoutParams = createLayoutParams(getResources());
        // A null React view leaves the container empty, but the container is still returned.
        if (reactView != null) {
            rootLayout.addView(reactView, layoutParams);
        }
        // The ids are re-read from the host activity's intent and overwrite what newInstance
        // stored; an absent extra gives -1. Example: an intent with STREAKS_GAME_ID 42 and no
        // STREAKS_OPPONENT_ID sets gameId to 42 and userId to -1.
        if (this.getArguments() != null) {
            this.getArguments().getBundle("arg_launch_options").putLong("userId", intentGetLongExtra(getActivity().getIntent(), "STREAKS_OPPONENT_ID", -1L));
            this.getArguments().getBundle("arg_launch_options").putLong("gameId", intentGetLongExtra(getActivity().getIntent(), "STREAKS_GAME_ID", -1L));
        }
        return inflate;
    }

    private static LinearLayout.LayoutParams createLayoutParams(Resources resources) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->a(Landroid/content/res/Resources;)Landroid/widget/LinearLayout$LayoutParams;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The disabled path returns DexBridge.generateEmptyObject's result cast to
            // LayoutParams instead of building one.
            return (LinearLayout.LayoutParams) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout$LayoutParams;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->a(Landroid/content/res/Resources;)Landroid/widget/LinearLayout$LayoutParams;");
        LinearLayout.LayoutParams params = createLayoutParamsImpl(resources);
        instance.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->a(Landroid/content/res/Resources;)Landroid/widget/LinearLayout$LayoutParams;");
        return params;
    }

    private static LinearLayout.LayoutParams createLayoutParamsImpl(Resources resources)
    {
        // MATCH_PARENT in both directions, so the React view fills the root layout with zero
        // margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0,0,0,0);
        return layoutParams;
    }

    public static RNW3StreaksInfoDialogFragment newInstance(long userId, long gameId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->newInstance(JJ)Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the SDK disabled, no fragment is built here and no arguments are set; the
            // caller receives the cast result of generateEmptyObject.
            return (RNW3StreaksInfoDialogFragment) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->newInstance(JJ)Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;");
        RNW3StreaksInfoDialogFragment fragment = newInstanceImpl(userId, gameId);
        instance.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->newInstance(JJ)Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;");
        return fragment;
    }

    public static RNW3StreaksInfoDialogFragment newInstanceImpl(long userId, long gameId) {
        // The public no-arg constructor is used, so the constructor timing also runs for every
        // fragment made here.
        RNW3StreaksInfoDialogFragment fragment = new RNW3StreaksInfoDialogFragment();
        Bundle args = new Bundle();
        // onCreateViewImpl later looks up arg_launch_options by this exact key and edits that
        // Bundle in place, so renaming the key here breaks the id refresh.
        args.putString("arg_component_name", "StreaksInfoDialog");
        args.putBundle("arg_launch_options", createLaunchOptions(userId, gameId));
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private static Bundle createLaunchOptions(long userId, long gameId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->a(JJ)Landroid/os/Bundle;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The disabled path skips createLaunchOptionsImpl, so its two puts never happen.
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->a(JJ)Landroid/os/Bundle;");
        Bundle bundle = createLaunchOptionsImpl(userId, gameId);
        instance.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/RNW3StreaksInfoDialogFragment;->a(JJ)Landroid/os/Bundle;");
        return bundle;
    }

    private static Bundle createLaunchOptionsImpl(long userId, long gameId)
    {
        Bundle launchOptions = new Bundle();
        // The keys userId and gameId are the same ones onCreateViewImpl overwrites later.
        launchOptions.putLong("userId", userId);
        launchOptions.putLong("gameId", gameId);
        return launchOptions;
    }

    // Null-safe Intent.getLongExtra; yields 0 when there is no intent.
    public static long intentGetLongExtra(Intent intent, String name, long defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        if (intent == null) {
            return 0L;
        }
        return intent.getLongExtra(name, defaultValue);
    }
}
