/*
 * Names the failures the app model reports to AppModelCallback.onError. AppModelCallback's words2
 * bridge picks a constant here by name, so renaming one changes which words2 code maps to it.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Error codes the app model reports to its callers.
 */
public enum AppModelErrorCode {
    /**
     * Fallback of that bridge when the words2 code is null or has no constant of the same name
     * here.
     */
    UnexpectedFailure,
    UnknownServerFailure,
    NoConnection,
    Timeout,
    UnauthorizedAccess,
    AccountMergeInProgress,
    UserNotFound,
    UserEmailAlreadyExists,
    UsernameAlreadyExists,
    UsernameTooLong,
    IncorrectPassword,
    PasswordNotSet,
    UnactivatedAccount,
    ValidationError,
    NoCurrentUser,
    InvalidDeviceId,
    InvalidOpponent,
    NoSelfFriending,
    TooManyGames,
    TooManyOfflineGames,
    InvalidMove,
    InvalidPartialMove,
    InvalidGameAction,
    GameActionSubmissionInProgress,
    GameNudgedClientInSync,
    CouldntMakeGameCurrent,
    CoachRetired,
    DictionaryDefinitionNotFound,
    FacebookMismatch,
    FacebookUserExists,
    FacebookUserNotFound
}
