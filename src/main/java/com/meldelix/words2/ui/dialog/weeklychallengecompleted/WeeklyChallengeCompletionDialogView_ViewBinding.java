/*
 * Binds the completion dialog's two effect images and its confirmation click to views in the
 * inflated source after the base binding runs, and undoes both in unbind.
 */
package com.meldelix.words2.ui.dialog.weeklychallengecompleted;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogView_ViewBinding;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCompletionDialogView_ViewBinding<T extends WeeklyChallengeCompletionDialogView>
        extends WeeklyChallengeDialogView_ViewBinding<T> {
    /**
     * Kept so unbind can detach the listener from the same button.
     */
    private View confirmationButton;
    @UiThread
    public WeeklyChallengeCompletionDialogView_ViewBinding(T t, View source) {
        super(t, source);

        // Fails with an error naming the field if the id is missing or the wrong type.
        t.mGlowEffect = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_reward_dialog_glow_effect, "field 'mGlowEffect'", ImageView.class);
        t.mGraphicsEffect = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_reward_dialog_graphic_effect, "field 'mGraphicsEffect'", ImageView.class);

        confirmationButton = Utils.findRequiredView(source, R.id.weekly_challenge_reward_confirmation_button, "method 'onClickConfirmation'");
        // The debouncing listener ignores clicks arriving right after an accepted one, so rapid
        // taps reach onClickConfirmation once.
        confirmationButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                t.onClickConfirmation();
            }
        });
    }

    @Override
    public void unbind() {
        WeeklyChallengeCompletionDialogView target = (WeeklyChallengeCompletionDialogView) this.target;
        super.unbind();
        target.mGlowEffect = null;
        target.mGraphicsEffect = null;

        // Removing the listener stops late clicks from reaching an unbound dialog.
        confirmationButton.setOnClickListener(null);
        confirmationButton = null;
    }
}
