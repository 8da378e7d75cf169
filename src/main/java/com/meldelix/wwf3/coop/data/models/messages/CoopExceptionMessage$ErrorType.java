/*
 * Error categories for CoopExceptionMessage, each holding an integer code that getErrorCode
 * returns.
 */
package com.meldelix.wwf3.coop.data.models.messages;

public enum CoopExceptionMessage$ErrorType {
  SERVICE_UNAVAILABLE(-1),
  ZOOM_ERROR(-1),
  UNABLE_TO_JOIN_MATCH(-1),
  PARTY_SYNC_FAIL(-1),

  GAME_BOARD_SYNC_FAIL(-1000),
  NO_ASSIGNED_BOARD(-1001),
  NO_ASSIGNED_TEAM(-1004),
  MOVE_INVALID(-1),
  NO_OP(-1),
  FATAL(-1006);

  /**
   * This equals the -1 that several constants share, so that code does not single out one
   * category.
   */
  public static final int UNUSED_ERROR_CODE = -1;
  private final int mErrorCode;

  CoopExceptionMessage$ErrorType(int errorCode) {
    mErrorCode = errorCode;
  }

  public final int getErrorCode() {
    return mErrorCode;
  }
}
