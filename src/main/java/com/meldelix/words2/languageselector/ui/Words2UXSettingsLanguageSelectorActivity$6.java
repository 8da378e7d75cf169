/*
 * Listener for a confirmation dialog of the settings language selector activity: the positive
 * button finishes that activity, while the neutral and negative buttons do nothing and leave it
 * open.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

    final class Words2UXSettingsLanguageSelectorActivity$6
            implements ConfirmationDialogBuilder.FragmentDialogOnClickListener {

        Words2UXSettingsLanguageSelectorActivity$6(Words2UXSettingsLanguageSelectorActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onPositiveClicked() {
            activity.finish();
        }


        @Override
        public final void onNeutralClicked() {
        }

        @Override
        public final void onNegativeClicked() {
        }

        /**
         * Set once in the constructor; only the positive click uses it.
         */
        final Words2UXSettingsLanguageSelectorActivity activity;
    }
