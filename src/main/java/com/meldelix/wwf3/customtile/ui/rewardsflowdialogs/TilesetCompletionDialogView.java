/*
 * Shows the dialog for a completed tileset and plays a reveal animation chosen by the tileset's
 * rarity. onCreate binds the views, reads the rarity and sets the title and subtitle;
 * loadTileAsset depends on that rarity, so it has to run after onCreate. For a rare tileset, a
 * bitmap stored earlier by loadRareDoober is drawn into the image slots of a Lottie reveal, and
 * timers then show the tile, a light flash and sparkles. Any other rarity grows and shrinks a grey
 * Lottie view, then fetches and shows the tile with sparkles and a pulse. Both buttons close the
 * dialog, and equip first makes this tileset active through the presenter.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimatorListener;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TilesetCompletionDialogView extends BaseDialogView<TilesetCompletionDialogPresenter, TilesetCompletionDialogPresenterData, Void> {

    /**
     * Tag for the warnings written by logDooberError.
     */
    private static String TAG = TilesetCompletionDialogView.class.getSimpleName();

    /**
     * Filled in asynchronously by loadRareDoober and read by createTileAsset when the rare reveal
     * asks for its images; while it is still null, a 1x1 placeholder is drawn instead.
     */
    private Bitmap rareDooberBitmap;
    @BindView(R.id.customtile_completion_dialog_header) TextView mTitle;
    @BindView(R.id.customtile_completion_dialog_subheader) TextView mSubTitle;
    @BindView(R.id.customtile_completion_dialog_tile) ImageView mTileImageView;
    @BindView(R.id.customtile_completion_dialog_button) Button mCloseButton;
    @BindView(R.id.customtile_completion_dialog_equip_button) Button mEquipButton;
    @BindView(R.id.customtile_completion_dialog_common_sparkles_animation) LottieAnimationView mSparklesAnimation;
    @BindView(R.id.customtile_completion_dialog_ending_sparkles_animation) LottieAnimationView mSparklesAnimation2;
    @BindView(R.id.customtile_completion_dialog_common_grey_reveal_animation) LottieAnimationView mGreyAnimation;
    @BindView(R.id.customtile_completion_dialog_rare_animation_reveal) LottieAnimationView mRareIntroAnimation;
    @BindView(R.id.customtile_completion_dialog_rare_animation_light_flash) LottieAnimationView mRareIntroAnimationLightFlash;


    /**
     * Set in onCreate; it picks the subtitle, the reveal path in loadTileAsset, and whether
     * startTileResize ends with the second sparkle animation.
     */
    TilesetRarity rarity;

    @OnClick(R.id.customtile_completion_dialog_button)
    void onCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.customtile_completion_dialog_equip_button)
    void onEquipClicked() {
        // The tileset id from the presenter data is made active before the dialog closes, so
        // equipping and closing happen on one tap.
        presenter.setActiveTileset(this.presenterData.tilesetId());
        onBackPressed();
    }

    public static TilesetCompletionDialogView create(Activity activity, TilesetCompletionDialogPresenterData tilesetCompletionDialogPresenterData) {
        return new TilesetCompletionDialogView(activity, tilesetCompletionDialogPresenterData);
    }

    public TilesetCompletionDialogView(Activity activityContext, TilesetCompletionDialogPresenterData tilesetCompletionDialogPresenterData) {
        super(activityContext, tilesetCompletionDialogPresenterData);
    }
    @Override
    public void buildObjectGraph() {
        // Builds the dialog's component from a module that receives this view and its presenter
        // data, then injects into this view.
        W3ComponentProvider.get().newTilesetCompletionDialogDxComponent(new TilesetCompletionDialogDxModule(this, this.presenterData)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        // Heavy dim behind the dialog; back dismisses it, but a tap outside does not.
        getWindow().setDimAmount(.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customtile_completion_dialog);
        ButterKnife.bind(this);
        // Has to be set before loadTileAsset runs, because that method switches on this value.
        this.rarity = TilesetRarity.fromId(this.presenterData.rarity());

        final int subTitleTextResourceId;
        // Only RARE gets the rare subtitle; every other rarity falls through to the common text.
        switch(this.rarity) {
            case RARE:
                //rare
                subTitleTextResourceId = R.string.customtile_completion_dialog_subtitle_rare;
                break;
            default:
                subTitleTextResourceId = R.string.customtile_completion_dialog_subtitle_common;
        }
        this.mSubTitle.setText(subTitleTextResourceId);
        String collectionName = this.presenterData.name();
        // The collection name is passed as the format argument of the title string.
        String collectionCompleteText = this.getContext().getResources().getString(R.string.customtile_completion_dialog_title, collectionName);
        this.mTitle.setText(collectionCompleteText);
    }

    public TilesetCompletionDialogPresenterData getPresenterData() {
        return this.presenterData;
    }

    /**
     * Hides the view first so the 400 ms fade starts from invisible; the second argument is the
     * delay passed to the fade helper.
     */
    private void fadeInView(View viewToFadeIn, int invisibilityDelay) {
        viewToFadeIn.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), viewToFadeIn, 400, invisibilityDelay);
    }

    /**
     * The Long is the timer's tick value and is ignored.
     */
    private void startGreyAnimation(Animation revealAnimation, Long l) {
        mGreyAnimation.setVisibility(View.VISIBLE);
        mGreyAnimation.startAnimation(revealAnimation);
    }

    /**
     * Runs only when the deferred observable is subscribed; it routes every image asset of the
     * rare composition through createTileAsset and emits a single null to continue the chain.
     */
    private Observable prepareRareIntro(LottieDrawable revealLottie) {
        revealLottie.setImageAssetDelegate(asset -> createTileAsset(asset));
        return Observable.just(null);
    }

    /**
     * The tile bitmap is set on the image view now, so it is ready when showTileAndResize reveals
     * it; subscribing to the deferred observable installs the asset delegate and then loads the
     * composition on the main thread.
     */
    private void onRareTileReady(Observable<Void> rareTileObservable, LottieDrawable revealLottie, Bitmap bitmap) {
        mTileImageView.setImageBitmap(bitmap);
        rareTileObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(W2Schedulers.executorScheduler()).subscribe(l -> loadRareComposition(revealLottie, l));
    }

    private void loadRareComposition(LottieDrawable revealLottie, Void v) {
        // The composition is loaded asynchronously from the assets, and the callback starts
        // playback.
        LottieComposition.Factory.fromAssetFileName(getContext(), "lottie_words3/custom_tiles_rare_completion_reveal.json", (lottieComposition) -> playRareIntro(revealLottie, lottieComposition));
    }

    private void playRareIntro(LottieDrawable revealLottie, LottieComposition composition) {
        revealLottie.setComposition(composition);
        mRareIntroAnimation.setImageDrawable(revealLottie);
        mRareIntroAnimation.setVisibility(View.VISIBLE);
        revealLottie.playAnimation();
        // Both timers start when playback starts, so 3200 ms in the tile appears and pulses while
        // the light flash plays alongside it.
        Observable.timer(3200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(W2Schedulers.executorScheduler()).subscribe(l -> showTileAndResize(l));
        Observable.timer(3200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(W2Schedulers.executorScheduler()).subscribe(l -> showLightFlash(l));
        // The text and buttons fade in only after the full reveal animation has finished.
        revealLottie.addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                TilesetCompletionDialogView.this.fadeInView(mTitle, 0);
                TilesetCompletionDialogView.this.fadeInView(mSubTitle, 0);
                TilesetCompletionDialogView.this.fadeInView(mCloseButton, 0);
                TilesetCompletionDialogView.this.fadeInView(mEquipButton, 0);
            }
        });

    }

    private void playGreyAnimation() {
        mGreyAnimation.playAnimation();
    }

    /**
     * Pulses the tile from its layout width to 1.5 times that width and back. For example, 200 px
     * grows to 300 px in 100 ms and then returns to 200 px in 100 ms.
     */
    final void startTileResize() {
        int startingWidth = mTileImageView.getLayoutParams().width;

        mTileImageView.setVisibility(View.VISIBLE);
        // The cast truncates, so a width of 155 becomes 232.
        int nominalWidth = (int)((double)startingWidth * 1.5);

        Animation zoomAnimation = new ResizeAnimation(mTileImageView, startingWidth, nominalWidth);
        zoomAnimation.setDuration(100);

        Animation tileReturnAnimation = new ResizeAnimation(mTileImageView, nominalWidth, startingWidth);
        tileReturnAnimation.setDuration(100);

        mTileImageView.startAnimation(zoomAnimation);
        zoomAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mTileImageView.startAnimation(tileReturnAnimation);
                if (TilesetCompletionDialogView.this.rarity == TilesetRarity.RARE) {
                    // The timer waits for the 100 ms return animation, so the ending sparkles
                    // start as the tile settles back.
                    Observable.timer(tileReturnAnimation.getDuration(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(W2Schedulers.executorScheduler()).subscribe(l -> showSparkles(l));
                }
            }
        });
    }

    /**
     * Tick value ignored; plays the ending sparkle animation.
     */
    private void showSparkles(Long l) {
        mSparklesAnimation2.setVisibility(View.VISIBLE);
        mSparklesAnimation2.playAnimation();
    }

    /**
     * Tick value ignored; plays the rare light flash.
     */
    private void showLightFlash(Long l) {
        mRareIntroAnimationLightFlash.setVisibility(View.VISIBLE);
        mRareIntroAnimationLightFlash.playAnimation();
    }

    private void showTileAndResize(Long l) {
        mTileImageView.setVisibility(View.VISIBLE);
        startTileResize();
    }

    // Image for the rare reveal: the doober scaled to the asset's size, or a 1x1 placeholder if it isn't loaded
    private Bitmap createTileAsset (LottieImageAsset asset) {
        Bitmap bitmap = this.rareDooberBitmap;
        if (bitmap == null) {
            return Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888);
        }

        // Scaled without filtering to the width and height the composition declares for this image
        // slot.
        return Bitmap.createScaledBitmap(bitmap, asset.getWidth(), asset.getHeight(), false);
    }


    public void loadTileAsset(final Observable<Bitmap> observable) {
        switch(this.rarity) {
            case RARE:
                // A new drawable is made for each call; its image folder is set before the
                // delegate is installed in prepareRareIntro.
                final LottieDrawable revealLottie = new LottieDrawable();
                revealLottie.setImagesAssetsFolder("lottie_words3/tileset_rare_completion_dialog");
                Observable rareTileObservable = Observable.defer(() -> prepareRareIntro(revealLottie));
                // The tile bitmap is delivered on the main thread; if the source fails, the error
                // is only logged and the rare reveal never starts.
                observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(W2Schedulers.executorScheduler()).subscribe((bitmap) -> onRareTileReady(rareTileObservable, revealLottie, bitmap), (t) -> logDooberError(t));
                break;
            default:
                // On the common path, the title and subtitle fade in after a 400 ms delay, while
                // the grey reveal waits 800 ms.
                fadeInView(mTitle, 400);
                fadeInView(mSubTitle, 400);

                mTileImageView.setVisibility(View.INVISIBLE);
                mGreyAnimation.setVisibility(View.INVISIBLE);

                // The default width is captured before the view collapses to 2x2, so the reveal
                // grows from almost nothing. With a width of 200, the reveal runs 2 to 300 in 300
                // ms and the shrink runs 300 to 200 in 100 ms.
                int defaultWidth = mGreyAnimation.getLayoutParams().width;
                mGreyAnimation.getLayoutParams().width = 2;
                mGreyAnimation.getLayoutParams().height = 2;

                int biggerWidth =(int)((double)defaultWidth * 1.5);

                Animation revealAnimation = new ResizeAnimation(mGreyAnimation, mGreyAnimation.getLayoutParams().width, biggerWidth);
                revealAnimation.setDuration(300);

                Animation shrinkAnimation = new ResizeAnimation(mGreyAnimation, biggerWidth, defaultWidth);
                shrinkAnimation.setDuration(100);

                // Chains the shrink so it starts right after the grow ends.
                revealAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mGreyAnimation.startAnimation(shrinkAnimation);
                    }
                });

                shrinkAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The bitmap source is subscribed only once the shrink ends. There is no
                        // observeOn, so showDoober can run on the executor thread, which is why it
                        // posts its UI work with runOnUiThread.
                        observable.subscribeOn(W2Schedulers.executorScheduler()).subscribe((bitmap) -> showDoober(bitmap), (t) -> logDooberError(t));
                        fadeInView(mCloseButton, 0);
                        fadeInView(mEquipButton, 0);
                    }

                    private void showDoober(Bitmap bitmap) {
                        Activity activity = getActivity();
                        // If the dialog is no longer attached to an activity, nothing is shown.
                        if (activity == null) {
                            return;
                        }

                        activity.runOnUiThread(() -> showDooberOnUi(bitmap));

                        Activity activity2 = getActivity();
                        if (activity2 != null) {
                            // The listener and the play call are posted in this order, so the
                            // listener is registered before the grey animation starts. When it
                            // ends, the common sparkles play, and the ending sparkles follow after
                            // half their duration, for example 1000 ms for a 2000 ms animation;
                            // the tile pulses at the same time.
                            activity2.runOnUiThread(() -> mGreyAnimation.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mSparklesAnimation.setVisibility(View.VISIBLE);
                                    mSparklesAnimation.playAnimation();
                                    Observable.timer(mSparklesAnimation.getDuration() / 2, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(W2Schedulers.executorScheduler()).subscribe(l -> showSparkles(l));
                                    startTileResize();
                                }
                            }));
                            activity2.runOnUiThread(()-> playGreyAnimation());
                        }
                    }

                    private void showDooberOnUi(Bitmap bitmap) {
                        mTileImageView.setImageBitmap(bitmap);
                        mTileImageView.setVisibility(View.VISIBLE);
                    }
                });

                // The grey reveal starts 800 ms after loadTileAsset, on the main thread.
                Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(W2Schedulers.executorScheduler()).subscribe(l -> startGreyAnimation(revealAnimation, l));
        }
    }

    /**
     * Clears any earlier bitmap, then stores the new one when it arrives on the executor thread;
     * until then, the rare reveal uses the 1x1 placeholder.
     */
    public void loadRareDoober(final Observable<Bitmap> observable) {
        rareDooberBitmap = null;
        observable.subscribeOn(W2Schedulers.executorScheduler()).subscribe((bitmap) -> setRareDooberBitmap(bitmap), (t) -> logDooberError(t));
    }

    private void setRareDooberBitmap(Bitmap bitmap) {
        this.rareDooberBitmap = bitmap;
    }

    /**
     * A missing tile image is logged as a warning with the error's message and is not shown to the
     * user.
     */
    private static void logDooberError(Throwable t) {
        Log.w(TAG, "doober was not available: " + t.getMessage());
    }

}
