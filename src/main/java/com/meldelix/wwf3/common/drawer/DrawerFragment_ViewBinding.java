/*
 * Fills the view fields of a DrawerFragment from a source view tree and makes taps on its tab call
 * onTabClicked; unbind later clears those fields and the tab's listener. Each lookup goes through
 * a static helper that logs the call and asks DexBridge whether "butterknife" is enabled. If it
 * is, the helper times the ButterKnife Utils lookup with StartTimeStats. If not, it returns a
 * placeholder view and never reads the source. The constructor must run before unbind, and unbind
 * works only once.
 */
package com.meldelix.wwf3.common.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings are already
   * cleared and a second unbind throws.
   */
  private DrawerFragment target;

  /**
   * Kept so unbind can still remove the click listener after target.mTab has been set to null.
   */
  private View tabView;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    // The third argument is the description ButterKnife puts in its error when the id is not found
    // under source.
    target.mContainer = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_container, "field 'mContainer'");
    View view;
    // The description names both the field and the click method because this one view gets both
    // bindings.
    target.mTab = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_tab, "field 'mTab' and method 'onTabClicked'");
    view = target.mTab;
    tabView = view;
    // ButterKnife's debouncing listener ignores repeat taps that come in quick succession, so
    // onTabClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClicked();
      }
    });
    // Each AsType helper is paired with the type cast here, because the placeholder it returns
    // when the SDK is disabled has that type. Using the helper meant for another type would make
    // this cast fail in that case.
    target.mTabTitle = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.drawer_title, "field 'mTabTitle'", TextView.class);
    target.mForeground = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_foreground, "field 'mForeground'");
    target.mBackground = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_background, "field 'mBackground'");
    target.mContent = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_content, "field 'mContent'");
    target.mContentShadowTop = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_content_shadow_top, "field 'mContentShadowTop'");
    target.mContentShadowBottom = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_content_shadow_bottom, "field 'mContentShadowBottom'");
    // The helper used here falls back to an empty RecyclerView, which matches this cast.
    target.mRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_bf6fa0ecac4527939022c1e8174e6a82(source, R.id.drawer_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The same ImageView helper also serves mNotificationBadge below.
    target.mArrow = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.drawer_tab_arrow, "field 'mArrow'", ImageView.class);
    target.mSeparator = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_separator, "field 'mSeparator'");
    target.mNotificationBadge = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.drawer_notification_badge, "field 'mNotificationBadge'", ImageView.class);
    target.mOfflineOverlay = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.drawer_tab_offline_overlay, "field 'mOfflineOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so the guard below
    // trips on any later call.
    DrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTab = null;
    target.mTabTitle = null;
    target.mForeground = null;
    target.mBackground = null;
    target.mContent = null;
    target.mContentShadowTop = null;
    target.mContentShadowBottom = null;
    target.mRecyclerView = null;
    target.mArrow = null;
    target.mSeparator = null;
    target.mNotificationBadge = null;
    target.mOfflineOverlay = null;

    // This goes through tabView and not target.mTab, which was nulled above.
    tabView.setOnClickListener(null);
    tabView = null;
  }
	/**
	 * Fallback is an empty TextView made by DexBridge. Otherwise the lookup is timed, and the same
	 * signature string is passed to startMeasure and stopMeasure.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When disabled, no lookup and no timing take place, so a missing id raises no error.
        if (!DexBridge.isSDKEnabled("butterknife")) {
			return ((TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;"));
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object safedk = Utils.findRequiredViewAsType(source, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return safedk;
	}
	/**
	 * Same flow as the helper above, except the fallback is an empty ImageView.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
			return ((ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;"));
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object safedk = Utils.findRequiredViewAsType(source, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return safedk;
	}
	/**
	 * Same flow again, with an empty RecyclerView as the fallback.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_bf6fa0ecac4527939022c1e8174e6a82(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
			return ((RecyclerView) DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;"));
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object safedk = Utils.findRequiredViewAsType(source, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return safedk;
	}
	/**
	 * Backs every untyped field. When disabled, it returns a new plain View on SafeDK's
	 * application context, so fields get a detached view rather than null.
	 */
	public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
			return ((View) new View(SafeDK.getInstance().getApplicationContext()));
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		View safedk = Utils.findRequiredView(source, id, who);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		return safedk;
	}
}
