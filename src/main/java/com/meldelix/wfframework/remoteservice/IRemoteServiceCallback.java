package com.meldelix.wfframework.remoteservice;

/**
 * Receives the outcome of one remote call. On success onPostExecute runs first, then onComplete;
 * on failure only onError runs. The int is the id of the request.
 */
public interface IRemoteServiceCallback<Result> {
    void onComplete(int commandID, Result result);

    void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage);

    void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, Result result);
}
