package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.move.data.GameAction;

/**
 * Told how sending one move or partial move to the server goes.
 */
public interface ISubmitGameActionCallback
{
  void onSubmitStarted(GameAction gameAction);

  void onSubmitFinished(GameAction gameAction);

  void onSubmitFailed(AppModelErrorCode errorCode, String errorMessage);

  /**
   * The server's answer to a submitted action, for callbacks that want it; nothing to do by default.
   */
  default void onSubmitSuccess(org.json.JSONObject data)
  {
  }
}
