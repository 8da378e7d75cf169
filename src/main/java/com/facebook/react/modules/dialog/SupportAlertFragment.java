/*
 * Each public constructor delegates to a private one, passing logExecution's result as an extra
 * argument. The private constructor calls DexBridge.startMeasureIfSDKEnabled and sets state only
 * when that returns true, and the public one then calls stopMeasure. The framework callbacks
 * onClick, onCreateDialog and onDismiss each log and check com.facebook.react; when it is enabled
 * they time a dispatch or build method that does the real work, and when it is disabled they fall
 * back to the base class or do nothing.
 */
package com.facebook.react.modules.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.annotation.Nullable;

/**
 * DialogFragment that shows an alert dialog built by {@link AlertFragment} and forwards clicks
 * and dismissal to its listener.
 */
public class SupportAlertFragment extends DialogFragment implements DialogInterface.OnClickListener {

  /**
   * Receives forwarded clicks and dismissals; it stays null with the no-arg constructor or when
   * the private constructor returns early, and then events are simply not forwarded.
   */
  @Nullable private DialogModule.AlertFragmentListener mListener;

  private SupportAlertFragment(StartTimeStats stats) {
	Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/dialog/SupportAlertFragment;-><init>()V");
	// The key joins the SDK name and the constructor descriptor with a bar; on a false result the
	// constructor returns early, leaving mListener at its default null.
	if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.react|Lcom/facebook/react/modules/dialog/SupportAlertFragment;-><init>()V"))
        return;
    mListener = null;
  }

  /**
   * The trailing StartTimeStats parameter is unused in the body; it lets logExecution run as an
   * argument expression before this constructor, since Java allows no statement ahead of
   * this(...).
   */
  private SupportAlertFragment(@Nullable final DialogModule.AlertFragmentListener listener, Bundle args, StartTimeStats stats) {
	Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/dialog/SupportAlertFragment;-><init>(Lcom/facebook/react/modules/dialog/DialogModule$AlertFragmentListener;Landroid/os/Bundle;)V");
	// On a false result both the listener and the arguments Bundle stay unset, so getArguments()
	// in buildDialog would return null.
	if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.react|Lcom/facebook/react/modules/dialog/SupportAlertFragment;-><init>(Lcom/facebook/react/modules/dialog/DialogModule$AlertFragmentListener;Landroid/os/Bundle;)V"))
        return;
	mListener = listener;
    setArguments(args);
  }

  /**
   * Public no-arg constructor used when the framework recreates the fragment; the result has no
   * listener and no arguments.
   */
  public SupportAlertFragment() {
    this(logExecution("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/dialog/SupportAlertFragment;-><init>()V"));
    // stopMeasure runs whether or not the private constructor's check started a measurement.
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/modules/dialog/SupportAlertFragment;-><init>()V");
  }

  /**
   * The lint suppression covers this non-default constructor; a fragment recreated by the system
   * comes back through the no-arg one, so the listener is lost while set arguments are restored.
   */
  @SuppressLint("ValidFragment")
  public SupportAlertFragment(@Nullable final DialogModule.AlertFragmentListener listener, Bundle args) {
    this(listener, args, logExecution("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/dialog/SupportAlertFragment;-><init>(Lcom/facebook/react/modules/dialog/DialogModule$AlertFragmentListener;Landroid/os/Bundle;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/modules/dialog/SupportAlertFragment;-><init>(Lcom/facebook/react/modules/dialog/DialogModule$AlertFragmentListener;Landroid/os/Bundle;)V");
  }

  /** Logs a constructor call and returns the stats used to time it. */
  private static StartTimeStats logExecution(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

	/** Forwards the click to the listener, if any. */
	public void dispatchClick(DialogInterface dialogInterface, int which){
		if (mListener != null) {
		  mListener.onClick(dialogInterface, which);
		}
    }
    
	@Override
	public void onClick(DialogInterface dialogInterface, int which){
		Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onClick(Landroid/content/DialogInterface;I)V");
        // With the SDK disabled the click is dropped and the listener never hears of it.
        if (!DexBridge.isSDKEnabled("com.facebook.react"))
            return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react", "Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onClick(Landroid/content/DialogInterface;I)V");
		dispatchClick(dialogInterface, which);
		instance.stopMeasure("Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onClick(Landroid/content/DialogInterface;I)V");
    }
    

	/**
	 * Builds the dialog from the fragment's arguments Bundle with this fragment as the click
	 * listener; the saved-state bundle parameter is not used.
	 */
	public Dialog buildDialog(Bundle bundle){
		return AlertFragment.createDialog(getActivity(), getArguments(), this);
    }
    

	@Override
	public Dialog onCreateDialog(Bundle bundle){
		Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onCreateDialog(Landroid/os/Bundle;)Landroid/app/Dialog;");
        if (!DexBridge.isSDKEnabled("com.facebook.react"))
		{
			// The base dialog is created and discarded; the placeholder from generateEmptyObject
			// is returned to the framework instead.
			super.onCreateDialog(bundle);
			return (Dialog) DexBridge.generateEmptyObject("Landroid/app/Dialog;");
		}

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react", "Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onCreateDialog(Landroid/os/Bundle;)Landroid/app/Dialog;");
		Dialog result = buildDialog(bundle);
		instance.stopMeasure("Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onCreateDialog(Landroid/os/Bundle;)Landroid/app/Dialog;");
		return result;
    }
    

	/** Dismisses the dialog and notifies the listener, if any. */
	public void dispatchDismiss(DialogInterface dialogInterface){
		// The base dismissal runs before the listener is notified, and because it sits here rather
		// than in onDismiss it falls inside the timed span.
		super.onDismiss(dialogInterface);
		if (mListener != null) {
			mListener.onDismiss(dialogInterface);
		}
    }
    

	@Override
	public void onDismiss(DialogInterface dialogInterface){
		Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onDismiss(Landroid/content/DialogInterface;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.react"))
		{
			// The disabled path still performs the base dismissal but skips the listener.
			super.onDismiss(dialogInterface);
			return;
		}

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react", "Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onDismiss(Landroid/content/DialogInterface;)V");
		dispatchDismiss(dialogInterface);
		instance.stopMeasure("Lcom/facebook/react/modules/dialog/SupportAlertFragment;->onDismiss(Landroid/content/DialogInterface;)V");
    }
}
