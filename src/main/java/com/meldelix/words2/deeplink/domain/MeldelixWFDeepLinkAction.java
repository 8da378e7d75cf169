/*
 * Enumerates three deep link actions: creating a game, editing a profile and streaming video.
 */
package com.meldelix.words2.deeplink.domain;

public enum MeldelixWFDeepLinkAction {
    CREATE_GAME, EDIT_PROFILE,

    VIDEO_STREAM

}
