/*
 * Base for app fragments that adds deduplicated dialog display, lifecycle bookkeeping, keyboard
 * helpers and string lookups that tolerate a missing context. Dialogs go through
 * showDialog(dialog, executePending), which records each tag in pendingDialogTags and commits the
 * transaction. The pendingTransactions runnable then clears those tags and flushes the manager,
 * either at once or through a main-thread handler post. showAlertDialog builds an alert and routes
 * it into the same path.
 */
package com.meldelix.words2.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.olddialogs.DialogIdDialogFragment;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment$Builder;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.IFragmentListener;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class Words2UXBaseFragment extends com.meldelix.words2.ui.common.Words2UXBaseFragment implements NewAlertDialogFragment.INewAlertDialogFragmentListener {
    private static DLog.DLogCategory logCategory;
    private static String simpleName;
    /**
     * Shared across all instances: each onStart adds one and each onStop removes one, so two
     * started fragments with one then stopped leave it at 1.
     */
    protected static int startedCount;
    private IFragmentListener fragmentListener;
    /**
     * Bound to the main looper, so posted flushes of pending transactions run on the UI thread
     * whichever thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created = false;
    private boolean entered = false;
    /**
     * Tags of dialogs committed but not yet flushed; this blocks a second add of the same tag
     * before the fragment manager can find the first.
     */
    private final HashSet<String> pendingDialogTags = new HashSet<String>();
    /**
     * Flushes queued fragment transactions only while attached; once the fragment is removed or
     * has no manager, the posted run flushes nothing.
     */
    private final Runnable pendingTransactions = new Runnable() {
        @Override
        public void run() {
            // Tags are cleared before the attachment check, so even a run that flushes nothing
            // lets each dialog id be shown again.
            Words2UXBaseFragment.this.pendingDialogTags.clear();
            if (!Words2UXBaseFragment.this.isAdded() || Words2UXBaseFragment.this.getFragmentManager() == null) {
                return;
            }
            Words2UXBaseFragment.this.getFragmentManager().executePendingTransactions();
        }
    };

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseFragment;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/Words2UXBaseFragment;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/common/Words2UXBaseFragment;-><clinit>()V");
        }
    }

    /**
     * Does nothing while detached, and any flush it triggers is deferred to the main-thread
     * handler.
     */
    public void showDialog(DialogIdDialogFragment dialog) {
        if (isAdded()) {
            showDialog(dialog, false);
        }
    }

    @Deprecated
    public DialogFragment createDialog(int id) {
        return null;
    }

    /**
     * Each null argument leaves that part of the alert unset; the finished alert is shown on the
     * UI thread, and only if the fragment is added at that moment.
     */
    public void showAlertDialog(int id, String title, String message, String positiveButtonText, String neutralButtonText, String negativeButtonText) {
        NewAlertDialogFragment$Builder builder = new NewAlertDialogFragment$Builder(getActivity(), id);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText);
        }
        if (neutralButtonText != null) {
            builder.setNeutralButton(neutralButtonText);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText);
        }
        final NewAlertDialogFragment alert = builder.create();
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                Words2UXBaseFragment.this.showAlertFragment(alert);
            }
        });
    }

    private void showAlertFragment(NewAlertDialogFragment alert) {
        showDialog(alert);
    }

    @Override
    public void onDialogCanceled(int dialogId) {
    }

    @Override
    public void onPositiveButtonClicked(int dialogId, String letterIndex) {
    }

    @Override
    public void onNeutralButtonClicked(int dialogId, String letterIndex) {
    }

    @Override
    public void onNegativeButtonClicked(int dialogId, String letterIndex) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void destroyAdViews() {
    }

    /**
     * Adds the dialog only if no fragment already carries its tag and the tag is not pending. For
     * example, id 5 gives tag "dialog5", and a second call before the flush is refused by the set
     * even though the asynchronous commit has not yet made the first one findable. With no
     * fragment manager nothing happens.
     */
    public void showDialog(DialogIdDialogFragment dialog, boolean executePending) {
        if (getFragmentManager() != null) {
            if (getFragmentManager().findFragmentByTag("dialog" + dialog.getDialogId()) == null
                    && this.pendingDialogTags.add("dialog" + dialog.getDialogId())) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(dialog, "dialog" + dialog.getDialogId());
                ft.commitAllowingStateLoss();
                executePendingFragmentTransactions(executePending);
            }
        }
    }

    @Override
    public Context getContext() {
        // Gives the application context rather than the activity, and falls back to the
        // application instance when detached.
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getApplicationContext();
        }
        return Words2Application.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so isCreated already reports true while the superclass runs;
        // it is never reset.
        this.created = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Words2Application.getInstance().monitorForLeak(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // destroyAdViews is a no-op here; subclasses that override it lose their ad views on each
        // resume while ads are switched off.
        if (!Words2Application.getInstance().shouldShowAds()) {
            destroyAdViews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startedCount++;
    }

    @Override
    public void onStop() {
        super.onStop();
        startedCount--;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept only when the host activity implements IFragmentListener; onDetach clears it, so
        // getFragmentListener gives null outside attachment or for other hosts.
        if (activity instanceof IFragmentListener) {
            this.fragmentListener = (IFragmentListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.fragmentListener = null;
    }

    public IFragmentListener getFragmentListener() {
        return this.fragmentListener;
    }

    /**
     * Returns an empty string instead of looking up the resource when getContext gives null.
     */
    public String getSafeString(int id) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(id);
    }

    public String getSafeString(int id, Object... params) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(id, params);
    }

    /**
     * True flushes now on the calling thread; false queues the same runnable on the main looper.
     */
    protected void executePendingFragmentTransactions(boolean executePending) {
        if (executePending) {
            this.pendingTransactions.run();
        } else {
            this.handler.post(this.pendingTransactions);
        }
    }

    protected boolean isCreated() {
        return this.created;
    }

    public void onLeaveFragment() {
        this.entered = false;
    }

    public void onEnterFragment() {
        this.entered = true;
    }

    public boolean inFragment() {
        return this.entered;
    }

    static void initStaticFields() {
        logCategory = DLog.newCategory("WORDS2_BASE_OBJECT");
        simpleName = Words2UXBaseFragment.class.getSimpleName();
    }

    public void hideSoftKeyboard() {
        // Needs the fragment's view for its window token; without a view it does nothing.
        if (getView() != null) {
            ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(View parentView) {
        // Shows the keyboard for the first focusable view that currently holds focus; if none
        // does, nothing happens.
        ArrayList<View> views = parentView.getFocusables(View.FOCUS_DOWN);
        int size = views.size();
        for (int i = 0; i < size; i++) {
            if (views.get(i).hasFocus()) {
                ((InputMethodManager) getContext().getSystemService("input_method")).showSoftInput(views.get(i), 0);
                return;
            }
        }
    }
}
