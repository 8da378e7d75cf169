/*
 * Collects the fields of a SpecialRewardViewModel through chained setters and turns them into an
 * immutable Value in build(). Each setter stores its argument and returns the same builder, so
 * calls can be chained in any order and a later call for the same property overwrites the earlier
 * one. build() checks that the two numeric properties were set, then copies every field into a new
 * Value. Value keeps the ten properties in final fields, returns them from its accessors, and
 * compares, hashes and prints them by content.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import com.airbnb.lottie.LottieComposition;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter$DialogResultCallback;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import rx.Single;

/**
 * Value and builder implementation of SpecialRewardViewModel, in the form AutoValue generates.
 */
public final class SpecialRewardViewModelBuilder extends SpecialRewardViewModel.Builder {
  private BaseDialogPresenter$DialogResultCallback<SpecialRewardViewModel> callback;
  private String productId;
  private String packageId;
  private String displayName;
  private String description;
  private Single<Bitmap> bitmapObservable;
  private Single<LottieComposition> backgroundLottieObservable;
  private Single<W3EventProgressBarViewData> progressBarViewDataObservable;
  /**
   * Boxed rather than int so that null can mean never set; build() relies on that null, because
   * any int, zero included, is a legal value.
   */
  private Integer quantity;
  private Integer scoreToWin;

  public SpecialRewardViewModelBuilder() {
  }

  @Override
  public SpecialRewardViewModel.Builder callback(BaseDialogPresenter$DialogResultCallback<SpecialRewardViewModel> callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public SpecialRewardViewModel.Builder productId(String productId) {
    this.productId = productId;
    return this;
  }

  @Override
  public SpecialRewardViewModel.Builder packageId(String packageId) {
    this.packageId = packageId;
    return this;
  }

  @Override
  public SpecialRewardViewModel.Builder displayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  @Override
  public SpecialRewardViewModel.Builder description(String description) {
    this.description = description;
    return this;
  }

  @Override
  public SpecialRewardViewModel.Builder bitmapObservable(Single<Bitmap> bitmapObservable) {
    this.bitmapObservable = bitmapObservable;
    return this;
  }

  @Override
  public SpecialRewardViewModel.Builder backgroundLottieObservable(Single<LottieComposition> backgroundLottieObservable) {
    this.backgroundLottieObservable = backgroundLottieObservable;
    return this;
  }

  @Override
  public SpecialRewardViewModel.Builder progressBarViewDataObservable(Single<W3EventProgressBarViewData> progressBarViewDataObservable) {
    this.progressBarViewDataObservable = progressBarViewDataObservable;
    return this;
  }

  /**
   * The int argument is autoboxed into the Integer field, so after this call the field is no
   * longer null and build() treats quantity as present.
   */
  @Override
  public SpecialRewardViewModel.Builder quantity(int quantity) {
    this.quantity = quantity;
    return this;
  }

  @Override
  public SpecialRewardViewModel.Builder scoreToWin(int scoreToWin) {
    this.scoreToWin = scoreToWin;
    return this;
  }

  @Override
  public SpecialRewardViewModel build() {
    // Collects the names of unset required properties, each with a leading space. With only
    // quantity set this becomes " scoreToWin", and the exception reads "Missing required
    // properties: scoreToWin"; with neither set it lists both.
    String missing = "";
    if (this.quantity == null) {
      missing += " quantity";
    }
    if (this.scoreToWin == null) {
      missing += " scoreToWin";
    }
    // Only quantity and scoreToWin are checked; the other eight properties may still be null and
    // pass into the Value as null.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The boxed quantity and scoreToWin are unboxed here, which cannot fail because the check
    // above has ruled out null. Each call returns a new Value, so setting more properties
    // afterwards does not change values already built.
    return new Value(callback, productId, packageId, displayName, description, bitmapObservable, backgroundLottieObservable, progressBarViewDataObservable, quantity, scoreToWin);
  }

  /**
   * Immutable result of build(); it is package-private, so it is created only through the builder.
   */
  static final class Value extends SpecialRewardViewModel {
    private final BaseDialogPresenter$DialogResultCallback<SpecialRewardViewModel> callback;
    private final String productId;
    private final String packageId;
    private final String displayName;
    private final String description;
    private final Single<Bitmap> bitmapObservable;
    private final Single<LottieComposition> backgroundLottieObservable;
    private final Single<W3EventProgressBarViewData> progressBarViewDataObservable;
    /**
     * Stored as primitives, so the accessors never return null for these two and equals compares
     * them with ==.
     */
    private final int quantity;
    private final int scoreToWin;

    Value(BaseDialogPresenter$DialogResultCallback<SpecialRewardViewModel> callback, String productId, String packageId, String displayName, String description, Single<Bitmap> bitmapObservable, Single<LottieComposition> backgroundLottieObservable, Single<W3EventProgressBarViewData> progressBarViewDataObservable, int quantity, int scoreToWin) {
      this.callback = callback;
      this.productId = productId;
      this.packageId = packageId;
      this.displayName = displayName;
      this.description = description;
      this.bitmapObservable = bitmapObservable;
      this.backgroundLottieObservable = backgroundLottieObservable;
      this.progressBarViewDataObservable = progressBarViewDataObservable;
      this.quantity = quantity;
      this.scoreToWin = scoreToWin;
    }

    @Override
    public BaseDialogPresenter$DialogResultCallback<SpecialRewardViewModel> callback() {
      return callback;
    }

    @Override
    public String productId() {
      return productId;
    }

    @Override
    public String packageId() {
      return packageId;
    }

    @Override
    public String displayName() {
      return displayName;
    }

    @Override
    public String description() {
      return description;
    }

    @Override
    public Single<Bitmap> bitmapObservable() {
      return bitmapObservable;
    }

    @Override
    public Single<LottieComposition> backgroundLottieObservable() {
      return backgroundLottieObservable;
    }

    @Override
    public Single<W3EventProgressBarViewData> progressBarViewDataObservable() {
      return progressBarViewDataObservable;
    }

    @Override
    public int quantity() {
      return quantity;
    }

    @Override
    public int scoreToWin() {
      return scoreToWin;
    }

    @Override
    public String toString() {
      return "SpecialRewardViewModel{" + "callback=" + callback + ", " + "productId=" + productId + ", " + "packageId=" + packageId + ", " + "displayName=" + displayName + ", " + "description=" + description + ", " + "bitmapObservable=" + bitmapObservable + ", " + "backgroundLottieObservable=" + backgroundLottieObservable + ", " + "progressBarViewDataObservable=" + progressBarViewDataObservable + ", " + "quantity=" + quantity + ", " + "scoreToWin=" + scoreToWin + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts any SpecialRewardViewModel, not only Value, and reads the other side through its
      // accessors, so an object of another subclass with the same properties is equal.
      if (!(o instanceof SpecialRewardViewModel)) {
        return false;
      }
      SpecialRewardViewModel that = (SpecialRewardViewModel) o;
      // Each reference property counts as equal when both sides are null or when equals() holds;
      // the two ints must match exactly.
      return 
  (callback == null ? that.callback() == null : callback.equals(that.callback()))        && (productId == null ? that.productId() == null : productId.equals(that.productId()))        && (packageId == null ? that.packageId() == null : packageId.equals(that.packageId()))        && (displayName == null ? that.displayName() == null : displayName.equals(that.displayName()))        && (description == null ? that.description() == null : description.equals(that.description()))        && (bitmapObservable == null ? that.bitmapObservable() == null : bitmapObservable.equals(that.bitmapObservable()))        && (backgroundLottieObservable == null ? that.backgroundLottieObservable() == null : backgroundLottieObservable.equals(that.backgroundLottieObservable()))        && (progressBarViewDataObservable == null ? that.progressBarViewDataObservable() == null : progressBarViewDataObservable.equals(that.progressBarViewDataObservable()))        && quantity == that.quantity()        && scoreToWin == that.scoreToWin();
    }

    @Override
    public int hashCode() {
      // Mixes the fields in the same order equals compares them: multiply by 1000003, then XOR in
      // the field's hash, with null counting as 0. Overflow simply wraps. Objects that are equal
      // by equals above produce the same hash.
      int h = 1;
      h *= 1000003;
      h ^= (callback == null) ? 0 : callback.hashCode();
      h *= 1000003;
      h ^= (productId == null) ? 0 : productId.hashCode();
      h *= 1000003;
      h ^= (packageId == null) ? 0 : packageId.hashCode();
      h *= 1000003;
      h ^= (displayName == null) ? 0 : displayName.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (bitmapObservable == null) ? 0 : bitmapObservable.hashCode();
      h *= 1000003;
      h ^= (backgroundLottieObservable == null) ? 0 : backgroundLottieObservable.hashCode();
      h *= 1000003;
      h ^= (progressBarViewDataObservable == null) ? 0 : progressBarViewDataObservable.hashCode();
      h *= 1000003;
      // Integer.valueOf(n).hashCode() is n itself, so a quantity of 3 contributes 3.
      h ^= Integer.valueOf(quantity).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(scoreToWin).hashCode();
      return h;
    }
  }
}
