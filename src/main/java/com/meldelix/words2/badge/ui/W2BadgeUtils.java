package com.meldelix.words2.badge.ui;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers for badge views and badge image URLs.
 */
public class W2BadgeUtils
{
    // View Pressed Const
    static float pressedScale = 0.8f;

    // Class initialization is measured by SafeDK when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/ui/W2BadgeUtils;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/ui/W2BadgeUtils;-><clinit>()V");
            measuredClassInit();
            instance.stopMeasure("Lcom/meldelix/words2/badge/ui/W2BadgeUtils;-><clinit>()V");
        }
    }

    /**
     *  This makes the input Image View bounce on touch.
     * @param view (View to bounce effet)
     */
    public static void addBounceEffectOnTouch(ImageView view)
    {
        addBounceEffectOnTouch(view, null);
    }

    /**
     *  Bounce on touch as above; on release the glimmer (if any) runs again.
     */
    public static void addBounceEffectOnTouch(ImageView view, GlimmerAnimator glimmerAnimator)
    {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press shrinks the view to pressedScale (0.8, i.e. 80% of its size) for as long
                // as the finger is down.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setScaleX(pressedScale);
                    view.setScaleY(pressedScale);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Scale is reset first so the animation below runs from 0.8 to 1 on its own;
                    // left at 0.8, the two would multiply and start at 0.64.
                    view.setScaleX(1f);
                    view.setScaleY(1f);

                    // Pivot at 0.5/0.5 of the view's own size, so it grows from its centre.
                    ScaleAnimation scaleAnim = new ScaleAnimation(pressedScale, 1, pressedScale, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnim.setDuration(400);
                    // Overshoot briefly passes full size before settling, which gives the bounce.
                    scaleAnim.setInterpolator(new OvershootInterpolator());
                    view.startAnimation(scaleAnim);
                    if (glimmerAnimator != null) {
                        glimmerAnimator.start();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }
                // Every event is consumed, so the view's own touch handling, including click
                // listeners, never sees them.
                return true;
            }
        });
    }

    /**
     *  THis gets badge url for image name in respect to display density
     * @param imageName (prefix badge image name)
     * @return url
     */
    public static String getUrlForImageName(String imageName)
    {
        // Null or empty name gives null rather than a URL ending in "/.png".
        if(TextUtils.isEmpty(imageName))
        {
            return null;
        }

        // Result is base URL + density string + "/" + name + ".png", e.g. "badge_x" ends in
        // "/badge_x.png".
        return Words2Config.getBadgesBaseImageUrl()
                + UIUtils.getScreenDensityString(Words2Application.getInstance()) + "/" + imageName + ".png";
    }

    /**
     *  THis gets badge url for image name in respect to display density
     * @param badgeController (badge controller to use along with localized data)
     * @param - showAds (to decide which controller data to use)
     * @return url
     */
    public static String getImageUrl(BadgeController badgeController, boolean showAds)
    {
        if(badgeController == null)
        {
            return null;
        }

        // Null controller gives null; any override from getImageName is applied before the URL is
        // built.
        return getUrlForImageName(getImageName(badgeController,showAds));
    }

    /**
     * Given Daily badge and ads flag will get image name from challenge metadata.
     * This provides a way to override image name.
     * @param dailyW2BadgeController
     * @param showAds
     * @return image name
     */
    public static String getImageName(BadgeController dailyW2BadgeController, boolean showAds) {
        // Controller's own image name is the fallback when no dialog data or no override exists.
        String imageName = dailyW2BadgeController.imageName();
        final Map<String, Object> dialogDataForShowAdsStatus = getDialogDataForShowAdsStatus(dailyW2BadgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode()), showAds);
        // Here if challenge meta data is available from localized custom data then pick up image name from challenge metadata.
        if (MapUtils.isEmpty(dialogDataForShowAdsStatus)) {
            return imageName;
        }
        // A "badge_image_name" in the chosen dialog data replaces the controller's name.
        String overrideImageName = ChallengeManagerUtils.extractField(dialogDataForShowAdsStatus, "badge_image_name", null, String.class);
        if (overrideImageName != null) {
            return overrideImageName;
        }
        return imageName;
    }

    /**
     * Lookup order with ads: "badge_dialog_v3_PROMO", then "badge_dialog_PROMO", then
     * "badge_dialog". Without ads only "badge_dialog" is tried.
     */
    public static Map<String, Object> getDialogDataForShowAdsStatus(final Map<String, Object> data, final boolean showAds) {
        // Starts empty so the "badge_dialog" fallback below runs when showAds is false.
        Map<String, Object> customData = new HashMap<>();
        if (showAds) {
            customData = ChallengeManagerUtils.tryGetDataWithOverrideKey(data,
                    "badge_dialog_v3_PROMO");
            if (MapUtils.isEmpty(customData)) {
                customData = ChallengeManagerUtils.tryGetDataWithOverrideKey(data,
                        "badge_dialog_PROMO");
            }
        }
        if (MapUtils.isEmpty(customData)) {
            customData = ChallengeManagerUtils.tryGetDataWithOverrideKey(data,
                    "badge_dialog");
        }
        return customData;
    }

    static void measuredClassInit() {}
}
