/*
 * Builds one AnimationSet that enlarges a badge view slightly, shakes it three times and shrinks
 * it back, then plays it in a loop with random pauses. init must run before animate, since it
 * creates the Random and attaches the listener, and isHostActivityFinishing reads the host view
 * that init stores. setBadge supplies the view that both animate and the delayed restart start the
 * set on. cancel only sets a flag that the restart step reads, so a running cycle always finishes
 * before the loop stops. animationStarted keeps animate from starting a second loop while one is
 * active.
 */
package com.meldelix.words2.animations;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import java.util.Random;

public class UnreadChatAnimation {

    /**
     * The restart runnable replays this same set; passing true makes the child animations share
     * the set's interpolator.
     */
    final AnimationSet animationSet = new AnimationSet(true);
    View badgeView;
    View hostView;

    /**
     * Grows the badge by 4% on both axes; without pivot arguments the scaling is about the view's
     * top-left corner.
     */
    private final Animation scaleUpAnimation = new ScaleAnimation(1.0f, 1.04f, 1.0f, 1.04f);
    private Animation scaleDownAnimation = new ScaleAnimation(1.04f, 1.0f, 1.04f, 1.0f);
    /**
     * One shake lasts 124 ms, split by integer division into quarters of 31 ms.
     */
    private final int cycleDuration = 124;
    private final int fadeDuration = 186;
    /**
     * Set by cancel and cleared by animate; read by the restart runnable once each pause ends.
     */
    boolean animationCancelled;
    /**
     * True from animate until a restart is skipped, so a repeated animate call does not start a
     * second loop.
     */
    boolean animationStarted;
    private Random random;

    public void init(View hostView) {
        this.hostView = hostView;

        // Set the animation started flag.
        this.animationStarted = false;

        this.random = new Random();

        // Scale up animation.
        this.scaleUpAnimation.setDuration(this.fadeDuration);
        this.scaleUpAnimation.setFillAfter(true);
        this.scaleUpAnimation.setStartOffset(0);

        // Scale down animation.
        this.scaleDownAnimation.setDuration(this.fadeDuration);
        // Starting at 186 ms, the shrink runs from 186 to 372 ms and ends together with the last
        // shake, so the shakes overlap both scale phases.
        this.scaleDownAnimation.setStartOffset(this.fadeDuration);
        this.scaleDownAnimation.setFillAfter(true);

        this.animationSet.addAnimation(this.scaleUpAnimation);

        int startOffset = 0;
        // Pass i starts its shake at i * 124 ms: 0 to -9 degrees in 31 ms, -9 to 9 in 62 ms, then
        // 9 back to 0 in 31 ms, about the view's centre. For i = 2 the parts start at 248, 279 and
        // 341 ms and end at 372 ms.
        for (int i = 0; i < 3; i++) {
            startOffset = i * this.cycleDuration;
            Animation rotate0 = new RotateAnimation(0f, -9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate0.setDuration(this.cycleDuration / 4);
            rotate0.setStartOffset(startOffset);

            Animation rotate1 = new RotateAnimation(-9f, 9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate1.setDuration((this.cycleDuration / 4) * 2);
            rotate1.setStartOffset(startOffset + this.cycleDuration / 4);

            Animation rotate2 = new RotateAnimation(9f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate2.setDuration(this.cycleDuration / 4);
            rotate2.setStartOffset(startOffset + ((this.cycleDuration / 4) * 3));

            this.animationSet.addAnimation(rotate0);
            this.animationSet.addAnimation(rotate1);
            this.animationSet.addAnimation(rotate2);
        }

        this.animationSet.addAnimation(this.scaleDownAnimation);

        this.animationSet.setAnimationListener(new UnreadChatAnimation$1(this));
    }

    public void setBadge(View view) {
        this.badgeView = view;
    }

    /**
     * Multiplies a value in 1..35 by one in 1..200, giving 1 to 7000 and leaning toward small
     * values; draws of 4 and 99 give 5 * 100 = 500.
     */
    final int nextRandomDelay() {
        return (1 + this.random.nextInt(35)) * (1 + this.random.nextInt(200));
    }

    /**
     * Only an Activity context can report finishing; a null or non-Activity context counts as not
     * finishing.
     */
    final boolean isHostActivityFinishing() {
        Context context = this.hostView.getContext();
        return ((null != context) &&
                (context instanceof Activity) &&
                ((Activity) context).isFinishing());
    }

    /**
     * The cancelled flag is cleared even while a loop is running, so a cancel made during a pause
     * is undone and the pending restart goes ahead.
     */
    public void animate() {
        if (!this.isHostActivityFinishing()) {
            this.animationCancelled = false;
            if (!this.animationStarted) {
                this.animationStarted = true;
                this.badgeView.startAnimation(this.animationSet);
            }
        }
    }

    /**
     * Draws a fresh value in the same 1..7000 range, separate from the pause the running loop
     * uses.
     */
    public int getStartTime() {
        return nextRandomDelay();
    }

    public void cancel() {
        this.animationCancelled = true;
    }

}
