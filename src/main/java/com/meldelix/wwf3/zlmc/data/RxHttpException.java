/*
 * Checked exception that carries an integer error code alongside its message, read back through
 * code().
 */
package com.meldelix.wwf3.zlmc.data;

public class RxHttpException extends Exception {
  int mErrorCode;

  public RxHttpException(int errorCode, String message) {
    super(message);
    mErrorCode = errorCode;
  }

  public RxHttpException(int errorCode, String message, Throwable cause) {
    super(message, cause);
    mErrorCode = errorCode;
  }

  public int code() {
    return mErrorCode;
  }
}
