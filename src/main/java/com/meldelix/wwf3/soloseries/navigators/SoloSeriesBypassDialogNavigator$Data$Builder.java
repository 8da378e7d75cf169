/*
 * Builder contract for the bypass dialog data: each setter returns the builder so calls can chain,
 * and build() returns the finished data. Data.builder() supplies the concrete implementation.
 */
package com.meldelix.wwf3.soloseries.navigators;

import android.content.DialogInterface;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

public abstract class SoloSeriesBypassDialogNavigator$Data$Builder {
    public abstract SoloSeriesBypassDialogNavigator$Data build();

    public abstract SoloSeriesBypassDialogNavigator$Data$Builder onCancelListener(DialogInterface.OnCancelListener listener);

    public abstract SoloSeriesBypassDialogNavigator$Data$Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback);
}
