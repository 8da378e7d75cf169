/*
 * Holds the optional cancel listener and result callback that
 * SoloSeriesBypassDialogNavigator.execute receives; either may be null.
 */
package com.meldelix.wwf3.soloseries.navigators;

import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.SoloSeriesBypassDialogDataBuilder;

public abstract class SoloSeriesBypassDialogNavigator$Data {
    /**
     * Returns a new SoloSeriesBypassDialogDataBuilder on every call.
     */
    public static SoloSeriesBypassDialogNavigator$Data$Builder builder() {

        return new SoloSeriesBypassDialogDataBuilder();
    }

    @Nullable
    public abstract DialogInterface.OnCancelListener onCancelListener();

    /**
     * The navigator checks this for null before calling it, while onCancelListener is passed on as
     * is.
     */
    @Nullable
    public abstract DialogMvpPresenter.DialogResultCallback<Boolean> callback();
}
