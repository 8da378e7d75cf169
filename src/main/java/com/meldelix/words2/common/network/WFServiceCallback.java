/*
 * Adapts Retrofit's Callback to the app's IRemoteServiceCallback. A successful HTTP response goes
 * first to the overridable onSuccess hook. Its Client-Version header is then parsed and passed
 * with the body to onPostExecute, followed by onComplete. A non-2xx response has its error body
 * read as text and its status code translated into a RemoteServiceErrorCode before onError; a
 * transport failure reports NETWORK_ERROR with the exception message. Every report carries this
 * instance's id, and a null listener turns all of it into a no-op, onSuccess included.
 */
package com.meldelix.words2.common.network;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.ClientVersionHeader;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WFServiceCallback<T> implements Callback<T> {
    private static int instanceCount = 0;
    private static String className = WFServiceCallback.class.getSimpleName();

    /**
     * Taken from the static counter at construction, so ids follow creation order: the first
     * instance gets 0, the next gets 1.
     */
    private final int instanceId = instanceCount++;

    private final IRemoteServiceCallback callback;

    public WFServiceCallback(IRemoteServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callback != null) {
            if (response.isSuccessful()) {
                T responseContents = response.body();
                // onSuccess runs before the listener hears anything, so a subclass can act on the
                // body first.
                onSuccess(responseContents);

                // The raw header value is handed to ClientVersionHeader, whose parsed fields are
                // what onPostExecute receives.
                ClientVersionHeader result = new ClientVersionHeader(this, response.headers().get("Client-Version"));
                callback.onPostExecute(instanceId, result.versionStatus, result.minimumVersion, result.currentVersion, result.versionMessage, responseContents);
                callback.onComplete(instanceId, responseContents);
            } else {
                String errorMessage = null;
                try {
                    // If reading fails, the IOException is swallowed and onError still fires, with
                    // a null message.
                    errorMessage = response.errorBody().string();
                } catch (IOException e) {
                    // unreadable error body; the message stays null
                }
                // For example, a 401 becomes UNAUTHORIZED, while a 404 has no case and becomes
                // GENERAL_ERROR.
                RemoteServiceErrorCode errorCode = translateServerErrorCode(response.code());
                WFApplication.getInstance();
                callback.onError(instanceId, errorCode, errorMessage);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        if (callback != null) {
            // Reached when no HTTP response arrived at all; the message passed on is null if the
            // Throwable carries none.
            callback.onError(instanceId, RemoteServiceErrorCode.NETWORK_ERROR, error.getMessage());
        }
    }

    protected void onSuccess(T response) {
        // do nothing by default; subclasses may override
    }

    /**
     * 601 and 602 both map to NETWORK_ERROR, and any code not listed falls to GENERAL_ERROR;
     * subclasses may override this to change the mapping.
     */
    protected RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {
        RemoteServiceErrorCode result;
        switch (serverErrorCode) {
            case 401:
                result = RemoteServiceErrorCode.UNAUTHORIZED;
                break;
            case 418:
                result = RemoteServiceErrorCode.TEAPOT_ERROR;
                break;
            case 500:
                result = RemoteServiceErrorCode.INTERNAL_SERVER_ERROR;
                break;
            case 600:
                result = RemoteServiceErrorCode.DATA_ERROR;
                break;
            case 601:
                result = RemoteServiceErrorCode.NETWORK_ERROR;
                break;
            case 602:
                result = RemoteServiceErrorCode.NETWORK_ERROR;
                break;
            default:
                result = RemoteServiceErrorCode.GENERAL_ERROR;
                break;
        }
        return result;
    }
}
