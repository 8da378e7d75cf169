/*
 * Adapts a Retrofit Callback to a PBRRemoteServiceCallback, translating cancellation, success and
 * failure into that interface's calls. On success the body goes first to the onSuccess hook and
 * then to onPostExecute and onComplete, in that order. Failures become onError with a code and a
 * message. A null callback turns every event into a no-op. Retrofit and OkHttp accessors are
 * wrapped in static helpers that log and time each call and return fixed values when the SDK is
 * reported disabled.
 */
package com.meldelix.words2.zlmc.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZServiceCallback<T> implements Callback<T>
{
    /**
     * Package-visible so ZProfileSetCallback can report its own errors to the same receiver; may
     * be null.
     */
    final PBRRemoteServiceCallback callback;

    public ZServiceCallback(final PBRRemoteServiceCallback callback) {
        this.callback = callback;
    }

    /**
     * Hook for subclasses, run with the body before the callback is notified; it does nothing
     * here.
     */
    protected void onSuccess(final T t) {
    }

    /**
     * A transport failure that is not a cancellation is reported with code 601 and the throwable's
     * message.
     */
    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        if (this.callback != null) {
            if (isCallCanceled(call)) {
                this.callback.onCancelled();
                return;
            }
            this.callback.onError(601, t.getMessage());
        }
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        if (this.callback != null) {
            // Cancellation is checked before the response, so a cancelled call never reaches
            // onError or onComplete.
            if (isCallCanceled(call)) {
                this.callback.onCancelled();
                return;
            }
            if (isResponseSuccessful(response)) {
                // With retrofit2 reported disabled, isResponseSuccessful returns false, so this
                // branch is not reached then.
                final T body = (T) getResponseBody(response);
                this.onSuccess(body);
                this.callback.onPostExecute(body);
                this.callback.onComplete(body);
                return;
            }
            // A body that cannot be read leaves the message null while the status is still passed,
            // e.g. onError(404, null).
            String errorBody = null;
            try {
                errorBody = readString(getErrorBody(response));
            }
            catch (IOException ex) {}
            this.callback.onError(getResponseCode(response), errorBody);
        }
    }

    /**
     * These helpers log and time each Retrofit or OkHttp call. When the SDK is reported disabled,
     * they return false, 0, null or the object DexBridge.generateEmptyObject builds instead of
     * making the call.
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

    public static Object getResponseBody(Response response) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->body()Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return DexBridge.generateEmptyObject("Ljava/lang/Object;");
        }
        StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Response;->body()Ljava/lang/Object;");
        Object body = response.body();
        StartTimeStats.getInstance().stopMeasure("Lretrofit2/Response;->body()Ljava/lang/Object;");
        return body;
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
