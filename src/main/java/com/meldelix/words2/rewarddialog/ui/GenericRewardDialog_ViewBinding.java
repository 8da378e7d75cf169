/*
 * Binds a GenericRewardDialog's views to its fields and wires up its collect button. The
 * constructor looks up each view by id under a source view, which by default is the dialog
 * window's decor view. It writes each view straight into the dialog's fields, groups numbered
 * views into lists and installs the click listener. unbind later nulls those fields and removes
 * the listener, and it may be called only once. Every ButterKnife call goes through a static
 * wrapper that logs it and returns a placeholder when SafeDK reports butterknife as disabled;
 * otherwise the wrapper times the real call with StartTimeStats.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class GenericRewardDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private GenericRewardDialog dialog;

  /**
   * The collect button held as an untyped View, so that unbind can detach the click listener,
   * which keeps a reference to the dialog.
   */
  private View collectButtonView;

  public GenericRewardDialog_ViewBinding(GenericRewardDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set, or the
    // required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly from this class, so they cannot be private in
   * GenericRewardDialog. Each quoted "field ..." string is the description ButterKnife puts into
   * its exception when an id is missing or has the wrong type.
   */
  public GenericRewardDialog_ViewBinding(final GenericRewardDialog dialog, View source) {
    this.dialog = dialog;

    dialog.mTextRewardHeader = (TextView) safedkFindTextView(source, R.id.text_generic_reward_header, "field 'mTextRewardHeader'", TextView.class);
    dialog.mTextRewardDescription = (TextView) safedkFindTextView(source, R.id.text_generic_reward_task, "field 'mTextRewardDescription'", TextView.class);
    View view;
    // The button is fetched untyped first and cast separately, because the same view also takes
    // the listener and is stored for unbind. The description names both the field and the method,
    // so a missing id reports both.
    view = safedkFindRequiredView(source, R.id.button_collect_rewards, "field 'mCollectButton' and method 'onCollectClicked'");
    dialog.mCollectButton = (Button_Museo_900) safedkCastView(view, R.id.button_collect_rewards, "field 'mCollectButton'", Button_Museo_900.class);
    collectButtonView = view;
    // When butterknife is disabled, view is a detached View built by safedkFindRequiredView, so
    // this listener is not on the button shown in the layout.
    view.setOnClickListener(new GenericRewardDialog_ViewBinding$1(this, dialog));

    dialog.mLayoutRewards = (LinearLayout) safedkFindLinearLayout(source, R.id.layout_rewards, "field 'mLayoutRewards'", LinearLayout.class);
    dialog.mLayoutAvatar = (LinearLayout) safedkFindLinearLayout(source, R.id.layout_avatar, "field 'mLayoutAvatar'", LinearLayout.class);
    dialog.mImageGlowAvatar = (ImageView) safedkFindImageView(source, R.id.image_glow_avatar, "field 'mImageGlowAvatar'", ImageView.class);
    dialog.mImageGraphicAvatar = (ImageView) safedkFindImageView(source, R.id.image_graphic_avatar, "field 'mImageGraphicAvatar'", ImageView.class);
    dialog.mAvatarView = (AvatarView) safedkFindAvatarView(source, R.id.avatarview_avatar, "field 'mAvatarView'", AvatarView.class);
    dialog.mImageBadge = (ImageView) safedkFindImageView(source, R.id.image_avatar_badge, "field 'mImageBadge'", ImageView.class);
    dialog.mLayoutBottomRewards = (LinearLayout) safedkFindLinearLayout(source, R.id.layout_bottom_rewards, "field 'mLayoutBottomRewards'", LinearLayout.class);
    dialog.mTextBottomTitle = (TextView) safedkFindTextView(source, R.id.text_bottom_title, "field 'mTextBottomTitle'", TextView.class);
    // Array order fixes list index: layout_reward_1 becomes index 0 and layout_reward_2 becomes
    // index 1. The glow, graphic, image, quantity and type lists below follow the same suffix
    // numbering, so index i in each list comes from the ids ending in i+1.
    dialog.mRewardLayouts = safedkListFilteringNull(new LinearLayout[]{
        (LinearLayout) safedkFindLinearLayout(source, R.id.layout_reward_1, "field 'mRewardLayouts'", LinearLayout.class),
        (LinearLayout) safedkFindLinearLayout(source, R.id.layout_reward_2, "field 'mRewardLayouts'", LinearLayout.class)});
    dialog.mRewardGlowImageViews = safedkListFilteringNull(new ImageView[]{
        (ImageView) safedkFindImageView(source, R.id.image_glow_1, "field 'mRewardGlowImageViews'", ImageView.class),
        (ImageView) safedkFindImageView(source, R.id.image_glow_2, "field 'mRewardGlowImageViews'", ImageView.class)});
    dialog.mRewardGraphicImageViews = safedkListFilteringNull(new ImageView[]{
        (ImageView) safedkFindImageView(source, R.id.image_graphic_1, "field 'mRewardGraphicImageViews'", ImageView.class),
        (ImageView) safedkFindImageView(source, R.id.image_graphic_2, "field 'mRewardGraphicImageViews'", ImageView.class)});
    dialog.mRewardImageViews = safedkListFilteringNull(new ImageView[]{
        (ImageView) safedkFindImageView(source, R.id.image_reward_1, "field 'mRewardImageViews'", ImageView.class),
        (ImageView) safedkFindImageView(source, R.id.image_reward_2, "field 'mRewardImageViews'", ImageView.class)});
    dialog.mRewardQuantityTextViews = safedkListFilteringNull(new TextView[]{
        (TextView) safedkFindTextView(source, R.id.text_reward_quantity_1, "field 'mRewardQuantityTextViews'", TextView.class),
        (TextView) safedkFindTextView(source, R.id.text_reward_quantity_2, "field 'mRewardQuantityTextViews'", TextView.class)});
    dialog.mRewardTypeTextViews = safedkListFilteringNull(new TextView[]{
        (TextView) safedkFindTextView(source, R.id.text_reward_type_1, "field 'mRewardTypeTextViews'", TextView.class),
        (TextView) safedkFindTextView(source, R.id.text_reward_type_2, "field 'mRewardTypeTextViews'", TextView.class)});
    // The bottom row has four numbered items, _1 through _4, which map to indices 0 through 3 in
    // the layout, image and text lists alike.
    dialog.mBottomRewardLayouts = safedkListFilteringNull(new LinearLayout[]{
        (LinearLayout) safedkFindLinearLayout(source, R.id.layout_bottom_item_1, "field 'mBottomRewardLayouts'", LinearLayout.class),
        (LinearLayout) safedkFindLinearLayout(source, R.id.layout_bottom_item_2, "field 'mBottomRewardLayouts'", LinearLayout.class),
        (LinearLayout) safedkFindLinearLayout(source, R.id.layout_bottom_item_3, "field 'mBottomRewardLayouts'", LinearLayout.class),
        (LinearLayout) safedkFindLinearLayout(source, R.id.layout_bottom_item_4, "field 'mBottomRewardLayouts'", LinearLayout.class)});
    dialog.mBottomRewardImageViews = safedkListFilteringNull(new ImageView[]{
        (ImageView) safedkFindImageView(source, R.id.image_bottom_item_1, "field 'mBottomRewardImageViews'", ImageView.class),
        (ImageView) safedkFindImageView(source, R.id.image_bottom_item_2, "field 'mBottomRewardImageViews'", ImageView.class),
        (ImageView) safedkFindImageView(source, R.id.image_bottom_item_3, "field 'mBottomRewardImageViews'", ImageView.class),
        (ImageView) safedkFindImageView(source, R.id.image_bottom_item_4, "field 'mBottomRewardImageViews'", ImageView.class)});
    dialog.mBottomRewardTextViews = safedkListFilteringNull(new TextView[]{
        (TextView) safedkFindTextView(source, R.id.text_bottom_item_1, "field 'mBottomRewardTextViews'", TextView.class),
        (TextView) safedkFindTextView(source, R.id.text_bottom_item_2, "field 'mBottomRewardTextViews'", TextView.class),
        (TextView) safedkFindTextView(source, R.id.text_bottom_item_3, "field 'mBottomRewardTextViews'", TextView.class),
        (TextView) safedkFindTextView(source, R.id.text_bottom_item_4, "field 'mBottomRewardTextViews'", TextView.class)});
  }

  @Override
  public void unbind() {
    GenericRewardDialog target = this.dialog;
    // A second call finds dialog already null and throws rather than clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer references the dialog even though the fields are
    // reset afterwards.
    this.dialog = null;

    // Every bound field is reset, so any dialog code that reads these views after unbind gets
    // null.
    target.mTextRewardHeader = null;
    target.mTextRewardDescription = null;
    target.mCollectButton = null;
    target.mLayoutRewards = null;
    target.mLayoutAvatar = null;
    target.mImageGlowAvatar = null;
    target.mImageGraphicAvatar = null;
    target.mAvatarView = null;
    target.mImageBadge = null;
    target.mLayoutBottomRewards = null;
    target.mTextBottomTitle = null;
    target.mRewardLayouts = null;
    target.mRewardGlowImageViews = null;
    target.mRewardGraphicImageViews = null;
    target.mRewardImageViews = null;
    target.mRewardQuantityTextViews = null;
    target.mRewardTypeTextViews = null;
    target.mBottomRewardLayouts = null;
    target.mBottomRewardImageViews = null;
    target.mBottomRewardTextViews = null;

    // Removing the listener drops the view's path to the dialog through
    // GenericRewardDialog_ViewBinding$1. collectButtonView is non-null here, because the
    // constructor always assigns it from a wrapper that never returns null: it either creates a
    // View or lets ButterKnife throw.
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
  }

    // The wrappers below route each ButterKnife call through SafeDK's SDK switch and start-time measuring.
    public static List safedkListFilteringNull(Object[] views) {
        // The logged text names the ButterKnife method being wrapped. When the switch is off, the
        // caller's list field receives whatever DexBridge.generateEmptyObject returns for the List
        // type, not the views passed in.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (List) DexBridge.generateEmptyObject("Ljava/util/List;");
        }
        // The same key string goes to startMeasure and stopMeasure around the call, which is
        // Utils.listOf over the array. If that call throws, the exception propagates and
        // stopMeasure is not reached.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
        List result = Utils.listOf(views);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
        return result;
    }
    
    public static View safedkFindRequiredView(View view, int i, String str) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is a fresh View on SafeDK's application context and is not part of
            // the dialog's layout, so the caller still gets a non-null view.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // ButterKnife's findRequiredView throws IllegalStateException, quoting str, when no view
        // with id i exists under the given view.
        View result = Utils.findRequiredView(view, i, str);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
    
    /**
     * Looks up id i and checks it against cls in one call. The ImageView, AvatarView and TextView
     * wrappers below repeat these steps and differ only in the placeholder type used when the SDK
     * is off.
     */
    public static Object safedkFindLinearLayout(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // This cast applies only to DexBridge's placeholder; the caller casts the returned
            // Object again to the field's type.
            return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // findRequiredViewAsType throws IllegalStateException with str if the id is missing or the
        // view is not an instance of cls.
        Object linearLayout = Utils.findRequiredViewAsType(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return linearLayout;
    }

    
    public static Object safedkFindImageView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Serves mImageGlowAvatar, mImageGraphicAvatar, mImageBadge and every image in the
            // reward and bottom-item lists.
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object imageView = Utils.findRequiredViewAsType(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return imageView;
    }

    
    public static Object safedkFindAvatarView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is requested by the AvatarView type descriptor, so mAvatarView holds
            // that object when the SDK is off.
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object avatarView = Utils.findRequiredViewAsType(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return avatarView;
    }

    
    public static Object safedkFindTextView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Serves the header, description and bottom-title texts plus every quantity, type and
            // bottom-item text in the lists.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object textView = Utils.findRequiredViewAsType(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return textView;
    }

    
    /**
     * Unlike the find wrappers, this one does no lookup: it takes the view already found by
     * safedkFindRequiredView and checks it against cls.
     */
    public static Object safedkCastView(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // When disabled, the view passed in is ignored, so mCollectButton is a placeholder
            // while the listener sits on the separate View from safedkFindRequiredView.
            return (Button_Museo_900) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Button_Museo_900;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Utils.castView throws IllegalStateException, naming str and id i, when view is not an
        // instance of cls.
        Object button = Utils.castView(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return button;
    }

}
