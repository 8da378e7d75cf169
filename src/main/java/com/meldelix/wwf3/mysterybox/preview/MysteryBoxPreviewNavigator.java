/*
 * Shows a mystery box in a dialog. execute first checks that the activity exists and is not
 * finishing. It then takes the type from the data, swapping in FALLBACK when the type is null or
 * has no name resource. The type's name becomes both the title and the argument of the description
 * message, and its large image becomes the icon.
 */
package com.meldelix.wwf3.mysterybox.preview;

import android.app.AlertDialog;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import javax.inject.Inject;

/**
 * Shows a preview of a mystery box that has not been earned yet: the box's picture, name and
 * description, with nothing claimed or granted.
 */
public class MysteryBoxPreviewNavigator extends BaseNavigator<MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData> {

    /**
     * The activity comes in through injection and is handed to the base class; execute reads it
     * back through getActivity.
     */
    @Inject
    public MysteryBoxPreviewNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(MysteryBoxPreviewNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity, or one already finishing, the preview is dropped silently rather than
        // showing a dialog in a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // NONE and INVALID carry no resources, so they are previewed as the fallback box.
        MysteryBoxType type = data.mysteryBoxType() != null && data.mysteryBoxType().getNameResId() != 0 ? data.mysteryBoxType() : MysteryBoxType.FALLBACK;
        // Looked up once and reused, so the title and the formatted description always name the
        // same box.
        String boxName = activity.getString(type.getNameResId());
        // The positive button has a null listener, so tapping OK only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setIcon(type.getLargeImageResId())
                .setTitle(boxName)
                .setMessage(activity.getString(R.string.mystery_box_reward_screen_description, boxName))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Immutable input for execute, made only through Builder; either field may be null when it was
     * never set.
     */
    public static final class MysteryBoxPreviewNavigatorData {
        private final MysteryBoxType mysteryBoxType;
        private final String mysteryBoxPackageIdentifier;

        /**
         * Private, so build() is the only way to make an instance.
         */
        private MysteryBoxPreviewNavigatorData(MysteryBoxType mysteryBoxType, String mysteryBoxPackageIdentifier) {
            this.mysteryBoxType = mysteryBoxType;
            this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
        }

        public MysteryBoxType mysteryBoxType() {
            return mysteryBoxType;
        }

        public String mysteryBoxPackageIdentifier() {
            return mysteryBoxPackageIdentifier;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private MysteryBoxType mysteryBoxType;
            private String mysteryBoxPackageIdentifier;

            public Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
                this.mysteryBoxType = mysteryBoxType;
                return this;
            }

            public Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
                this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
                return this;
            }

            /**
             * Copies whatever was set; a type left unset reaches execute as null and is previewed
             * as FALLBACK.
             */
            public MysteryBoxPreviewNavigatorData build() {
                return new MysteryBoxPreviewNavigatorData(mysteryBoxType, mysteryBoxPackageIdentifier);
            }
        }
    }
}
