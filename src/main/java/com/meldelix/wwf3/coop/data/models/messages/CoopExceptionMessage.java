/*
 * An Exception that is also a CoopMessage whose type is always EXCEPTION. It holds an error
 * category, which the constructors taking a Throwable may replace based on a wrapped
 * HttpException's status.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.adapter.rxjava.HttpException;

public class CoopExceptionMessage extends Exception implements CoopMessage {

  private static final int PARTY_OVER_ERROR_CODE = 424;
  private CoopExceptionMessage$ErrorType mErrorType;

  public CoopExceptionMessage$ErrorType getErrorType() {
    return mErrorType;
  }

  @Override
  public CoopMessageType messageType() {
    return CoopMessageType.EXCEPTION;
  }

  /**
   * Maps HTTP 412 to MOVE_INVALID, 503 to SERVICE_UNAVAILABLE and 424 to NO_OP. Any other status,
   * or a cause that is not an HttpException, keeps defaultType, so a 404 with default ZOOM_ERROR
   * stays ZOOM_ERROR.
   */
  private static CoopExceptionMessage$ErrorType parseErrorType(Throwable throwable, CoopExceptionMessage$ErrorType defaultType) {
    CoopExceptionMessage$ErrorType errorType = defaultType;

    // The type of exception we're handling based on the error code.
    if (throwable instanceof HttpException) {
      final HttpException httpException = (HttpException) throwable;

      switch (httpException.code()) {
        // Specific to types of exceptions we handle.
        case HttpsURLConnection.HTTP_PRECON_FAILED:
          errorType = CoopExceptionMessage$ErrorType.MOVE_INVALID;
          break;

        case HttpsURLConnection.HTTP_UNAVAILABLE:
          errorType = CoopExceptionMessage$ErrorType.SERVICE_UNAVAILABLE;
          break;

        case PARTY_OVER_ERROR_CODE:
          errorType = CoopExceptionMessage$ErrorType.NO_OP;
          break;
      }
    }

    return errorType;
  }

  public CoopExceptionMessage(final CoopExceptionMessage$ErrorType errorType,
                              final Throwable throwable) {
    // throwable must be non-null because its message is read; parseErrorType runs twice on the
    // same input, so the message text and the stored type agree.
    super("CoopException : " + parseErrorType(throwable, errorType) + " | Message :" + throwable.getMessage(), throwable);
    mErrorType = parseErrorType(throwable, errorType);
  }

  public CoopExceptionMessage(final CoopExceptionMessage$ErrorType errorType) {
    // Keeps errorType unchanged and sets no cause.
    super("CoopException | " + errorType);
    mErrorType = errorType;
  }

  public CoopExceptionMessage(final CoopExceptionMessage$ErrorType errorType,
                              final Throwable throwable,
                              final String exceptionDetail) {
    // Uses the same mapping as the two-argument constructor, with exceptionDetail appended to the
    // message text.
    super("CoopException | " + parseErrorType(throwable, errorType) + " | Message :" + throwable.getMessage() + "| Extra Details :" + exceptionDetail,
          throwable);
    mErrorType = parseErrorType(throwable, errorType);
  }
}
