/*
 * Adapts a remote-service callback into an AppModelCallback. Failures become an AppModelErrorCode
 * with a localized message from the application context. Successful results first have their
 * server-reported metadata (minimum client version, database reset flags) written to
 * ConfigManager, then go to the subclass's two-argument onPostExecute. The context-taking
 * constructor fills the fields that onError and the metadata writes use.
 */
package com.meldelix.words2.base.remoteservice;

import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf2.free.R;

public abstract class SimpleRemoteServiceCallback<ServiceResult, AppModelResult> extends RemoteServiceCallback<ServiceResult> {

    // Container for the AppModelCallback we should notify
    public AppModelCallback<AppModelResult> appModelCallback;

    private final ConfigManager configManager;

    // Context we will use to get error messages from resources.  Hold reference
    // to the application context, not the activity context.
    protected Context context;

    /**
     * Must be used whenever onError can run, since every error branch reads resources through the
     * stored context.
     */
    protected SimpleRemoteServiceCallback(Context context, AppModelCallback<AppModelResult> originalCallback)
    {
        appModelCallback = originalCallback;
        this.context = context.getApplicationContext();
        configManager = W2ComponentProvider.get().provideConfigManager();
    }

    // Leaves the callback, context and config manager unset
    protected SimpleRemoteServiceCallback()
    {
        configManager = null;
    }

    /**
     * Resolves the resource id against the stored application context, then delegates to the
     * String overload.
     */
    protected void notifyCallbackOnError(AppModelErrorCode error, int errorStringResourceId)
    {
        notifyCallbackOnError(error, context.getString(errorStringResourceId));
    }

    protected void notifyCallbackOnError(AppModelErrorCode error, String errorString)
    {
        // With no callback attached, the error is dropped silently and nothing is thrown.
        if (appModelCallback != null) {
            appModelCallback.onError(error, errorString);
        }
    }

    public abstract void onPostExecute(int tag, ServiceResult remoteServicesResult);

    @Override
    public abstract void onComplete(int requestId, ServiceResult result);




    @Override
    public void onError(int tag, RemoteServiceErrorCode error, String errorString)
    {
        // Each app-level code is reached from two remote constants, an upper-case one and a
        // camel-case one. Both give the same result. Any constant without a case falls to default.
        switch (error)
        {
            case UNKNOWN_ERROR:
                notifyCallbackOnError(AppModelErrorCode.UNKNOWN_ERROR, R.string.error_message_remote_service_command_unknown_error);
                break;

            case NO_INTERNET_CONNECTION:
            case NoConnection:
                // The resource string is used as a format pattern, with the application name as
                // its only argument.
                String connectionErrorString = String.format(
                        context.getString(R.string.error_message_internet_connection_required_message),
                        WFApplication.getInstance().getApplicationName());
                notifyCallbackOnError(AppModelErrorCode.NO_INTERNET_CONNECTION, connectionErrorString);
                break;

            case TIMEOUT:
            case Timeout:
                notifyCallbackOnError(AppModelErrorCode.TIMEOUT, R.string.error_message_remote_service_command_timeout);
                break;

            case UNKNOWN_SERVER_ERROR:
            case InternalServerError:
                notifyCallbackOnError(AppModelErrorCode.UNKNOWN_SERVER_ERROR, R.string.error_message_remote_service_command_unknown_server_error);
                break;

            case ACCESS_UNAUTHORIZED:
            case UnauthorizedAccess:
                notifyCallbackOnError(AppModelErrorCode.ACCESS_UNAUTHORIZED, R.string.error_message_remote_service_command_access_unauthorized);
                break;

            case MERGE_IN_PROGRESS:
            case AccountMergeInProgress:
                notifyCallbackOnError(AppModelErrorCode.MERGE_IN_PROGRESS, R.string.error_message_remote_service_command_merge_in_progress);
                break;

            case NO_MATCHING_USER_FOR_GOOGLE_TOKEN:
            case NoMatchingGoogleUser:
                notifyCallbackOnError(AppModelErrorCode.NO_MATCHING_USER_FOR_GOOGLE_TOKEN, R.string.error_message_remote_service_command_no_matching_user_for_google_token);
                break;

            default:
                // Gives the same code and message as the UNKNOWN_ERROR case.
                notifyCallbackOnError(AppModelErrorCode.UNKNOWN_ERROR, context.getString(R.string.error_message_remote_service_command_unknown_error));
                break;

        }
    }


    @Override
    public void onPostExecute(int tag, int minimumClientVersion, int userId, boolean dbReset, boolean gameDbReset, ServiceResult remoteServicesResult) {
        // Only positive values are stored. For example, 0 writes nothing and keeps the earlier
        // value, while 42 sets MinimumClientVersion to 42.
        if (minimumClientVersion > 0) {
            configManager.setInt("MinimumClientVersion", minimumClientVersion);
        }

        // The flags are only ever set to true here. A false leaves any earlier true in place.
        if (dbReset) {
            configManager.setBoolean("DbReset", true);
        }

        if (gameDbReset) {
            configManager.setBoolean("GameDbReset", true);
        }

        // Runs after the config writes, so the subclass hook already sees the updated values.
        onPostExecute(tag, remoteServicesResult);
    }

}
