/*
 * Failure codes handed to IRemoteServiceCallback.onError, covering connection, server and account
 * errors. Unrecognized comes first, with ordinal 0.
 */
package com.meldelix.wfframework.remoteservice;

/**
 * Codes a remote call can report.
 */
public enum RemoteServiceErrorCode {
    Unrecognized,
    NoConnection,
    Timeout,
    InternalServerError,
    InternalClientError,
    UnauthorizedAccess,
    InvalidApplicationSession,
    IncorrectPassword,
    EmailAlreadyExists,
    UserNotFound,
    UsernameAlreadyExists,
    UsernameTooLong,
    UnactivatedAccount,
    LoginFailed,
    PasswordNotSet,
    AccountMergeInProgress,
    NoMatchingGoogleUser
}
