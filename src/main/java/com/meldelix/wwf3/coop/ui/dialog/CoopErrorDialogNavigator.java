/*
 * Shows the coop error dialog on the navigator's activity. execute(String) always uses the header
 * string as title. For the body it picks either the default body string or the caller's message,
 * depending on a verbose-debug flag read once at construction. It then asks
 * CoopErrorDialogPresenterFactory for a presenter and shows it. The overload that takes a data
 * object forwards to execute(String).
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.ui.AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData;

import javax.inject.Inject;

@AutoFactory
public class CoopErrorDialogNavigator extends BaseNavigator<CoopErrorDialogNavigator.CoopErrorDialogNavigatorData> {

  /**
   * Read once in the constructor, so a config change after construction does not alter which body
   * text this navigator shows.
   */
  private boolean mShouldLogVerboseErrorMsg;
  private CoopErrorDialogPresenterFactory mCoopErrorDialogFactory;

  @Inject
  public CoopErrorDialogNavigator(@Provided CoopErrorDialogPresenterFactory coopErrorDialogFactory,
                                  @Provided CoopEOSConfig coopEOSConfig,
                                  Words2UXBaseActivity activity) {
    super(activity);

    mCoopErrorDialogFactory = coopErrorDialogFactory;
    mShouldLogVerboseErrorMsg = coopEOSConfig.isVerboseDebugModeEnabled();
  }

  @Override
  public void execute(CoopErrorDialogNavigatorData data) {
    execute(data.errorMessage());
  }

  /**
   * With verbose debug off, errorMsg is ignored; with it on, errorMsg becomes the body as given.
   * For example, passing "timeout" with the flag on shows "timeout" under the standard header.
   */
  public void execute(String errorMsg) {
    Words2UXBaseActivity activity = getActivity();
    // When getActivity() returns null, no data or presenter is built and the call does nothing.
    if (activity != null) {

      // Show the user the error message if it has been asked for explicitly
      // otherwise show the default error message.
      CoopErrorDialogData coopErrorDialogData = CoopErrorDialogData.builder()
          .title(activity.getString(R.string.coop_dialog_error_header))
          .errorMessage(!mShouldLogVerboseErrorMsg ?
              activity.getString(R.string.coop_dialog_error_body) :
              errorMsg)
          .build();

      // A new presenter is created on each call, so every execute shows its own dialog instance.
      mCoopErrorDialogFactory.create(coopErrorDialogData).show(activity);
    }
  }

  /**
   * Parameter object for execute(CoopErrorDialogNavigatorData); instances are obtained through
   * builder().
   */
  public abstract static class CoopErrorDialogNavigatorData {
    public abstract String errorMessage();

    public abstract CoopGameType coopGameType();

    public abstract String reason();

    public static Builder builder() {
      return new AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData.Builder();
    }

    public abstract static class Builder {
      public abstract Builder errorMessage(String errorMessage);

      public abstract Builder coopGameType(CoopGameType coopGameType);

      public abstract Builder reason(String reason);

      public abstract CoopErrorDialogNavigatorData build();
    }
  }
}
