/*
 * Abstract, read-only view of one goal inside a daily goals challenge. It holds the display and
 * notification texts, the notification image, progress figures, completion flags, a deep link,
 * mystery box reward details and the source ChallengeGoalController. DailyGoalsChallengeGoalMapper
 * fills every field from a ChallengeGoalController through builder() and the chained Builder
 * setters, then calls build().
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf2.free.DailyGoalsChallengeGoalControllerBuilder;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

public abstract class DailyGoalsChallengeGoalController {
    public abstract String description();

    public abstract String completedText();

    public abstract String notifTitle();

    public abstract String notifSubtitle();

    public abstract String notifImage();

    public abstract long currentProgress();

    public abstract long targetProgress();

    /**
     * The mapper sets this only when the source goal's state is NEWLY_COMPLETED, while completed()
     * copies the source goal's completion flag directly.
     */
    public abstract boolean newlyCompleted();

    public abstract boolean completed();

    public abstract String deepLinkUrl();

    /**
     * The mapper derives this from mysteryBoxType() not being NONE, not from whether a package
     * identifier string is present.
     */
    public abstract boolean hasMysteryBoxReward();

    public abstract String mysteryBoxPackageIdentifier();

    public abstract MysteryBoxType mysteryBoxType();

    public abstract ChallengeGoalController goalController();

    /**
     * Creates a new concrete builder on each call.
     */
    public static Builder builder() {
        return new DailyGoalsChallengeGoalControllerBuilder();
    }

    public abstract static class Builder {
        public abstract Builder description(String description);

        public abstract Builder completedText(String completedText);

        public abstract Builder notifTitle(String title);

        public abstract Builder notifSubtitle(String subtitle);

        public abstract Builder notifImage(String image);

        public abstract Builder currentProgress(long currentProgress);

        public abstract Builder targetProgress(long targetProgress);

        public abstract Builder newlyCompleted(boolean newlyCompleted);

        public abstract Builder completed(boolean completed);

        public abstract Builder deepLinkUrl(String deepLinkUrl);

        public abstract Builder hasMysteryBoxReward(boolean hasMysteryBoxReward);

        public abstract Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier);

        public abstract Builder mysteryBoxType(MysteryBoxType mysteryBoxType);

        public abstract Builder goalController(ChallengeGoalController controller);

        public abstract DailyGoalsChallengeGoalController build();
    }
}
