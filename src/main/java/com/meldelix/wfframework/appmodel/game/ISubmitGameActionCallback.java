/*
 * Receives the progress of submitting one game action: start and finish carry the action, while a
 * failure carries only an error code and message.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.GameAction;

public interface ISubmitGameActionCallback {
    public void onSubmitStarted(GameAction gameAction);

    public void onSubmitFinished(GameAction gameAction);

    public void onSubmitFailed(AppModelErrorCode error_Code, String errorMessage);
}
