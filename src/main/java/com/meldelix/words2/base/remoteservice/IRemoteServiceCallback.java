/*
 * Each of onComplete, onError and onPostExecute receives a requestId, so a callback shared by
 * several requests can tell their results apart.
 */
package com.meldelix.words2.base.remoteservice;

/**
 * Result of a remote service call, with its traffic figures.
 */
public interface IRemoteServiceCallback<Result>
{
  void onComplete(int requestId, Result result);

  void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage);

  void onPostExecute(int requestId, int minimumClientVersion, int userId, boolean dbReset, boolean gameDbReset, Result result);

  /**
   * The setters pair with the getters so the code running the request can record its figures on
   * the callback.
   */
  long getBytesSent();

  void setBytesSent(long bytesSent);

  long getBytesReceived();

  void setBytesReceived(long bytesReceived);

  long getRequestDuration();

  void setRequestDuration(long requestDuration);
}
