/*
 * Extends the clickable-cell binding to fill the four default-cell views. The parent constructor
 * runs first, so the container and its click listener are bound before these lookups. unbind
 * clears this class's four fields and then hands over to the parent's unbind. The static wrappers
 * follow the parent's pattern: they log and return a typed placeholder when the "butterknife" SDK
 * check is off. Otherwise they time the ButterKnife helper.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class W3DefaultViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Separate from the parent's private target; each class nulls its own on unbind.
   */
  private W3DefaultViewHolder target;

  public W3DefaultViewHolder_ViewBinding(W3DefaultViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Passing ImageView.class lets findRequiredViewAsType check the found view's type, and the
    // description text names the field in its error.
    target.mIconImageView = (ImageView) trackedFindRequiredImageView(source, R.id.default_cell_view_icon, "field 'mIconImageView'", ImageView.class);
    // The colour strip is typed only as View, so the plain lookup is enough. This call resolves to
    // the static method of the same signature declared in this class, which hides the parent's
    // one.
    target.mCellGroupColorView = trackedFindRequiredView(source, R.id.default_cell_view_group_color_view, "field 'mCellGroupColorView'");
    target.mPrimaryTextView = (TextView) trackedFindRequiredTextView(source, R.id.default_cell_view_textview_primary_text, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = (TextView) trackedFindRequiredTextView(source, R.id.default_cell_view_textview_secondary_text, "field 'mSecondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    W3DefaultViewHolder target = this.target;
    // Guards against a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImageView = null;
    target.mCellGroupColorView = null;
    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;

    // Runs after this class's fields are cleared; the parent then checks its own target and
    // removes the container listener.
    super.unbind();
  }

	/**
	 * When the SDK check is off an empty TextView is returned and cls is ignored.
	 */
	public static Object trackedFindRequiredTextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

	/**
	 * Same as the TextView wrapper except the placeholder is an empty ImageView.
	 */
	public static Object trackedFindRequiredImageView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(source, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

	/**
	 * Redeclares the parent's wrapper with identical behaviour, so it hides rather than overrides
	 * it.
	 */
	public static View trackedFindRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(source, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
