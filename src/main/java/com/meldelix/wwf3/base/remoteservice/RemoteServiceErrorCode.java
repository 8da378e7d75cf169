/*
 * Enumerates the failure kinds a remote call can report to its callback. A blank line sets the
 * first six constants apart from the rest. SimpleRemoteServiceCallback maps a few of these to
 * app-model errors and sends every other one to a generic failure.
 */
package com.meldelix.wwf3.base.remoteservice;

public enum RemoteServiceErrorCode {
    Unrecognized,
    NoConnection,
    Timeout,
    InternalServerError,
    InternalClientError,
    UnauthorizedAccess,

    EmailAlreadyExists,
    IncorrectPassword,
    UserNotFound,
    UsernameAlreadyExists,
    UsernameTooLong,
    UnactivatedAccount,
    LoginFailed,
    InvalidMessage,
    ValidationFailed,
    TooManyGames,
    ServiceTooManyGames,
    InvalidMove,
    InvalidPartialMove,
    PasswordNotSet,
    AccountMergeInProgress,
    OpenChallengePostFailure,
    NoMatchingGoogleUser,
    GDPRAccountSuspended,
    AttSmsValidationRequestSent,
}
