/*
 * Adapts a remote-service callback to an app-model callback. Service errors become
 * AppModelErrorCode values with localized messages and go to the wrapped AppModelCallback. A
 * successful response first records server-sent flags in ConfigManager, then reaches the subclass
 * through the two-argument onPostExecute. Subclasses supply that method and onComplete. Only the
 * application context is kept, so the callback does not hold on to a screen.
 */
package com.meldelix.wwf3.base.remoteservice;

import android.content.Context;

import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.ConfigManager;

public abstract class SimpleRemoteServiceCallback<ServiceResult, AppModelResult> extends RemoteServiceCallback<ServiceResult> {
    private final ConfigManager configManager;
    /**
     * Public and reassignable. When it is null, notifyCallbackOnError drops every error.
     */
    public AppModelCallback<AppModelResult> mAppModelCallback;
    protected Context context;

    protected SimpleRemoteServiceCallback(Context context, AppModelCallback<AppModelResult> appModelCallback) {
        mAppModelCallback = appModelCallback;
        // Keeps the application context rather than the one passed in, so a callback that outlives
        // a screen does not keep that screen alive.
        this.context = context.getApplicationContext();
        // Taken from the global component provider rather than injected, so the provider must be
        // set up before any callback is built with this constructor.
        configManager = W2ComponentProvider.get().provideConfigManager();
    }

    /**
     * Leaves configManager, context and mAppModelCallback null. Every branch of onError reads
     * context. The six-argument onPostExecute reads configManager whenever a flag is set. A
     * subclass using this constructor therefore has to override whichever of those paths it
     * reaches.
     */
    protected SimpleRemoteServiceCallback() {
        configManager = null;
    }

    /**
     * Resolves the resource id with the stored application context, then hands the text to the
     * String overload.
     */
    protected void notifyCallbackOnError(AppModelErrorCode appModelErrorCode, int errorMessageStringResourceId) {
        notifyCallbackOnError(appModelErrorCode, context.getString(errorMessageStringResourceId));
    }

    protected void notifyCallbackOnError(AppModelErrorCode appModelErrorCode, String errorMessage) {
        if (mAppModelCallback != null) {
            mAppModelCallback.onError(appModelErrorCode, errorMessage);
        }
    }

    /**
     * Maps seven service codes to specific app-model codes and messages. For example, Timeout
     * becomes AppModelErrorCode.Timeout with the timeout string, and NoMatchingGoogleUser becomes
     * UserNotFound. requestCode and the incoming errorMessage are not used here, so a
     * server-supplied message never reaches the listener.
     */
    public void onError(int requestCode, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
        switch (remoteServiceErrorCode) {
            case Timeout:
                notifyCallbackOnError(AppModelErrorCode.Timeout, R.string.error_message_remote_service_command_timeout);
                break;
            case NoConnection:
                // This message is a format string whose placeholder is filled with the application
                // name.
                notifyCallbackOnError(AppModelErrorCode.NoConnection,
                        String.format(context.getString(R.string.error_message_internet_connection_required_message), WFApplication.getInstance().getApplicationName()));
                break;
            case InternalServerError:
                notifyCallbackOnError(AppModelErrorCode.UnknownServerFailure, R.string.error_message_remote_service_command_unknown_server_error);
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
            // Every other code, including request-specific ones such as InvalidMove or
            // UsernameTooLong, lands here as UnexpectedFailure with the generic message.
            // Subclasses that need to distinguish them can override onError.
            default:
                notifyCallbackOnError(AppModelErrorCode.UnexpectedFailure, context.getString(R.string.error_message_remote_service_command_unknown_error));
                break;

        }
    }

    /**
     * Stores the server flags before calling the subclass hook, so the hook already sees the
     * updated config.
     */
    @Override
    public void onPostExecute(int requestCode, int versionRequired, int minSEMRequired, boolean dbReset, boolean clearGameCache, ServiceResult result) {
        // Zero or a negative value means no requirement, so only a positive version is written to
        // MinimumClientVersion. minSEMRequired is not recorded anywhere.
        if (versionRequired > 0) {
            configManager.setInt("MinimumClientVersion", versionRequired);
        }
        // These flags are only ever set to true here and never cleared; whoever reads them is
        // responsible for resetting them.
        if (dbReset) {
            configManager.setBoolean("DbReset", true);
        }
        if (clearGameCache) {
            configManager.setBoolean("GameDbReset", true);
        }
        onPostExecute(requestCode, result);
    }

    /**
     * Called by the six-argument onPostExecute once the config flags are stored.
     */
    public abstract void onPostExecute(int requestCode, ServiceResult result);

    abstract public void onComplete(int requestCode, ServiceResult result);
}
