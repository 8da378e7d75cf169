/*
 * Gives service callbacks storage for three transfer figures and an empty onPostExecute, leaving
 * onComplete and onError to subclasses.
 */
package com.meldelix.words2.base.remoteservice;

/**
 * Base for service callbacks that keeps the per-request transfer figures; each stays 0 until set.
 */
public abstract class RemoteServiceCallback<Result> implements IRemoteServiceCallback<Result>
{
  private long bytesSent;
  private long bytesReceived;
  private long requestDuration;

  /**
   * Empty by default, so subclasses that need only the result or the error handle nothing here.
   * The version, user id and reset flags are ignored unless this is overridden.
   */
  @Override
  public void onPostExecute(int requestId, int minimumClientVersion, int userId, boolean dbReset, boolean gameDbReset, Result result)
  {
  }

  @Override
  public long getBytesSent()
  {
    return bytesSent;
  }

  @Override
  public void setBytesSent(long bytesSent)
  {
    // Each set replaces the previous figure rather than adding to it.
    this.bytesSent = bytesSent;
  }

  @Override
  public long getBytesReceived()
  {
    return bytesReceived;
  }

  @Override
  public void setBytesReceived(long bytesReceived)
  {
    this.bytesReceived = bytesReceived;
  }

  @Override
  public long getRequestDuration()
  {
    return requestDuration;
  }

  @Override
  public void setRequestDuration(long requestDuration)
  {
    this.requestDuration = requestDuration;
  }
}
