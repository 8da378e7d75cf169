/*
 * Shows a translucent, title-less reward dialog with a header, a description and a close button.
 * It fills up to two top reward slots and up to four bottom reward slots from
 * GenericRewardDialogData. The constructor sets the layout, binds the views, and then calls
 * configureBasics, configureTopImages and configureBottomRewards in that order. Subclasses can
 * override these protected hooks, but the hooks run before a subclass constructor body does. A
 * static flag, shared by every instance, follows onStart and onStop, and the data's taxonomy
 * callbacks fire at the same two points.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.navigators.GenericRewardDialogData;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.words3.R;

import java.util.List;

public class GenericRewardDialog extends Dialog
{

    /**
     * Glow views for the two top slots, matched by index with mRewardGraphicImageViews,
     * mRewardLayouts, mRewardImageViews and the two top text lists.
     */
    @BindViews({R.id.image_tablet_header_widget_icon_clippable, R.id.textview_comparative_line_graph_title})
    List<ImageView> mRewardGlowImageViews;
    @BindViews({R.id.text_tablet_header_widget_badge, R.id.textview_stats_comparative_linegraph_user_me})
    List<ImageView> mRewardGraphicImageViews;
    @BindView(R.id.divider_under_description)
    Button_Museo_900 mCollectButton;

    @BindView(R.id.imageview_logo_center)
    LinearLayout mLayoutRewards;
    /**
     * Holds two entries, which caps the number of top rewards that configureTopImages can show.
     */
    @BindViews({R.id.image_tablet_header_widget_icon, R.id.tablet_header_overlay})
    List<LinearLayout> mRewardLayouts;
    @BindViews({R.id.text_tablet_header_widget_title, R.id.textview_stats_comparative_linegraph_user_them})
    List<ImageView> mRewardImageViews;
    @BindViews({R.id.tablet_header_widget_divider, R.id.textview_stats_comparative_linegraph_score_me})
    List<TextView> mRewardTypeTextViews;
    @BindViews({R.id.text_tablet_header_widget_subtitle, R.id.stats_comparative_linegraph})
    List<TextView> mRewardQuantityTextViews;
    @BindView(R.id.textview_stats_comparative_linegraph_score_them)
    TextView mTextRewardHeader;
    @BindView(R.id.coop_cell_view_header_text)
    TextView mTextRewardDescription;

    @BindView(R.id.linearlayout_fiveavatars)
    ImageView mImageGlowAvatar;
    @BindView(R.id.toggle_layout)
    ImageView mImageGraphicAvatar;
    @BindView(R.id.button_headerwithback_back)
    LinearLayout mLayoutAvatar;
    @BindView(R.id.textview_common_section_entry_normal_unread_chats)
    AvatarView mAvatarView;
    @BindView(R.id.layout_tablet_header_widget)
    ImageView mImageBadge;

    @BindView(R.id.coop_cell_view_try_free_text)
    LinearLayout mLayoutBottomRewards;
    /**
     * Holds four bottom slot containers, matched by index with the bottom image and text lists
     * below. This caps the bottom rewards at four.
     */
    @BindViews({R.id.image_coop_gradient_bg, R.id.text_coop_subtitle, R.id.image_coop_medal_total_points,
            R.id.image_coop_medal_best_word})
    List<LinearLayout> mBottomRewardLayouts;
    @BindViews({R.id.image_view_coop_profile_bg, R.id.text_coop_username, R.id.image_coop_medal_total_words,
            R.id.text_coop_best_word_played})
    List<ImageView> mBottomRewardImageViews;
    @BindViews({R.id.avatarview_coop_user, R.id.text_coop_total_points, R.id.text_coop_total_words_played,
            R.id.description_textview})
    List<TextView> mBottomRewardTextViews;
    @BindView(R.id.coop_cell_view_textview_title_text)
    TextView mTextBottomTitle;

    protected final Words2Application application;
    protected final Words2UserCenter userCenter;
    /**
     * This flag is static, so a single value serves every instance, and whichever onStart or
     * onStop ran last sets it.
     */
    private static boolean showing = false;
    /**
     * Kept after construction so that onStart and onStop can reach the taxonomy callbacks.
     */
    private GenericRewardDialogData dialogData;

    public GenericRewardDialog(Activity activity, Words2Application words2Application, Words2UserCenter userCenter, GenericRewardDialogData data) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.application = words2Application;
        this.userCenter = userCenter;
        this.dialogData = data;
        // ButterKnife.bind must run after setContentView, because it looks the annotated views up
        // in the inflated content.
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_generic_rewards);
        ButterKnife.bind(this);
        configureBasics(data);
        configureTopImages(data);
        configureBottomRewards(data);
    }

    protected void configureBasics(GenericRewardDialogData data) {
        mTextRewardHeader.setText(data.textHeader());
        mTextRewardDescription.setText(data.textDescription());
        mCollectButton.setText(data.textCloseButton());
    }

    protected void configureTopImages(GenericRewardDialogData data) {
        List<Integer> imageRewardTop = data.imageRewardTop();
        List<String> textRewardTop = data.textRewardTop();
        List<String> textQuantityTop = data.textQuantityTop();

        // The loop bound is the smaller of the image count and the slot count. For example, 3
        // images and 2 slots fill slots 0 and 1 and ignore the third image. textRewardTop and
        // textQuantityTop are read at the same index, so each needs at least as many entries as
        // the slots filled. Slots the loop does not reach keep their visibility unchanged.
        for (int i = 0; i < Math.min(imageRewardTop.size(), mRewardLayouts.size()); i++) {
            mRewardLayouts.get(i).setVisibility(View.VISIBLE);
            mRewardImageViews.get(i).setImageResource(imageRewardTop.get(i));
            setTextOrHide(mRewardTypeTextViews.get(i), textRewardTop.get(i));
            setTextOrHide(mRewardQuantityTextViews.get(i), textQuantityTop.get(i));

            startAnimations(mRewardGlowImageViews.get(i), mRewardGraphicImageViews.get(i));
        }

    }

    protected void configureBottomRewards(GenericRewardDialogData data) {
        List<Integer> imageRewardBottom = data.imageRewardBottom();
        int bottomRewards = imageRewardBottom.size();
        // With no bottom images, the bottom section and its title are left exactly as inflated.
        if (bottomRewards > 0) {
            mLayoutBottomRewards.setVisibility(View.VISIBLE);
            mTextBottomTitle.setText(data.textHeaderBottom());
            List<String> textRewardBottom = data.textRewardBottom();
            // Bounded like the top loop. For example, 5 images fill the 4 bottom slots.
            // textRewardBottom must have an entry for every index used.
            for (int i = 0; i < Math.min(bottomRewards, mBottomRewardLayouts.size()); i++) {
                mBottomRewardLayouts.get(i).setVisibility(View.VISIBLE);
                mBottomRewardImageViews.get(i).setImageResource(imageRewardBottom.get(i));
                mBottomRewardTextViews.get(i).setText(textRewardBottom.get(i));
            }
        }
    }

    /**
     * Empty or null text hides the view, so a slot without a label or quantity leaves no gap.
     */
    private static void setTextOrHide(TextView text, String newContent) {
        if (TextUtils.isEmpty(newContent)) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(newContent);
            text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The graphic view rotates once every 20 seconds. The glow view rotates once every 25 seconds
     * while also pulsing every 2.5 seconds without end. Because the rotation speeds differ, the
     * two layers drift against each other. The AnimationSet is built with false, so each child
     * keeps its own interpolator and the pulse's FastOutLinearIn curve does not change the
     * rotation.
     */
    protected void startAnimations(ImageView glowImageView, ImageView graphicImageView) {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setDuration(20000);

        Animation rotate2 = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.rotate_cw);
        rotate2.setRepeatMode(Animation.RESTART);
        rotate2.setDuration(25000);
        Animation pulse = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.pulse);
        pulse.setDuration(2500);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setInterpolator(new FastOutLinearInInterpolator());
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(rotate2);
        set.addAnimation(pulse);
        glowImageView.startAnimation(set);
        graphicImageView.startAnimation(rotate);
    }

    /**
     * Builds avatar data at the reward avatar size from UXMetrics. It passes the user's picture
     * URL and tile letter, so a letter tile can show when there is no picture.
     */
    protected void loadAvatar(AvatarView avatarView, User user) {
        avatarView.loadAvatar(AvatarViewData.builder().avatarVisibility(View.VISIBLE).avatarHeight(Words2UXMetrics.rewardAvatarHeight)
                .avatarWidth(Words2UXMetrics.rewardAvatarWidth)
                .avatarUrl(user.getProfilePictureURL()).letterText(user.getTileDisplayLetter())
                .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_90).userId(user.getUserId()).build());
    }

    @OnClick(R.id.divider_under_description)
    public void onCollectClicked() {
        // The collect button only dismisses the dialog. The close callback then comes from onStop.
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the dialog as showing and reports the display to the data's taxonomy callbacks.
        showing = true;
        dialogData.taxonomyFunctions().onDisplay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the shared flag and reports the close, whichever way the dialog was dismissed.
        showing = false;
        dialogData.taxonomyFunctions().onClose();
    }

    /**
     * Reads the static flag, so the answer covers every instance of this class and its subclasses.
     */
    public static boolean isShowingDialog() {
        return showing;
    }
}
