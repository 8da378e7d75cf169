/*
 * Retrofit Callback that forwards results to a PBRRemoteServiceCallback. A cancelled call becomes
 * onCancelled, a successful response calls onSuccess, then onPostExecute, then onComplete with the
 * body. HTTP errors pass the status code and error-body text, and failures pass
 * SC_NO_NETWORK_ERROR with the exception message. A null callback makes both methods return early.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZServiceCallback<T> implements Callback<T> {

  public static final int SC_NO_NETWORK_ERROR = 601;
  final PBRRemoteServiceCallback callback;

  public ZServiceCallback(PBRRemoteServiceCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (callback == null) {
      return;
    }

    // Cancellation is checked before success, so a cancelled call never delivers a body.
    if (call.isCanceled()) {
      callback.onCancelled();
      return;
    }

    if (response.isSuccessful()) {
      T body = response.body();
      // The subclass hook sees the body before the wrapped callback does.
      onSuccess(body);
      callback.onPostExecute(body);
      callback.onComplete(body);
      return;
    } else {
      String err;

      try {
        // Read failures leave err null, so onError may get a null message.
        err = response.errorBody().string();
      } catch (IOException e) {
        err = null;
      }

      callback.onError(response.code(), err);
    }
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    if (callback == null) {
      return;
    }

    // Cancellations that arrive as failures also go to onCancelled instead of onError.
    if (call.isCanceled()) {
      callback.onCancelled();
      return;
    }

    callback.onError(SC_NO_NETWORK_ERROR, t.getMessage());
  }

  /**
   * Template method to allow child classes to deal with an asynchronous success result.
   * @param data The result response data.
   */
  protected void onSuccess(T data) {
  }
}
