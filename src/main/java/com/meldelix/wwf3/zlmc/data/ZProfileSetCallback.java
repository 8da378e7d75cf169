/*
 * Retrofit callback for profile updates that turns failed responses into more specific errors.
 * Cancelled and successful calls are handed to ZServiceCallback unchanged. For other responses the
 * error body is parsed as JSON, and a non-null "phone_number", "username" or "email" entry,
 * checked in that order, yields a fixed code with a localized message.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ZProfileSetCallback<T> extends ZServiceCallback<T> {
  public ZProfileSetCallback(PBRRemoteServiceCallback callback) {
    super(callback);
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (callback == null) {
      return;
    }

    if (call.isCanceled() || response.isSuccessful()) {
      super.onResponse(call, response);
      return;
    }

    String err;
    JSONObject json = null;

    try {
      // The error body is read once here; if reading or JSON parsing fails, err is set to null.
      err = response.errorBody().string();
      json = new JSONObject(err);
    } catch (IOException | JSONException e) {
      err = null;
    }

    // A missing or non-JSON body therefore reports the HTTP code with a null message.
    if (json == null) {
      // default error output if no error message received
      callback.onError(response.code(), err);

      return;
    }

    if (!json.isNull("phone_number")) {
      // Phone number clash gives 601 + 2 = 603, username gives 601 and email gives 602.
      callback.onError(
          ZServiceCallback.SC_NO_NETWORK_ERROR + 2,
          BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists)
      );

      return;
    }

    if (!json.isNull("username")) {
      callback.onError(
          ZServiceCallback.SC_NO_NETWORK_ERROR,
          BaseApplication.getInstance().getString(R.string.zn_profile_username_exists)
      );

      return;
    }

    if (!json.isNull("email")) {
      callback.onError(
          ZServiceCallback.SC_NO_NETWORK_ERROR + 1,
          BaseApplication.getInstance().getString(R.string.zn_profile_email_exists)
      );

      return;
    }

    // JSON without any of the three keys reports the HTTP code and the raw body text.
    callback.onError(response.code(), err);
  }
}
