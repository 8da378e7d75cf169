/*
 * Starts the profile activity over the current one with an inventory flag in its intent, and asks
 * for a result back.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.myprofile.W3ProfileActivity;

import javax.inject.Inject;

/**
 * Opens the player's own profile screen. True asks the profile to open on the inventory; false and
 * null open it as it is.
 */
@AutoFactory
public class W3ProfileNavigator extends BaseNavigator<Boolean> {

    /**
     * Extra key under which the inventory flag travels in the intent.
     */
    public static final String EXTRA_SHOW_INVENTORY = "show_inventory";

    @Inject
    public W3ProfileNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Boolean showInventory) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent profileIntent = new Intent(activity, W3ProfileActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a profile activity already in the task, delivering this
        // intent to it instead of stacking a second copy.
        profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Boolean.TRUE.equals keeps a null argument from unboxing into a NullPointerException;
        // null becomes false.
        profileIntent.putExtra(EXTRA_SHOW_INVENTORY, Boolean.TRUE.equals(showInventory));
        // The result comes back to this activity's onActivityResult under request code 6.
        activity.startActivityForResult(profileIntent, 6);
        // Called right after the start call so the slide-in applies to this transition.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
}
