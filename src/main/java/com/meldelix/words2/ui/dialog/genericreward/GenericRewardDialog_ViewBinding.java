/*
 * Locates every view GenericRewardDialog uses inside the given root, stores them in the dialog's
 * fields, and wires the collect button to onCollectClicked. Single views land in plain fields;
 * repeated slots are gathered with Utils.listOf into lists, two views each for the top reward
 * slots and four each for the bottom ones. Binding has to run on the UI thread after the dialog's
 * content is in place, and unbind reverses it once: fields are set to null and the click listener
 * removed.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.words3.R;

/**
 * Binds the views of GenericRewardDialog from source and wires its listeners; unbind() clears them.
 */
public class GenericRewardDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private GenericRewardDialog target;

  /**
   * Kept only so unbind can detach the collect click listener.
   */
  private View viewCollectClicked;

  @UiThread
  public GenericRewardDialog_ViewBinding(GenericRewardDialog target) {
    // Binds against the dialog window's decor view, so the dialog's layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Entry point when the root view is known; the one-argument constructor delegates here.
   */
  @UiThread
  public GenericRewardDialog_ViewBinding(final GenericRewardDialog target, View source) {
    this.target = target;

    View view;
    // The same view serves as the mCollectButton field and as the click target; the description
    // string goes into the exception Butter Knife throws if the view is missing.
    view = Utils.findRequiredView(source, R.id.divider_under_description, "field 'mCollectButton' and method 'onCollectClicked'");
    // castView reports a wrong view type with the field name in its exception.
    target.mCollectButton = Utils.castView(view, R.id.divider_under_description, "field 'mCollectButton'", Button_Museo_900.class);
    viewCollectClicked = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a fast double tap reaches onCollectClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectClicked();
      }
    });
    // findRequiredViewAsType combines lookup and type check; a missing or mistyped view throws at
    // bind time rather than on first use.
    target.mLayoutRewards = Utils.findRequiredViewAsType(source, R.id.imageview_logo_center, "field 'mLayoutRewards'", LinearLayout.class);
    target.mTextRewardHeader = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_score_them, "field 'mTextRewardHeader'", TextView.class);
    target.mTextRewardDescription = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_header_text, "field 'mTextRewardDescription'", TextView.class);
    target.mImageGlowAvatar = Utils.findRequiredViewAsType(source, R.id.linearlayout_fiveavatars, "field 'mImageGlowAvatar'", ImageView.class);
    target.mImageGraphicAvatar = Utils.findRequiredViewAsType(source, R.id.toggle_layout, "field 'mImageGraphicAvatar'", ImageView.class);
    target.mLayoutAvatar = Utils.findRequiredViewAsType(source, R.id.button_headerwithback_back, "field 'mLayoutAvatar'", LinearLayout.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_unread_chats, "field 'mAvatarView'", AvatarView.class);
    target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.layout_tablet_header_widget, "field 'mImageBadge'", ImageView.class);
    target.mLayoutBottomRewards = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_try_free_text, "field 'mLayoutBottomRewards'", LinearLayout.class);
    target.mTextBottomTitle = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_textview_title_text, "field 'mTextBottomTitle'", TextView.class);
    // listOf keeps the ids in the order written, so index 0 is the first id listed; these top
    // lists hold two views each.
    target.mRewardGlowImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_tablet_header_widget_icon_clippable, "field 'mRewardGlowImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.textview_comparative_line_graph_title, "field 'mRewardGlowImageViews'", ImageView.class));
    target.mRewardGraphicImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_tablet_header_widget_badge, "field 'mRewardGraphicImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_user_me, "field 'mRewardGraphicImageViews'", ImageView.class));
    target.mRewardLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_tablet_header_widget_icon, "field 'mRewardLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.tablet_header_overlay, "field 'mRewardLayouts'", LinearLayout.class));
    target.mRewardImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_tablet_header_widget_title, "field 'mRewardImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_user_them, "field 'mRewardImageViews'", ImageView.class));
    target.mRewardTypeTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tablet_header_widget_divider, "field 'mRewardTypeTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_score_me, "field 'mRewardTypeTextViews'", TextView.class));
    target.mRewardQuantityTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_tablet_header_widget_subtitle, "field 'mRewardQuantityTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.stats_comparative_linegraph, "field 'mRewardQuantityTextViews'", TextView.class));
    // The bottom lists hold four views each, again in the order written.
    target.mBottomRewardLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_coop_gradient_bg, "field 'mBottomRewardLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.text_coop_subtitle, "field 'mBottomRewardLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.image_coop_medal_total_points, "field 'mBottomRewardLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.image_coop_medal_best_word, "field 'mBottomRewardLayouts'", LinearLayout.class));
    target.mBottomRewardImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_view_coop_profile_bg, "field 'mBottomRewardImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.text_coop_username, "field 'mBottomRewardImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_coop_medal_total_words, "field 'mBottomRewardImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.text_coop_best_word_played, "field 'mBottomRewardImageViews'", ImageView.class));
    target.mBottomRewardTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.avatarview_coop_user, "field 'mBottomRewardTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_coop_total_points, "field 'mBottomRewardTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_coop_total_words_played, "field 'mBottomRewardTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.description_textview, "field 'mBottomRewardTextViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericRewardDialog target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first and the local copy used below, so the binding is marked spent
    // before any field is touched.
    this.target = null;

    // Dropping the references lets the views be collected even while the dialog object stays
    // alive.
    target.mCollectButton = null;
    target.mLayoutRewards = null;
    target.mTextRewardHeader = null;
    target.mTextRewardDescription = null;
    target.mImageGlowAvatar = null;
    target.mImageGraphicAvatar = null;
    target.mLayoutAvatar = null;
    target.mAvatarView = null;
    target.mImageBadge = null;
    target.mLayoutBottomRewards = null;
    target.mTextBottomTitle = null;
    // The list fields are dropped as wholes; the lists themselves are not emptied.
    target.mRewardGlowImageViews = null;
    target.mRewardGraphicImageViews = null;
    target.mRewardLayouts = null;
    target.mRewardImageViews = null;
    target.mRewardTypeTextViews = null;
    target.mRewardQuantityTextViews = null;
    target.mBottomRewardLayouts = null;
    target.mBottomRewardImageViews = null;
    target.mBottomRewardTextViews = null;

    // Removing the listener matters because its anonymous class holds the dialog;
    // viewCollectClicked is then cleared too.
    viewCollectClicked.setOnClickListener(null);
    viewCollectClicked = null;
  }
}
