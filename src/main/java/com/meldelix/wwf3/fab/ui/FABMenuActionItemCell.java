/*
 * Renders one floating action menu entry. The constructors inflate fab_menu_action_item_cell into
 * this LinearLayout and bind its views with ButterKnife. Setters store the title, subtitle, labels
 * and icon data, and updateCell applies the icon and hides an empty subtitle. The title and
 * subtitle setters write text at once, but setIconResourceId and setIconImageUrl only store
 * values, so updateCell must run after them for the icon to change. Each public method wraps its
 * work in a StartTimeStats measurement keyed by a string naming that method.
 */
package com.meldelix.wwf3.fab.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wwf3.R;

// SafeDK instrumentation: entry points are measured while the Adjust SDK is enabled.
public class FABMenuActionItemCell extends LinearLayout {

  @Nullable
  @BindView(R.id.fab_menu_action_textview_title)
  TextView mCellLabelTextViewTitle;

  @Nullable
  @BindView(R.id.fab_menu_action_textview_subtitle)
  TextView mCellLabelTextViewSubtitle;

  /**
   * This is a required binding, so ButterKnife fails when the layout lacks this view, and
   * toggleNewLabelVisibility uses it without a null check.
   */
  @BindView(R.id.fab_menu_new_label)
  View mNewLabel;
  @BindView(R.id.fab_menu_try_free_label)
  View mTryFreeLabel;

  @BindView(R.id.fab_menu_action_button)
  ImageView mCellButton;

  /**
   * Passed with the title-derived letter to AvatarViewLoader, and made invisible when a drawable
   * icon is applied instead.
   */
  @BindView(R.id.textview_common_section_entry_normal_avatar_letter)
  TextView mAvatarLetterTextView;

  /**
   * Starts at 0, not at FABMenuActionItem.defaultIconResourceId, so if setIconResourceId is never
   * called, updateCell takes the drawable branch with 0.
   */
  @DrawableRes
  private int iconResourceId;
  /**
   * Read only by updateCell's avatar branch, which runs when iconResourceId equals the sentinel.
   */
  String iconImageUrl;

  /**
   * Each constructor inflates the layout and binds its views. The Adjust measurement starts only
   * when that SDK is enabled.
   */
  public FABMenuActionItemCell(Context context) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;)V");
    // Starts the constructor's measurement only if Adjust is enabled, using a single combined key
    // of SDK and method string.
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;)V");
    inflateLayout(context, null, 0);
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;)V");
  }

  public FABMenuActionItemCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    inflateLayout(context, attrs, 0);
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public FABMenuActionItemCell(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    inflateLayout(context, attrs, defStyleAttr);
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Measures the inflation only when Adjust is enabled. The layout is inflated into this cell as its
   * root.
   */
  private void inflateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->a(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("com.adjust")) {
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->a(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }
    // Attaching to this as root puts the inflated children straight inside the cell. Binding must
    // follow so the @BindView fields are set before any setter runs.
    LayoutInflater.from(context).inflate(R.layout.fab_menu_action_item_cell, this);
    bindViews(this);
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->a(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Measures the binding only when the butterknife SDK is enabled. The callers ignore
   * the Unbinder.
   */
  public static Unbinder bindViews(View view) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("butterknife")) {
      instance.startMeasure("butterknife",
          "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    }
    // Binds the @BindView fields of the view's own class, here the cell, by looking up each id
    // under that view.
    Unbinder unbinder = ButterKnife.bind(view);
    instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  /**
   * Measured only while Adjust is enabled.
   */
  public void setTitle(@NonNull String title) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setTitle(Ljava/lang/String;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("com.adjust")) {
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setTitle(Ljava/lang/String;)V");
    }
    // Skipped silently when the layout has no title view, so the text is lost and updateCell then
    // derives its letter from an empty string.
    if (mCellLabelTextViewTitle != null) {
      mCellLabelTextViewTitle.setText(title);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setTitle(Ljava/lang/String;)V");
  }

  public void setSubtitle(@NonNull String subtitle) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setSubtitle(Ljava/lang/String;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("com.adjust")) {
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setSubtitle(Ljava/lang/String;)V");
    }
    // Skipped silently when the layout has no subtitle view.
    if (mCellLabelTextViewSubtitle != null) {
      mCellLabelTextViewSubtitle.setText(subtitle);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setSubtitle(Ljava/lang/String;)V");
  }

  public void toggleNewLabelVisibility(boolean visible) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->toggleNewLabelVisibility(Z)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("com.adjust")) {
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->toggleNewLabelVisibility(Z)V");
    }
    // INVISIBLE rather than GONE keeps the label's space in the layout whether or not it is shown.
    mNewLabel.setVisibility(visible ? VISIBLE : INVISIBLE);
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->toggleNewLabelVisibility(Z)V");
  }

  /**
   * Shows the try-free label in place of the subtitle, or the reverse. When false, it makes the
   * subtitle visible even if it is empty, so calling it after updateCell undoes updateCell's
   * hiding of an empty subtitle.
   */
  public void overrideSubtitleWithTryFreeTag(boolean tryFree) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->overrideSubtitleWithTryFreeTag(Z)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("com.adjust")) {
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->overrideSubtitleWithTryFreeTag(Z)V");
    }
    // GONE here, unlike the new label's INVISIBLE, removes the try-free label's space when it is
    // hidden.
    mTryFreeLabel.setVisibility(tryFree ? VISIBLE : GONE);
    if (mCellLabelTextViewSubtitle != null) {
      mCellLabelTextViewSubtitle.setVisibility(tryFree ? GONE : VISIBLE);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->overrideSubtitleWithTryFreeTag(Z)V");
  }


  /**
   * Only stores the id; the icon changes on the next updateCell.
   */
  public void setIconResourceId(@DrawableRes int iconResourceId) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setIconResourceId(I)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("com.adjust")) {
      instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setIconResourceId(I)V");
    }
    this.iconResourceId = iconResourceId;
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setIconResourceId(I)V");
  }

  /**
   * Stored for updateCell, which hands it to AvatarViewLoader only when iconResourceId equals the
   * sentinel.
   */
  public void setIconImageUrl(String iconImageUrl) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setIconImageUrl(Ljava/lang/String;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("com.adjust")) {
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setIconImageUrl(Ljava/lang/String;)V");
    }
    this.iconImageUrl = iconImageUrl;
    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->setIconImageUrl(Ljava/lang/String;)V");
  }

  /**
   * Applies the stored icon state and tidies the subtitle, so it must follow setTitle, setSubtitle
   * and the icon setters.
   */
  public void updateCell() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->updateCell()V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.isSDKEnabled("com.adjust")) {
      instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->updateCell()V");
    }

    // Hides the subtitle once its text is empty or null, for example the empty subtitle
    // CoopFABMenuAction returns when not new; nothing in this method shows it again.
    if (mCellLabelTextViewSubtitle != null && TextUtils.isEmpty(mCellLabelTextViewSubtitle.getText())) {
      mCellLabelTextViewSubtitle.setVisibility(GONE);
    }

    // Computed before the branch but used only by the avatar loader; a missing title view yields
    // an empty input.
    String firstLetterUpper =
        StringUtils.firstLetterUpper(mCellLabelTextViewTitle != null ? mCellLabelTextViewTitle.getText().toString() : "");

    // For example, an item with R.drawable.icon_fab_party has an id that differs from -1, so that
    // drawable becomes the button background and the letter view is hidden. An item left at -1
    // goes to the loader instead.
    if (iconResourceId != FABMenuActionItem.defaultIconResourceId) {
      mCellButton.setBackgroundResource(iconResourceId);
      mAvatarLetterTextView.setVisibility(INVISIBLE);
    } else {
      // Hands iconImageUrl, the button, R.drawable.icon_fab_default, the letter view and letter,
      // and the Words2UXMetrics icon size plus half its width to AvatarViewLoader. The loader is
      // not kept after load is called.
      new AvatarViewLoader(iconImageUrl, mCellButton, R.drawable.icon_fab_default,
        mAvatarLetterTextView, firstLetterUpper, Words2UXMetrics.fabMenuIconWidth,
        Words2UXMetrics.fabMenuIconHeight, Words2UXMetrics.fabMenuIconWidth / 2, 0, null)
        .load();
    }

    instance.stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenuActionItemCell;->updateCell()V");
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
