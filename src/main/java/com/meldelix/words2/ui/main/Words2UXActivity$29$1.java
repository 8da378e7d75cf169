/*
 * Button listener for the smart-match failure dialog created in Words2UXActivity$29; only the
 * negative button does anything.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXActivity$29$1 implements ConfirmationDialogBuilder.FragmentDialogOnClickListener {
    final Words2UXActivity$29 callback;

    Words2UXActivity$29$1(Words2UXActivity$29 words2UXActivity$29) {
        this.callback = words2UXActivity$29;
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        // The language selector is offered again only while the game list fragment exists and is
        // visible; on any other screen the click has no effect.
        if (this.callback.activity.gameListFragment != null && this.callback.activity.gameListFragment.isVisible()) {
            this.callback.activity.maybeShowLanguageSelector();
        }
    }

    @Override
    public void onNeutralClicked() {
    }
}
