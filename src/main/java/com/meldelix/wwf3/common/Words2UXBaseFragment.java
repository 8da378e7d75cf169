/*
 * Adds shared fragment behaviour on top of the words2 base fragment. It shows dialogs through the
 * FragmentManager, keeps a listener from the activity, tracks visibility and started counts, and
 * reads strings and the keyboard without a null context. Dialogs are added under the tag "dialog"
 * plus their id, and the transaction is either executed at once or posted to a main-looper
 * Handler. getContext() returns the application context and falls back to the Words2Application
 * singleton when detached; the string and keyboard helpers depend on this. The dialog button
 * callbacks, createDialog() and destroyAdViews() are empty defaults for subclasses.
 */
package com.meldelix.wwf3.common;

import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment$Builder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.olddialogs.DialogIdDialogFragment;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.IFragmentListener;

import java.util.ArrayList;

/**
 * An abstract base class to take care of functionality common to most fragments.
 *
 */
public abstract class Words2UXBaseFragment extends com.meldelix.words2.common.Words2UXBaseFragment implements NewAlertDialogFragment.INewAlertDialogFragmentListener {

    private final static DLog.DLogCategory logCategory = DLog.newCategory("WORDS2_BASE_OBJECT");
    public static final String DIALOG = "dialog";
    private static final String tag = Words2UXBaseFragment.class.getSimpleName();

    /**
     * Shared by all instances: onStart() adds one and onStop() takes one away, so this counts
     * fragments of this type that are currently started.
     */
    protected static int startedFragments;

    /**
     * Bound to the main looper, so posted transaction flushes run on the UI thread after the
     * current message finishes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IFragmentListener fragmentListener;
    private boolean created = false;

    private boolean fragmentVisible = false;

    /**
     * When posted, this runs later, by which time the fragment may be detached and
     * getFragmentManager() may return null, hence the check.
     */
    private final Runnable executePendingRunnable = new Runnable() {
        @Override
        public void run() {
            final FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            fragmentManager.executePendingTransactions();
        }
    };

    public void showDialog(DialogIdDialogFragment dialogFragment) {
        // Skips the dialog when the fragment is not added; otherwise it posts the flush instead of
        // running it now.
        if (isAdded()) {
            showDialog(dialogFragment, false);
        }
    }

    public void showAlertDialog(int dialogId, String msgTitle, String msgText, String positiveButtonText, String neutralButtonText, String negativeButtonText) {
        // Each null text argument leaves that setter uncalled; for example, a null
        // neutralButtonText means setNeutralButton is never called.
        NewAlertDialogFragment$Builder dialogBuilder = new NewAlertDialogFragment$Builder(getActivity(), dialogId);

        if (msgTitle != null) {
            dialogBuilder.setTitle(msgTitle);
        }

        if (msgText != null) {
            dialogBuilder.setMessage(msgText);
        }

        if (positiveButtonText != null) {
            dialogBuilder.setPositiveButton(positiveButtonText);
        }

        if (neutralButtonText != null) {
            dialogBuilder.setNeutralButton(neutralButtonText);
        }

        if (negativeButtonText != null) {
            dialogBuilder.setNegativeButton(negativeButtonText);
        }

        // The dialog is built on the calling thread, and only showing it is handed to
        // UIUtils.runOnUIThreadImmediate.
        final NewAlertDialogFragment alertDialogFragment = dialogBuilder.create();
        UIUtils.runOnUIThreadImmediate(
            ()-> {
                showAlertFragment(alertDialogFragment);
            }
        );
    }

    private void showAlertFragment(NewAlertDialogFragment alertDialogFragment) {
        showDialog(alertDialogFragment);
    }

    /**
     * Shows the given dialog fragment unless one with the same dialog id is already shown.
     *
     * @param dialogFragment the dialog to show
     * @param executePendingTransactions whether pending transactions are executed immediately instead of posted
     */
    public void showDialog(DialogIdDialogFragment dialogFragment, boolean executePendingTransactions) {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // Guards against duplicates by tag: with dialog id 7 the tag is "dialog7", and a second
        // request is ignored while that fragment is found.
        if (fragmentManager.findFragmentByTag(DIALOG + dialogFragment.getDialogId()) != null) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(dialogFragment, DIALOG + dialogFragment.getDialogId());
        // commitAllowingStateLoss() does not throw after the activity state is saved, but the
        // added dialog may then be dropped on restore.
        ft.commitAllowingStateLoss();

        executePendingFragmentTransactions(executePendingTransactions);
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity, so the result is not null
        // while the application instance exists.
        Activity activity = getActivity();

        if (activity != null) {
            return activity.getApplicationContext();
        }

        return Words2Application.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate(), so isCreated() already reports true during the superclass's
        // creation work.
        created = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        startedFragments++;
    }

    @Override
    public void onStop() {
        super.onStop();
        startedFragments--;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Only activities that implement IFragmentListener are kept; otherwise
        // getFragmentListener() returns null, as it also does after onDetach().
        if (activity instanceof IFragmentListener) {
            fragmentListener = (IFragmentListener)activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    public IFragmentListener getFragmentListener() {
        return fragmentListener;
    }

    public String getSafeString(int id) {
        // Returns "" rather than throwing when there is no context; the overload below passes its
        // format arguments to Context.getString.
        if (getContext() == null) {
            return "";
        }

        return getContext().getString(id);
    }

    public String getSafeString(int id, Object... formatArgs) {
        if (getContext() == null) {
            return "";
        }

        return getContext().getString(id, formatArgs);
    }

    protected void executePendingFragmentTransactions(boolean executeImmediate) {
        // With true, pending transactions are flushed synchronously, so the dialog is attached
        // before showDialog returns; with false, the flush is posted to the main handler.
        if (executeImmediate) {
            executePendingRunnable.run();

        } else {
            handler.post(executePendingRunnable);
        }
    }

    protected boolean isCreated() {
        return created;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onLeaveFragment() {
        // Visibility is tracked only through these two calls, not through the lifecycle, and
        // inFragment() reports whichever was made last.
        fragmentVisible = false;
    }

    public void onEnterFragment() {
        fragmentVisible = true;
    }

    public boolean inFragment() {
        return fragmentVisible;
    }

    public void hideSoftKeyboard() {
        // Without a view there is no window token to pass to InputMethodManager.
        if (getView() == null) {
            return;
        }

        final InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public void showSoftKeyboard(View focusedView) {
        // Searches focusedView and its focusable descendants for the view holding focus and shows
        // the keyboard for the first match; if none has focus, nothing happens.
        ArrayList<View> touchables = focusedView.getFocusables(View.FOCUS_DOWN);
        int size = touchables.size();
        for (int i = 0; i < size; ++i) {
            View v = touchables.get(i);
            if (v.hasFocus()) {
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(touchables.get(i), 0);
                return;
            }
        }
    }

    @Deprecated
    public DialogFragment createDialog(int dialogId) {
        //override this method in all subclasses if you show AlertDialogFragments
        return null;
    }

    @Override
    public void onPositiveButtonClicked(int dialogId, String dialogTag) {
    }

    @Override
    public void onNeutralButtonClicked(int dialogId, String dialogTag) {
    }

    @Override
    public void onNegativeButtonClicked(int dialogId, String dialogTag) {
    }

    @Override
    public void onDialogCanceled(int dialogId) {
    }

    public void destroyAdViews() {
        //this is for subclasses to implement, but this is called by the base class so don't force subclasses to
    }
}
