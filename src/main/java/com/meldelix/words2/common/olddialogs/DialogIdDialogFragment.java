package com.meldelix.words2.common.olddialogs;

import android.support.v4.app.DialogFragment;

/**
 * A dialog fragment known by a dialog id; a screen shows at most one dialog per id.
 */
public abstract class DialogIdDialogFragment extends DialogFragment
{
    public abstract int getDialogId();
}
