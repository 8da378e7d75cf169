package com.meldelix.words2;

/**
 * Constants shared by the fragments.
 */
public interface Constants {

    /**
     * Ids of the alert dialogs fragments show, compared by ordinal when a dialog reports back.
     */
    enum DialogId {
        UserLoginFragment_FacebookAuthMethod,
        UserLoginFragment_ZPID,
        UserLoginFragment_PreviouslyLoggedOut,
        UserLoginFragment_Onboarding,
        AUTH_ENTRY,
        FACEBOOK_SESSION,
        RECENT_DEVICE_CHECK,
        RECENT_DEVICE_RETRY,
        ChatFragment_CreatingGame,
        ChatFragment_Error,
        ChatFragment_JoinError,
        GAME_OUT_OF_SYNC,
        d
    }
}
