/*
 * Base fragment for the app's screens. It shows and removes dialog fragments under the tag
 * "dialog" plus the dialog id, and it runs the pending fragment transactions either at once or on
 * a main-thread post. A set of pending tags blocks a second show of the same id while its add is
 * still waiting to run, and the shared runnable clears that set when it flushes. Lifecycle
 * overrides keep a static started-fragment counter, drop ad views on resume when ads are off, and
 * hand destroyed fragments to the application's leak monitor. Keyboard helpers and an
 * ad-suppression reason code are also provided.
 */
package com.meldelix.words2.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.olddialogs.DialogIdDialogFragment;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment$Builder;
import com.meldelix.words2.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import com.meldelix.words2.common.widget.IFragmentListener;

public abstract class Words2UXBaseFragment extends Fragment implements NewAlertDialogFragment.INewAlertDialogFragmentListener
{
    /**
     * Static, so every instance of every subclass shares it: onStart adds one and onStop takes one
     * away, giving the number of fragments currently started.
     */
    protected static int mActivityStackCounter;
    private static final DLog.DLogCategory DLOG_CATEGORY = DLog.newCategory("WORDS2_BASE_OBJECT");
    public static final String DIALOG = "dialog";

    private static final String LOG_TAG = Words2UXBaseFragment.class.getSimpleName();
    /**
     * Bound to the main looper, so a non-synchronous flush runs on the UI thread after the current
     * message.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecutePendingTransactionsRunnable;
    private IFragmentListener mFragmentListener;
    private boolean mCreated = false;
    private boolean mInFragment = false;
    /**
     * Holds tags of dialogs whose add was committed but may not have run yet. findFragmentByTag
     * does not see such an add, so this set covers that window until the runnable clears it.
     */
    private final HashSet<String> mPendingDialogTags = new HashSet<String>();

    public Words2UXBaseFragment()
    {
        // Clears the pending tags before it flushes. Once the flush has run, findFragmentByTag
        // alone catches a duplicate dialog.
        mExecutePendingTransactionsRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                mPendingDialogTags.clear();
                if(getFragmentManager() != null)
                {
                    getFragmentManager().executePendingTransactions();
                }
            }
        };
    }

    /**
     * Only the arguments that are not null reach the builder. The dialog is built on the calling
     * thread and handed to UIUtils.runOnUIThreadImmediate, which goes through showDialog(dialog),
     * and that does nothing if the fragment is not added.
     */
    public void showAlertDialog(final int targetdialogId, final String title, final String iMessage, final String positiveButton, final String neutralButton, final String negativeButton)
    {
        final NewAlertDialogFragment$Builder newAlertDialogBuilder = new NewAlertDialogFragment$Builder(getActivity(), targetdialogId);
        if(title != null)
        {
            newAlertDialogBuilder.setTitle(title);
        }
        if(iMessage != null)
        {
            newAlertDialogBuilder.setMessage(iMessage);
        }
        if(positiveButton != null)
        {
            newAlertDialogBuilder.setPositiveButton(positiveButton);
        }
        if(neutralButton != null)
        {
            newAlertDialogBuilder.setNeutralButton(neutralButton);
        }
        if(negativeButton != null)
        {
            newAlertDialogBuilder.setNegativeButton(negativeButton);
        }

        final NewAlertDialogFragment alertDialog = newAlertDialogBuilder.create();
        UIUtils.runOnUIThreadImmediate(() -> showDialog(alertDialog));
    }

    /**
     * Empty hook for subclasses. It is called from onResume when ads should not show, and after a
     * no-ads purchase.
     */
    public void destroyAdViews() {}

    /**
     * Drops the dialog silently when the fragment is not added, and otherwise takes the posted
     * (asynchronous) flush path.
     */
    public void showDialog(DialogIdDialogFragment dialog)
    {
        if(isAdded())
        {
            showDialog(dialog, false);
        }
    }

    /**
     * The three checks run in order, and the last one both tests and records the tag. Example: two
     * calls with id 5 before the flush. The first adds "dialog5" to the set and commits. The
     * second finds that add returns false and does nothing. commitAllowingStateLoss lets the add
     * go through even after state is saved.
     */
    public void showDialog(DialogIdDialogFragment dialog, boolean isSynchronous)
    {
        if((getFragmentManager() != null) && (getFragmentManager().findFragmentByTag("dialog" + dialog.getDialogId()) == null)
                && mPendingDialogTags.add("dialog" + dialog.getDialogId()))
        {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(dialog, "dialog" + dialog.getDialogId());
            ft.commitAllowingStateLoss();
            executePendingFragmentTransactions(isSynchronous);
        }
    }

    /**
     * Leaves the pending set alone. If the tagged fragment exists but is not added, an empty
     * transaction is still committed and a flush is posted.
     */
    public void removeDialog(int dialogId)
    {
        if(getFragmentManager() != null)
        {
            Fragment dialog = getFragmentManager().findFragmentByTag("dialog" + dialogId);
            if(dialog != null)
            {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                if(dialog.isAdded())
                {
                    ft.remove(dialog);
                }
                ft.commitAllowingStateLoss();
                executePendingFragmentTransactions(false);
            }
        }
    }

    @Deprecated
    public DialogFragment createDialog(int dialogId)
    {
        return null;
    }

    /**
     * Default says the back press was not consumed, so the caller goes on with its own handling.
     */
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public Context getContext()
    {
        // Returns the application context, not the activity itself. When the fragment is detached
        // it falls back to the application singleton.
        Activity activity = getActivity();
        if (activity != null)
        {
            return activity.getApplicationContext();
        }
        return Words2Application.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate and never reset; isCreated reads it.
        mCreated = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy, so the leak monitor receives a fully destroyed fragment.
        Words2Application.getInstance().monitorForLeak(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Checked again on every resume, so ads are removed once they stop being allowed while the
        // fragment was in the background.
        if(!Words2Application.getInstance().shouldShowAds())
        {
            destroyAdViews();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        ++mActivityStackCounter;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        --mActivityStackCounter;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The listener is captured only when the host activity implements the interface; otherwise
        // getFragmentListener returns null.
        if(activity instanceof IFragmentListener)
        {
            mFragmentListener = (IFragmentListener)activity;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared on detach so the fragment no longer refers to the old activity.
        mFragmentListener = null;
    }

    public IFragmentListener getFragmentListener()
    {
        return mFragmentListener;
    }

    public String getSafeString(int id)
    {
        // Returns "" instead of a string when getContext gives null.
        return getContext() == null ? "" : getContext().getString(id);
    }

    public String getSafeString(int id, Object... args)
    {
        return getContext() == null ? "" : getContext().getString(id, args);
    }

    /**
     * With true, the flush runs on the caller's thread right now. With false, it is posted, and
     * the pending tags stay blocked until the post runs.
     */
    protected void executePendingFragmentTransactions(boolean synchronous)
    {
        if(synchronous)
        {
            mExecutePendingTransactionsRunnable.run();
        }
        else
        {
            mMainThreadHandler.post(mExecutePendingTransactionsRunnable);
        }
    }

    protected boolean isCreated()
    {
        return mCreated;
    }

    public void onPositiveButtonClicked(int dialogid, String message) {}

    public void onNeutralButtonClicked(int dialogid, String message) {}

    public void onNegativeButtonClicked(int dialogId, String message) {}

    public void onDialogCanceled(int iDialogId) {}

    /**
     * The flag is set only by onEnterFragment and onLeaveFragment, not by the lifecycle.
     */
    public void onLeaveFragment()
    {
        mInFragment = false;
    }

    public void onEnterFragment()
    {
        mInFragment = true;
    }

    public boolean inFragment()
    {
        return mInFragment;
    }

    public void hideSoftKeyboard()
    {
        // Without a root view there is no window token, so nothing is done.
        if(getView() != null)
        {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            //noinspection ConstantConditions
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(View v)
    {
        // Asks for the soft keyboard only for the first focusable under v, in FOCUS_DOWN order,
        // that currently has focus. If none has focus, the call does nothing.
        ArrayList<View> views = v.getFocusables(View.FOCUS_DOWN);
        for(int i = 0, maxI = views.size(); i < maxI; ++i)
        {
            if(views.get(i).hasFocus())
            {
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(views.get(i), 0);
                break;
            }
        }
    }

    public void handleNoAdsPurchaseFinished(){
        // isAdded guarantees getActivity is not null here. Ad removal is queued onto the UI
        // thread.
        if(isAdded())
        {
            getActivity().runOnUiThread(() -> destroyAdViews());
        }
    }

    /**
     * Returns the first reason that matches, in priority order, or "UNKNOWN" if none does.
     * forceShowAds only skips the "not_added" check. Example: added with a view, no tutorial, no
     * close-after-move, economy started and no-ads bought gives "no_ads_purchased", even when a
     * paid SKU is also owned.
     */
    public String getNoAdShowReason(boolean forceShowAds, boolean isTutorialInProgress, boolean closeAfterMove){
        String reason = "UNKNOWN";
        if((!isAdded() || getView() == null) && !forceShowAds){
            reason = "not_added";
        }
        else if(isTutorialInProgress){
            reason = "ftue_game_no_show_ads";
        }
        else if(closeAfterMove){
            reason = "close_after_move";
        }
        else{
            Words2Application words2Application = Words2Application.getInstance();
            if(!words2Application.getOldEconomyManager().hasEconomyManagerStarted()){
                reason = "meco_not_started";
            }
            else if(words2Application.getOldEconomyManager().hasNoAdsIAP()){
                reason = "no_ads_purchased";
            }
            else if(words2Application.getOldEconomyManager().hasUPP()){
                reason = "grandfather_upp";
            }
            else if(words2Application.getOldEconomyManager().hasPaidSKU()){
                reason = "grandfather_paid";
            }
            else if(!MeldelixAdsManager.wasStarted()){
                reason = "zade_not_started";
            }
        }

        return reason;
    }

}
