/*
 * Handles the result of a profile write, reporting to a PBRRemoteServiceCallback like its base
 * class but turning conflict errors from the server into specific codes. Cancelled and successful
 * calls are handed to ZServiceCallback.onResponse unchanged. For any other response, the error
 * body is parsed as JSON and its phone_number, username and email keys are checked in that order.
 * The static helpers hide the base-class ones with the same signature, so calls made here resolve
 * to these copies.
 */
package com.meldelix.words2.zlmc.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf2.free.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ZProfileSetCallback<T> extends ZServiceCallback<T>
{
    /**
     * The callback may be null, in which case every response is ignored.
     */
    public ZProfileSetCallback(final PBRRemoteServiceCallback pbrRemoteServiceCallback) {
        super(pbrRemoteServiceCallback);
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        if (this.callback != null) {
            // Super repeats the cancel check, so a cancelled call ends in onCancelled and a
            // successful one in the success callbacks.
            if (isCallCanceled(call) || isResponseSuccessful(response)) {
                super.onResponse(call, response);
                return;
            }
            String errorBody = null;
            try {
                // Only the first present key counts: a body with both username and email set
                // reports 601 with the username message.
                errorBody = readString(getErrorBody(response));
                final JSONObject jsonObject = new JSONObject(errorBody);
                if (jsonObject != null) {
                    if (!jsonObject.isNull("phone_number")) {
                        this.callback.onError(603, BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists));
                        return;
                    }
                    if (!jsonObject.isNull("username")) {
                        this.callback.onError(601, BaseApplication.getInstance().getString(R.string.zn_profile_username_exists));
                        return;
                    }
                    if (!jsonObject.isNull("email")) {
                        this.callback.onError(602, BaseApplication.getInstance().getString(R.string.zn_profile_email_exists));
                        return;
                    }
                }
            }
            catch (IOException ex) {
                errorBody = null;
            }
            catch (JSONException ex) {
                errorBody = null;
            }
            // Also reached when the JSON parsed but none of the three keys is present; then the
            // raw body text goes along with the HTTP code.
            this.callback.onError(getResponseCode(response), errorBody);
        }
    }

    /**
     * Each helper below logs and times its Retrofit or OkHttp call with StartTimeStats. When the
     * SDK is reported disabled, it returns false, 0, null or DexBridge's generated String instead
     * of making the call.
     */
    public static boolean isCallCanceled(Call call) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->isCanceled()Z");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Call;->isCanceled()Z");
        boolean b = call.isCanceled();
        StartTimeStats.getInstance().stopMeasure("Lretrofit2/Call;->isCanceled()Z");
        return b;
    }

    public static boolean isResponseSuccessful(Response response) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->isSuccessful()Z");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Response;->isSuccessful()Z");
        boolean b = response.isSuccessful();
        StartTimeStats.getInstance().stopMeasure("Lretrofit2/Response;->isSuccessful()Z");
        return b;
    }

    public static String readString(ResponseBody responseBody) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        String s = responseBody.string();
        StartTimeStats.getInstance().stopMeasure("Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        return s;
    }

    public static int getResponseCode(Response response) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->code()I");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Response;->code()I");
        int i = response.code();
        StartTimeStats.getInstance().stopMeasure("Lretrofit2/Response;->code()I");
        return i;
    }

    public static ResponseBody getErrorBody(Response response) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        ResponseBody responseBody = response.errorBody();
        StartTimeStats.getInstance().stopMeasure("Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        return responseBody;
    }
}
