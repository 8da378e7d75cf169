/*
 * Signals that no challenge goal row matched an identifier, and times its own construction with
 * SafeDK's StartTimeStats and Logger. The public constructor evaluates startMeasure first. The
 * private constructor then builds the message, starting a measurement when one is enabled, and
 * stops the measurement after the superclass constructor returns.
 */
package com.meldelix.words2.challenge.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class ChallengeGoalNotFoundException extends ModelObjectNotFoundException {
    private ChallengeGoalNotFoundException(String uniqueIdentifier, StartTimeStats startTimeStats) {
        super(resolveMessage(uniqueIdentifier));
        // Ends the measurement started by the public constructor
        startTimeStats.stopMeasure("Lcom/meldelix/words2/challenge/data/ChallengeGoalNotFoundException;-><init>(Ljava/lang/String;)V");
    }

    private static String resolveMessage(String uniqueIdentifier) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/challenge/data/ChallengeGoalNotFoundException;-><init>(Ljava/lang/String;)V");
        // If startMeasureIfSDKEnabled returns false, the message is a fixed notice instead of the
        // identifier.
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/challenge/data/ChallengeGoalNotFoundException;-><init>(Ljava/lang/String;)V")) {
            return "SafeDK: SDK com.adjust has been disabled";
        }
        return uniqueIdentifier;
    }

    private static StartTimeStats startMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/challenge/data/ChallengeGoalNotFoundException;-><init>(Ljava/lang/String;)V");
        // Only logs and returns the shared StartTimeStats instance; no measurement starts here.
        return StartTimeStats.getInstance();
    }

    public ChallengeGoalNotFoundException(String uniqueIdentifier) {
        this(uniqueIdentifier, startMeasure());
    }
}
