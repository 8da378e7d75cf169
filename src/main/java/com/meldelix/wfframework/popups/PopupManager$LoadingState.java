/*
 * Loading progress of popup data, from unset through the EOS wait to after the games sync.
 */
package com.meldelix.wfframework.popups;

enum PopupManager$LoadingState
{
    UNSET,
    INITIALIZED,
    WAITING_FOR_EOS,
    LOADED_DATA,
    GAMES_DB_UPDATED_AFTER_SYNC
}
