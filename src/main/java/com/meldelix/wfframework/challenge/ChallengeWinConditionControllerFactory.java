/*
 * Maps a win condition to its controller by type: SCORE yields a
 * ChallengeScoreWinConditionController, and any other type raises the checked
 * InvalidChallengeWinConditionException.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;
import com.meldelix.wfframework.challenge.datamodel.ChallengeWinConditionType;

public class ChallengeWinConditionControllerFactory {
    public static ChallengeWinConditionController create(@NonNull ChallengeWinCondition winCondition)
            throws InvalidChallengeWinConditionException {
    	ChallengeWinConditionType type = winCondition.getType();
    	if (type == ChallengeWinConditionType.SCORE) {
            return new ChallengeScoreWinConditionController(winCondition);
    	} else {
    		// A null type also lands here and shows as "null" in the message, since string
    		// concatenation accepts null.
    		throw new InvalidChallengeWinConditionException(winCondition.getType()+" is NOT a supported win condition type");
    	}
    }
}
