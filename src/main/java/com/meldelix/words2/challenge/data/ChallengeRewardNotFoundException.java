/*
 * Signals that no challenge_reward row was found for the given unique id;
 * ChallengeRewardDatabaseStorage.get throws it for a missing row and after any caught query
 * failure. Constructing one also logs and times the call through the measuring library.
 */
package com.meldelix.words2.challenge.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class ChallengeRewardNotFoundException extends ModelObjectNotFoundException {

    private ChallengeRewardNotFoundException(String message, StartTimeStats startTimeStats) {
        super(messageIfEnabled(message));
    }

    public ChallengeRewardNotFoundException(String message) {
        // loggedStartTimeStats runs before the private constructor, which then calls
        // messageIfEnabled; after both, the measurement is stopped under the same method key.
        this(message, loggedStartTimeStats());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/challenge/data/ChallengeRewardNotFoundException;-><init>(Ljava/lang/String;)V");
    }

    // Logs the call, then keeps the message only while the SDK is enabled
    private static String messageIfEnabled(String message) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/challenge/data/ChallengeRewardNotFoundException;-><init>(Ljava/lang/String;)V");
        // When the measuring library reports the SDK disabled, the id is replaced by a fixed
        // notice, so getMessage no longer shows which reward was missing.
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/challenge/data/ChallengeRewardNotFoundException;-><init>(Ljava/lang/String;)V") ? message : "SafeDK: SDK com.adjust has been disabled";
    }

    // Logs the call before the measurement instance is taken
    private static StartTimeStats loggedStartTimeStats() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/challenge/data/ChallengeRewardNotFoundException;-><init>(Ljava/lang/String;)V");
        return StartTimeStats.getInstance();
    }
}
