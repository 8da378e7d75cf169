/*
 * Shows a time picker dialog inside a support-library DialogFragment, and wraps every public entry
 * point the same way. Each one writes a debug log line and asks DexBridge whether
 * "com.facebook.react" is enabled. Only when it is does the entry point hand off to its matching
 * safedk_-prefixed method, between startMeasure and stopMeasure calls on the shared StartTimeStats
 * instance. The setters store listeners in fields that onCreateDialog and onDismiss read later, so
 * the listeners must be set before the dialog is created or dismissed. When the check is false,
 * the setters store nothing and the lifecycle callbacks fall back to the superclass.
 */
package com.facebook.react.modules.timepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.annotation.Nullable;

/**
 * Wrapper class that shows a time picker dialog inside of a support library {@link
 * DialogFragment}.
 */
public class SupportTimePickerDialogFragment extends DialogFragment {

  /**
   * Read only when the dialog is built, so TimePickerDialogFragment.createDialog receives whatever
   * value is here at onCreateDialog time; it stays null if the setter ran while the check was
   * false.
   */
  private @Nullable TimePickerDialog.OnTimeSetListener mOnTimeSetListener;
  /**
   * Called after the superclass has handled dismissal; when null, dismissal is not passed on to
   * anyone.
   */
  private @Nullable DialogInterface.OnDismissListener mOnDismissListener;

  /**
   * Goes through a static helper because Java requires this(...) to be the first statement, so the
   * log line and the stats lookup run in the argument expression, before any constructor body.
   */
  public SupportTimePickerDialogFragment() {
    this(logConstructionAndGetStats());
  }

  /**
   * Takes the stats instance fetched by the public constructor and stops its measurement for the
   * constructor signature once the superclass constructor has returned.
   */
  private SupportTimePickerDialogFragment(StartTimeStats startTimeStats) {
    super();
    Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.facebook.react|Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;-><init>()V");
    startTimeStats.stopMeasure("Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;-><init>()V");
  }

  // Logs the construction before the delegated constructor runs and supplies the stats instance to it.
  private static StartTimeStats logConstructionAndGetStats() {
    Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;-><init>()V");
    return StartTimeStats.getInstance();
  }

  /**
   * Builds the dialog from the fragment arguments and the host activity, passing in whichever
   * time-set listener is stored at this moment.
   */
  public Dialog safedk_SupportTimePickerDialogFragment_onCreateDialog_c87f245a672065883d13431975e58b3e(Bundle savedBundleInstance) {
    return TimePickerDialogFragment.createDialog(getArguments(), getActivity(), mOnTimeSetListener);
  }

  public void safedk_SupportTimePickerDialogFragment_onDismiss_96db684a3df2d652cc3341f8e0440ff4(DialogInterface dialog) {
    // The superclass handles dismissal first, so the stored listener is called only after that has
    // finished.
    super.onDismiss(dialog);
    if (mOnDismissListener != null) {
      mOnDismissListener.onDismiss(dialog);
    }
  }

  public void safedk_SupportTimePickerDialogFragment_setOnDismissListener_fd1007670d5d3e2d324b5ce79769485f(DialogInterface.OnDismissListener onDismissListener) {
    mOnDismissListener = onDismissListener;
  }

  public void safedk_SupportTimePickerDialogFragment_setOnTimeSetListener_64b2de81811b81944c62c030d5800056(TimePickerDialog.OnTimeSetListener onTimeSetListener) {
    mOnTimeSetListener = onTimeSetListener;
  }

  /**
   * When the check fails, the superclass still creates its dialog, but that dialog is dropped and
   * the caller gets the object from DexBridge.generateEmptyObject instead of a time picker.
   */
  @Override
  public Dialog onCreateDialog(Bundle savedBundleInstance) {
      Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->onCreateDialog(Landroid/os/Bundle;)Landroid/app/Dialog;");
      if (!DexBridge.isSDKEnabled("com.facebook.react")) {
          super.onCreateDialog(savedBundleInstance);
          return (Dialog)  DexBridge.generateEmptyObject("Landroid/app/Dialog;");
      }

      // The timing covers only the delegated call; the log line and the enabled check above fall
      // outside it.
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->onCreateDialog(Landroid/os/Bundle;)Landroid/app/Dialog;");
      Dialog resp  = safedk_SupportTimePickerDialogFragment_onCreateDialog_c87f245a672065883d13431975e58b3e(savedBundleInstance);
      startTimeStats.stopMeasure("Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->onCreateDialog(Landroid/os/Bundle;)Landroid/app/Dialog;");
      return resp;
  }

  /**
   * When the check fails, only the superclass handling runs, so a stored dismiss listener is never
   * called on that path.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->onDismiss(Landroid/content/DialogInterface;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      super.onDismiss(dialog);
      return;
    }

    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->onDismiss(Landroid/content/DialogInterface;)V");
    safedk_SupportTimePickerDialogFragment_onDismiss_96db684a3df2d652cc3341f8e0440ff4(dialog);
    startTimeStats.stopMeasure("Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->onDismiss(Landroid/content/DialogInterface;)V");
  }

  /**
   * Returns without storing anything when the check fails, so the field keeps its previous value,
   * null if it was never set.
   */
  public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
    Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->setOnDismissListener(Landroid/content/DialogInterface$OnDismissListener;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      return;
    }

    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->setOnDismissListener(Landroid/content/DialogInterface$OnDismissListener;)V");
    safedk_SupportTimePickerDialogFragment_setOnDismissListener_fd1007670d5d3e2d324b5ce79769485f(onDismissListener);
    startTimeStats.stopMeasure("Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->setOnDismissListener(Landroid/content/DialogInterface$OnDismissListener;)V");
  }

  /**
   * Uses the same guard as the dismiss setter; the listener reaches the dialog only if it is
   * stored before onCreateDialog runs.
   */
  public void setOnTimeSetListener(@Nullable TimePickerDialog.OnTimeSetListener onTimeSetListener) {
    Logger.d("ReactNative|SafeDK: Execution> Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->setOnTimeSetListener(Landroid/app/TimePickerDialog$OnTimeSetListener;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      return;
    }

    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->setOnTimeSetListener(Landroid/app/TimePickerDialog$OnTimeSetListener;)V");
    safedk_SupportTimePickerDialogFragment_setOnTimeSetListener_64b2de81811b81944c62c030d5800056(onTimeSetListener);
    startTimeStats.stopMeasure("Lcom/facebook/react/modules/timepicker/SupportTimePickerDialogFragment;->setOnTimeSetListener(Landroid/app/TimePickerDialog$OnTimeSetListener;)V");
  }
}
