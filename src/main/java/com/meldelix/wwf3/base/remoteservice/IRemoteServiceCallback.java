package com.meldelix.wwf3.base.remoteservice;

/**
 * What a remote service call reports back: its result or its error, the server flags that came
 * with the answer, and the request's transfer figures.
 */
public interface IRemoteServiceCallback<Result> {

    void onComplete(int requestId, Result result);

    void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage);

    void onPostExecute(int requestId, int minimumClientVersion, int userId, boolean dbReset, boolean gameDbReset, Result result);

    long getBytesSent();

    void setBytesSent(long bytesSent);

    long getBytesReceived();

    void setBytesReceived(long bytesReceived);

    long getRequestDuration();

    void setRequestDuration(long requestDuration);
}
