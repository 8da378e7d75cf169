package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/**
 * A GameCenter request handler: it goes to the remote service as its callback and hands the
 * service's result to its own onComplete, and a service error, mapped to an AppModelErrorCode and
 * message, to its own onError. Without an override, onError passes the error on to the caller's
 * callback, when there is one.
 *
 * @param <ServiceResult> what the remote service returns.
 * @param <Result> what the handler's onComplete takes, the same as ServiceResult unless a mapper is given.
 */
abstract class GameCenterRequestCallback<ServiceResult, Result> extends SimpleRemoteServiceCallback<ServiceResult, Result>
        implements AppModelCallback<Result> {
    private final AppModelCallback<?> mCallerCallback;
    private final Func1<ServiceResult, Result> mResultMapper;
    private RemoteServiceErrorCode mErrorRemoteServiceErrorCode;

    GameCenterRequestCallback(Context context, AppModelCallback<?> callerCallback) {
        this(context, callerCallback, null);
    }

    GameCenterRequestCallback(Context context, AppModelCallback<?> callerCallback, Func1<ServiceResult, Result> resultMapper) {
        super(context, null);
        mAppModelCallback = this;
        mCallerCallback = callerCallback;
        mResultMapper = resultMapper;
    }

    /**
     * A single game as the one-element list that the game creation handlers take; none as an
     * empty list.
     */
    static <T> List<T> asList(T result) {
        return result == null ? Collections.<T>emptyList() : Collections.singletonList(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(int commandID, ServiceResult result) {
        onComplete(mResultMapper != null ? mResultMapper.call(result) : (Result) result);
    }

    @Override
    public void onPostExecute(int commandID, ServiceResult result) {
    }

    @Override
    public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
        mErrorRemoteServiceErrorCode = errorCode;
        super.onError(commandID, errorCode, errorMessage);
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage) {
        if (mCallerCallback != null) {
            mCallerCallback.onError(errorCode, errorMessage);
        }
    }

    /**
     * The service's own error code of the last error, before it was mapped; null before any.
     */
    RemoteServiceErrorCode getErrorRemoteServiceErrorCode() {
        return mErrorRemoteServiceErrorCode;
    }
}
