/*
 * Holds the immutable data that a special-reward dialog is built from: product and package ids,
 * the display name and description, a quantity and a score target, and a callback typed on this
 * same class. It also carries three rx Singles that each deliver one image, one Lottie background
 * or one progress-bar state. Callers get a Builder from builder(), chain its setters and call
 * build().
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter$DialogResultCallback;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.SpecialRewardViewModelBuilder;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import rx.Single;

@AutoValue
public abstract class SpecialRewardViewModel {
    public abstract BaseDialogPresenter$DialogResultCallback<SpecialRewardViewModel> callback();
    @NonNull
    public abstract String productId();
    @NonNull
    public abstract String packageId();
    @NonNull
    public abstract String displayName();
    @NonNull
    public abstract String description();
    /**
     * The three asynchronous properties are Singles rather than ready values, so each one reports
     * exactly one value or one error to whatever subscribes to it.
     */
    @NonNull
    public abstract Single<Bitmap> bitmapObservable();
    @NonNull
    public abstract Single<LottieComposition> backgroundLottieObservable();
    @NonNull
    public abstract Single<W3EventProgressBarViewData> progressBarViewDataObservable();
    /**
     * quantity and scoreToWin are plain ints, and nothing shown here checks their range.
     */
    public abstract int quantity();
    public abstract int scoreToWin();

    /**
     * Every instance is made through this builder class from com.meldelix.wwf2.free, not through a
     * class in this package.
     */
    public static Builder builder() {
        return new SpecialRewardViewModelBuilder();
    }

    /**
     * Each setter returns the Builder so calls can be chained, and build() produces the finished
     * model from the values set.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder callback(BaseDialogPresenter$DialogResultCallback<SpecialRewardViewModel> callback);
        public abstract Builder productId(@NonNull String productId);
        public abstract Builder packageId(@NonNull String packageId);
        public abstract Builder displayName(@NonNull String displayName);
        public abstract Builder description(@NonNull String description);
        public abstract Builder bitmapObservable(@NonNull Single<Bitmap> bitmapObservable);
        public abstract Builder backgroundLottieObservable(@NonNull Single<LottieComposition> backgroundLottieObservable);
        public abstract Builder progressBarViewDataObservable(@NonNull Single<W3EventProgressBarViewData> progressBarViewDataObservable);
        public abstract Builder quantity(int quantity);
        public abstract Builder scoreToWin(int scoreToWin);

        public abstract SpecialRewardViewModel build();
    }
}
