package com.meldelix.words2.imageloader;

/**
 * Why an image did not load, with the exception behind it when there was one.
 */
public class W2ImageFailReason
{
  public enum FailType
  {
    UNKNOWN,
    EMPTY_URL,
    MISSING_URL,
    BLOCKED,
    SESSION_DENIED_URL,
    PREVIOUSLY_FAILED,
    LOAD_FAILED,
    FETCH_ERROR,
    NETWORK_ERROR,
    IO_ERROR,
    DECODING_ERROR,
    PROCESSING_ERROR
  }

  private final FailType type;
  private final Throwable cause;

  public W2ImageFailReason(FailType type, Throwable cause)
  {
    this.type = type;
    this.cause = cause;
  }

  public FailType getType()
  {
    return this.type;
  }

  public Throwable getCause()
  {
    return this.cause;
  }
}
