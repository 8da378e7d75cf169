/*
 * Binds W3GameViewHolder's view fields from a row layout and wires its three click handlers. Every
 * lookup and cast goes through a static wrapper that reports to SafeDK. The constructor finds each
 * view in source by resource id, casts it to the field's type and stores it on the target. For the
 * cell container, avatar and right button it also keeps the View so unbind can detach the
 * listener. unbind may run once after construction: it nulls every field it set and removes the
 * three listeners.
 */
package com.meldelix.wwf3.gameslist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.streaks.ui.StreakView;

public class W3GameViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields the constructor fills; unbind sets this to null and uses that null to
   * detect a second unbind call.
   */
  private W3GameViewHolder target;

  /**
   * Kept only so unbind can remove the listener attached to the cell container; viewAvatar and
   * viewRightButton serve the same role for their views.
   */
  private View viewCellClick;

  private View viewAvatar;

  private View viewRightButton;

  /**
   * Must run on the UI thread with source as the row's root view. Every id is required, so while
   * the SDK is enabled a missing id makes the ButterKnife lookup throw and the later fields stay
   * unset.
   */
  @UiThread
  public W3GameViewHolder_ViewBinding(final W3GameViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife puts in its error message when the id is absent;
    // it names both the field and the click method bound to that view.
    view = safedkFindRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onCellClicked'");
    // On the disabled path the cast wrapper ignores view and returns its own placeholder, so
    // mBaseContainer and the view kept in viewCellClick are then different objects.
    target.mBaseContainer = (ViewGroup) safedkCastViewAsViewGroup(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    viewCellClick = view;
    // DebouncingOnClickListener drops a tap that arrives before an earlier debounced tap has
    // posted its reset, so rapid double taps reach onCellClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCellClicked();
      }
    });
    // Bound as a plain View with no cast, as are mScoreContainer and mDivider.
    target.mColorIdentifier = safedkFindRequiredView(source, R.id.game_cell_color_identifier, "field 'mColorIdentifier'");
    view = safedkFindRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onAvatarClicked'");
    target.mAvatar = (AvatarView) safedkCastViewAsAvatarView(view, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other two handlers, the avatar handler is passed the clicked View.
        target.onAvatarClicked(v);
      }
    });
    // Fields without click handlers use the find-as-type wrappers, which look up and cast in a
    // single ButterKnife call.
    target.mTextViewMain = (TextView) safedkFindRequiredViewAsTextView(source, R.id.textview_common_section_entry_normal_main, "field 'mTextViewMain'", TextView.class);
    target.mImageViewWordTiles = (ImageView) safedkFindRequiredViewAsImageView(source, R.id.imageview_common_section_word_tiles, "field 'mImageViewWordTiles'", ImageView.class);
    target.mTextViewSubtitle = (TextView) safedkFindRequiredViewAsTextView(source, R.id.textview_common_section_entry_normal_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mScoreContainer = safedkFindRequiredView(source, R.id.game_cell_score_container, "field 'mScoreContainer'");
    target.mTextViewScore = (TextView) safedkFindRequiredViewAsTextView(source, R.id.textview_common_section_score, "field 'mTextViewScore'", TextView.class);
    target.mNewOpponentLabel = (TextView) safedkFindRequiredViewAsTextView(source, R.id.textview_common_section_label_new, "field 'mNewOpponentLabel'", TextView.class);
    target.mTextViewTimestamp = (TextView) safedkFindRequiredViewAsTextView(source, R.id.textview_common_section_time, "field 'mTextViewTimestamp'", TextView.class);
    target.mTextViewNudged = (TextView) safedkFindRequiredViewAsTextView(source, R.id.textview_common_section_entry_nudged, "field 'mTextViewNudged'", TextView.class);
    target.mRightButtonContainer = (ViewGroup) safedkFindRequiredViewAsViewGroup(source, R.id.right_button_container, "field 'mRightButtonContainer'", ViewGroup.class);
    // The right button follows the same steps as the cell container: find, cast to Button,
    // remember the view for unbind, then attach the listener.
    view = safedkFindRequiredView(source, R.id.right_button_common_section, "field 'mRightButton' and method 'onRightButtonClicked'");
    target.mRightButton = (Button) safedkCastViewAsButton(view, R.id.right_button_common_section, "field 'mRightButton'", Button.class);
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButtonClicked();
      }
    });
    target.mImageViewFlag = (ImageView) safedkFindRequiredViewAsImageView(source, R.id.imageview_flag, "field 'mImageViewFlag'", ImageView.class);
    target.mDivider = safedkFindRequiredView(source, R.id.game_cell_separator, "field 'mDivider'");
    // The ViewStub itself is bound here, not any view it later inflates.
    target.mViewStubUnreadChats = (ViewStub) safedkFindRequiredViewAsViewStub(source, R.id.unread_chats_stub, "field 'mViewStubUnreadChats'", ViewStub.class);
    target.mStreakView = (StreakView) safedkFindRequiredViewAsStreakView(source, R.id.streak_view, "field 'mStreakView'", StreakView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3GameViewHolder target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above still trips if a later step throws.
    this.target = null;

    target.mBaseContainer = null;
    target.mColorIdentifier = null;
    target.mAvatar = null;
    target.mTextViewMain = null;
    target.mImageViewWordTiles = null;
    target.mTextViewSubtitle = null;
    target.mScoreContainer = null;
    target.mTextViewScore = null;
    target.mNewOpponentLabel = null;
    target.mTextViewTimestamp = null;
    target.mTextViewNudged = null;
    target.mRightButtonContainer = null;
    target.mRightButton = null;
    target.mImageViewFlag = null;
    target.mDivider = null;
    target.mViewStubUnreadChats = null;
    target.mStreakView = null;

    // Removing the listeners drops the anonymous classes' references to target, which they
    // captured in the constructor.
    viewCellClick.setOnClickListener(null);
    viewCellClick = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
  }

  // The wrappers below route ButterKnife calls through SafeDK: when the SDK is disabled
  // they return an empty placeholder object, otherwise the call is timed.

  public static Object safedkCastViewAsAvatarView(View view, int id, String who, Class cls) {
    // The log line carries the JVM descriptor of the wrapped Utils method. The same descriptor is
    // the key passed to startMeasure and stopMeasure.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Checked on every call, so switching the butterknife SDK off affects bindings made later but
    // not fields already set.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is built from the AvatarView type descriptor and never comes from the view
      // argument, so id and who go unused on this path.
      return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    // StartTimeStats is a shared singleton. startMeasure takes the SDK name plus the method key
    // and stopMeasure takes only the key, so the two key strings must match exactly.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // If castView throws because the view has the wrong type, stopMeasure is skipped and the
    // exception reaches the binding constructor.
    Object o = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Same shape as the AvatarView wrapper, with only the placeholder's descriptor different; used
   * for mBaseContainer.
   */
  public static Object safedkCastViewAsViewGroup(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Used for mRightButton; on the disabled path the Button placeholder returned here is not the
   * view that receives the click listener.
   */
  public static Object safedkCastViewAsButton(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.castView(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Find-as-type variant: Utils.findRequiredViewAsType does the lookup and the cast in one step,
   * so the measured time covers both. Used for mRightButtonContainer.
   */
  public static Object safedkFindRequiredViewAsViewGroup(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Used for mStreakView, with a placeholder built from the StreakView descriptor.
   */
  public static Object safedkFindRequiredViewAsStreakView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (StreakView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/streaks/ui/StreakView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Used for the six TextView fields, so it runs six times per binding.
   */
  public static Object safedkFindRequiredViewAsTextView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Used for mViewStubUnreadChats.
   */
  public static Object safedkFindRequiredViewAsViewStub(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewStub) DexBridge.generateEmptyObject("Landroid/view/ViewStub;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Used for mImageViewWordTiles and mImageViewFlag.
   */
  public static Object safedkFindRequiredViewAsImageView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(view, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  /**
   * Plain lookup returning a View. It is used for the fields kept as View and as the first step
   * before each cast wrapper.
   */
  public static View safedkFindRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Unlike the other wrappers, this placeholder is a new View built on SafeDK's application
      // context, so listeners attached to it later sit on a view outside the layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View found = Utils.findRequiredView(view, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return found;
  }
}
