/*
 * Turns the outcome of a remote service command into calls on an app model callback, so subclasses
 * only handle successful results. onError maps each RemoteServiceErrorCode to an AppModelErrorCode
 * plus a localized message, and both notifyCallbackOnError overloads pass them on only when an app
 * model callback is set. onPostExecute first writes the server's version and reset flags into the
 * config manager, then hands the result to the abstract two-argument onPostExecute. Subclasses
 * supply onComplete and that two-argument onPostExecute.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 *
 * A simple callback implementation that will handle the conversion of all RemoteServiceErrorCodes to AppModelErrorCodes.
 *
 * @param <ServiceResult> The result payload type from the remote service.
 * @param <AppModelResult> The result payload type from the AppModel method.
 *
 */
public abstract class SimpleRemoteServiceCallback<ServiceResult, AppModelResult> extends RemoteServiceCallback<ServiceResult> {
    /**
     * Holds the application-level context, taken from whatever context the constructor receives;
     * it is used to resolve string resources for error messages.
     */
    public Context mApplicationContext;
    /**
     * Target of the flags written in onPostExecute; only the two-argument constructor sets it to a
     * real manager.
     */
    private final ConfigManager mConfigManager;
    /**
     * May be null, in which case errors are silently dropped by notifyCallbackOnError.
     */
    public AppModelCallback<AppModelResult> mAppModelCallback;

    protected SimpleRemoteServiceCallback(final Context applicationContext,
                                             final AppModelCallback<AppModelResult> appModelCallback) {

        mAppModelCallback = appModelCallback;
        mApplicationContext = applicationContext.getApplicationContext();
        mConfigManager = WFComponentProvider.get().provideConfigManager();
    }

    /**This constructor is added to create a SimpleRemoteServiceCallback without
     * an AppModelCallback.
     */
    protected SimpleRemoteServiceCallback() {
        // This constructor sets no context and no app model callback, so both stay null.
        mConfigManager = null;
    }

    /**
     * Resolves the string resource through the application context and delegates to the String
     * overload.
     */
    protected void notifyCallbackOnError(final AppModelErrorCode errorCode, final int errorMessageId) {

        notifyCallbackOnError(errorCode, mApplicationContext.getString(errorMessageId));
    }

    protected void notifyCallbackOnError(final AppModelErrorCode errorCode, final String errorMessage) {

        if (mAppModelCallback != null)
            mAppModelCallback.onError(errorCode, errorMessage);
    }

    @Override
    public abstract void onComplete(int commandID, final ServiceResult result);

    @Override
    public void onError(final int commandID, final RemoteServiceErrorCode errorCode, final String errorMessage) {

        // Each known code maps to its own app model code and message; InternalClientError and any
        // unlisted code both become UnexpectedFailure with the same unknown-error text.
        switch (errorCode) {

            case NoConnection:

                // The connection message is a format string that receives the application name, so
                // it is formatted here rather than passed as a resource id.
                notifyCallbackOnError(AppModelErrorCode.NoConnection, String.format(mApplicationContext.getString(R.string.error_message_internet_connection_required_message), WFApplication.getInstance().getApplicationName()));
                break;

            case InternalServerError:

                notifyCallbackOnError(AppModelErrorCode.UnknownServerFailure, R.string.error_message_remote_service_command_unknown_server_error);
                break;

            case Timeout:
                notifyCallbackOnError(AppModelErrorCode.Timeout, R.string.error_message_remote_service_command_timeout);
                break;

            case InternalClientError:

                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, R.string.error_message_remote_service_command_unknown_error);
                break;

            case UnauthorizedAccess:
                notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_remote_service_command_access_unauthorized);
                break;

            case AccountMergeInProgress:

                notifyCallbackOnError(AppModelErrorCode.AccountMergeInProgress, R.string.error_message_remote_service_command_merge_in_progress);
                break;

            case NoMatchingGoogleUser:
                notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_remote_service_command_no_matching_user_for_google_token);
                break;

            default:

                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error));
                break;
        }
    }

    @Override
    public void onPostExecute(final int commandID, final int minClientVersion, final int userResultCode, final boolean dbReset, final boolean gdbDataReset, final ServiceResult result) {

        // A value of zero or less is treated as "no requirement", so a stored minimum is never
        // overwritten with zero.
        if (minClientVersion > 0) {
            mConfigManager.setInt("MinimumClientVersion", minClientVersion);
        }

        // The reset flags are only ever set to true here, never cleared, so a later response
        // without the flag leaves an earlier true in place.
        if (dbReset) {
            mConfigManager.setBoolean("DbReset", true);
        }

        if (gdbDataReset) {
            mConfigManager.setBoolean("GameDbReset", true);
        }

        // Runs after the config writes, so the subclass sees the updated flags.
        onPostExecute(commandID, result);
    }

    public abstract void onPostExecute(int commandID, final ServiceResult result);
}
