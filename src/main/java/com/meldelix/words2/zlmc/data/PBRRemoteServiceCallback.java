package com.meldelix.words2.zlmc.data;

/**
 * Outcome of a profile (PBR) service call: onCancelled, onError with the status code and message,
 * or onPostExecute followed by onComplete with the result. Subclasses override the outcomes they
 * act on.
 */
public abstract class PBRRemoteServiceCallback<T>
{
  public void onPostExecute(T result)
  {
  }

  public void onComplete(T result)
  {
  }

  public void onError(int errorCode, String message)
  {
  }

  public void onCancelled()
  {
  }
}
