/*
 * Retrofit callback that passes results on to an IRemoteServiceCallback, tagging every call with
 * this instance's id. A successful response runs the onSuccess hook and then sends version info
 * and the body. An error status is mapped to a RemoteServiceErrorCode; on 401 it may also log the
 * failure and broadcast a user-deauthorized intent before reporting the error. A transport failure
 * is reported as NoConnection.
 */
package com.meldelix.wfframework.network;

import android.content.Intent;

import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.ClientVersionResponseInfo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WFServiceCallback<T> implements Callback<T> {
  /**
   * Static counter that gives each callback a distinct id (0, 1, 2, …), and every call to the
   * remote callback carries that id.
   */
  private static int instanceCount = 0;
  private static final String serviceCallbackTag = WFServiceCallback.class.getSimpleName();
  private final int instanceId;
  private final IRemoteServiceCallback callback;
  private boolean broadcastOnUnauthorized;

  public WFServiceCallback(IRemoteServiceCallback callback) {
    this(callback, true);
  }

  public WFServiceCallback(IRemoteServiceCallback callback, boolean broadcastOnUnauthorized) {
    instanceId = instanceCount++;
    this.callback = callback;
    this.broadcastOnUnauthorized = broadcastOnUnauthorized;
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    // With a null callback every response and failure is dropped, and onSuccess is not run either.
    if (callback != null) {
      if (response.isSuccessful()) {
        T t = response.body();
        // Order matters: the onSuccess hook sees the body first, then onPostExecute receives the
        // version info from the Client-Version header, and onComplete comes last.
        onSuccess(t);
        ClientVersionResponseInfo clientVersionInfo = new ClientVersionResponseInfo(this, response.headers().get("Client-Version")); //$NON-NLS-1$
        callback.onPostExecute(instanceId, clientVersionInfo.version, clientVersionInfo.build,
                               clientVersionInfo.minimumVersion, clientVersionInfo.updateRequired,
                               t);
        callback.onComplete(instanceId, t);
      } else {
        String errorMessage = null;

        try {
          // If reading the error body throws, errorMessage stays null and onError still gets
          // called.
          errorMessage = response.errorBody().string();
        } catch (IOException ignored) {
        }

        RemoteServiceErrorCode errorCode = translateServerErrorCode(response.code());

        // broadcast deauthorized notification
        WFApplication wfApplication = WFApplication.getInstance();
        // The broadcast needs all three: a 401, broadcastOnUnauthorized set (true from the
        // one-argument constructor) and an application instance.
        if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess && broadcastOnUnauthorized && wfApplication != null) {
          String msg = "Received UnauthorizedAccess response - broadcasting.";
          if (call != null && call.request() != null) {
            msg += " url: " + call.request().url();
          }
          WFApplication.getInstance().caughtException(new Exception(msg));

          // The action is the app package name plus ".user_deauthorized", so only receivers
          // registered for this app's package see it.
          String deauthorizedAction = ApplicationUtils.getPackageName(wfApplication) + ".user_deauthorized";
          wfApplication.sendBroadcast(new Intent(deauthorizedAction));
        }
        // onError runs whether or not the broadcast was sent.
        callback.onError(instanceId, errorCode, errorMessage);
      }
    }
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    if (callback != null) {
      callback.onError(instanceId, RemoteServiceErrorCode.NoConnection, t.getMessage());
    }
  }

  protected void onSuccess(T t) {
    // Override to get access to any response data
  }

  /**
   * Maps HTTP status codes to app error codes; 601 and 602 both become NoConnection, and any
   * status not listed, such as 404, becomes Unrecognized.
   */
  protected RemoteServiceErrorCode translateServerErrorCode(int serverError) {
    switch (serverError) {
    case 401:
      return RemoteServiceErrorCode.UnauthorizedAccess;
    case 418:
      return RemoteServiceErrorCode.AccountMergeInProgress;
    case 500:
      return RemoteServiceErrorCode.InternalServerError;
    case 600:
      return RemoteServiceErrorCode.InternalClientError;
    case 601:
      return RemoteServiceErrorCode.NoConnection;
    case 602:
      return RemoteServiceErrorCode.NoConnection;
    default:
      return RemoteServiceErrorCode.Unrecognized;
    }
  }

}
