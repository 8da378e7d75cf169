/*
 * An exception that also travels as a CoopMessage of type EXCEPTION. It carries an error type that
 * a Retrofit HttpException cause can override: status 412 gives MOVE_INVALID, 424 gives NO_OP and
 * 503 gives SERVICE_UNAVAILABLE. Any other status, or a cause that is not an HttpException, keeps
 * the reason the caller passed.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage$ErrorType;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import retrofit2.adapter.rxjava.HttpException;

public class CoopExceptionMessage extends Exception implements CoopMessage {
    // HTTP error code the server returns when the party is already over
    private static final int PARTY_OVER_ERROR_CODE = 424;
    private CoopExceptionMessage$ErrorType mErrorType;

    /**
     * Without a cause, the reason is kept exactly as given.
     */
    public CoopExceptionMessage(CoopExceptionMessage$ErrorType reason) {
        super("CoopException | " + reason);
        mErrorType = reason;
    }

    /**
     * The throwable must be non-null, because its getMessage is read while the message is built.
     * parseErrorType runs twice with the same inputs, so the text and getErrorType agree.
     */
    public CoopExceptionMessage(CoopExceptionMessage$ErrorType reason, Throwable throwable) {
        super("CoopException : " + parseErrorType(throwable, reason) +
                " | Message :" + throwable.getMessage(), throwable);
        mErrorType = parseErrorType(throwable, reason);
    }

    public CoopExceptionMessage(CoopExceptionMessage$ErrorType reason, Throwable throwable, String errorMessage) {
        super("CoopException | " + parseErrorType(throwable, reason) +
                " | Message :" + throwable.getMessage() +
                "| Extra Details :" + errorMessage, throwable);
        mErrorType = parseErrorType(throwable, reason);
    }

    /**
     * Example: an HttpException with code 500 matches no branch, so defaultType is returned
     * unchanged.
     */
    private static CoopExceptionMessage$ErrorType parseErrorType(Throwable throwable, CoopExceptionMessage$ErrorType defaultType) {
        CoopExceptionMessage$ErrorType errorType = defaultType;
        if (throwable instanceof HttpException) {
            HttpException retrofitException = (HttpException) throwable;
            int code = retrofitException.code();
            if (code == 412) {
                errorType = CoopExceptionMessage$ErrorType.MOVE_INVALID;
            } else if (code == PARTY_OVER_ERROR_CODE) {
                errorType = CoopExceptionMessage$ErrorType.NO_OP;
            } else if (code == 503) {
                errorType = CoopExceptionMessage$ErrorType.SERVICE_UNAVAILABLE;
            }
        }
        return errorType;
    }

    public CoopExceptionMessage$ErrorType getErrorType() {
        return mErrorType;
    }

    @Override
    public CoopMessageType messageType() {
        return CoopMessageType.EXCEPTION;
    }
}
