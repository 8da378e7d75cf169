/*
 * Connects SoloSeriesLottieDialogView's annotated fields and click handler to the views of its
 * layout, and clears them again. The constructor looks up each view by id in the source view,
 * checks its type, and wires the button to onButtonClicked. unbind reverses this and may be called
 * only once.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words3.R;

public class SoloSeriesLottieDialogView_ViewBinding<T extends SoloSeriesLottieDialogView> implements Unbinder {
    protected T target;

    private View buttonView;

    @UiThread
    public SoloSeriesLottieDialogView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field if the id is missing, so a layout
        // that drops a view fails at bind time rather than on later use.
        target.mEventCompleteContainer = Utils.findRequiredView(source, R.id.event_complete_container, "field 'mEventCompleteContainer'");
        target.mContentViewsContainer = Utils.findRequiredView(source, R.id.solo_progression_completed_dialog_content, "field 'mContentViewsContainer'");
        target.mParticleAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_particle, "field 'mParticleAnimationView'", LottieAnimationView.class);
        target.mCenterAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_center, "field 'mCenterAnimationView'", LottieAnimationView.class);
        target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
        target.mPreTitleView = Utils.findRequiredViewAsType(source, R.id.solo_progression_completed_dialog_pretitle, "field 'mPreTitleView'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.solo_progression_completed_dialog_title, "field 'mTitleView'", TextView.class);
        target.mPostTitleView = Utils.findRequiredViewAsType(source, R.id.solo_progression_completed_dialog_posttitle, "field 'mPostTitleView'", TextView.class);
        target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.solo_progression_completed_dialog_subtitle, "field 'mSubtitleView'", TextView.class);
        // The button is stored both as a field and in buttonView so unbind can detach its listener
        // after the field is cleared.
        view = Utils.findRequiredView(source, R.id.solo_progression_completed_dialog_button, "field 'mButton' and method 'onButtonClicked'");
        target.mButton = Utils.castView(view, R.id.solo_progression_completed_dialog_button, "field 'mButton'", TextView.class);
        buttonView = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, which keeps a fast double tap from calling onButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEventCompleteContainer = null;
        target.mContentViewsContainer = null;
        target.mParticleAnimationView = null;
        target.mCenterAnimationView = null;
        target.mImageBadge = null;
        target.mPreTitleView = null;
        target.mTitleView = null;
        target.mPostTitleView = null;
        target.mSubtitleView = null;
        target.mButton = null;

        // Removing the listener drops its reference to the target, along with the cleared field
        // references.
        buttonView.setOnClickListener(null);
        buttonView = null;

        this.target = null;
    }
}
