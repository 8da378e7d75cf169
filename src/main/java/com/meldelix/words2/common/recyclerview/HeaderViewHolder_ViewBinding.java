/*
 * Wires a section header's views into a HeaderViewHolder and tears them down again. The
 * constructor fills the holder's title view, right-button container and button list from the
 * source view, and attaches a click listener to each header button it finds. unbind nulls those
 * fields, detaches the listeners and may run only once. The three static helpers wrap ButterKnife
 * Utils calls. Each one logs the call and returns a DexBridge-generated empty object when the
 * butterknife SDK is reported disabled; otherwise it times the real call with StartTimeStats.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.common.recyclerview.HeaderViewHolder;

import java.util.List;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  /**
   * Kept only so unbind can detach its listener. It stays null when the layout has no
   * header_button_one.
   */
  private View buttonOne;

  private View buttonTwo;

  public HeaderViewHolder_ViewBinding(final HeaderViewHolder target, View source) {
    this.target = target;

    // This lookup is required: with the SDK enabled, ButterKnife throws if the title view is
    // missing or has the wrong type.
    target.mTitleTextView = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    // This is a plain findViewById, so the container is null on layouts that lack it.
    target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
    View view = source.findViewById(R.id.header_button_one);
    // Both buttons are optional. A missing one gets no listener, and its field stays null, so
    // unbind skips it.
    if (view != null) {
      buttonOne = view;
      view.setOnClickListener(new HeaderViewHolder_ViewBinding$1(this, target));
    }
    view = source.findViewById(R.id.header_button_two);
    if (view != null) {
      buttonTwo = view;
      view.setOnClickListener(new HeaderViewHolder_ViewBinding$2(this, target));
    }
    // The same two ids are looked up again as optional TextViews. A missing button therefore
    // becomes a null array element, and the whole array is handed to the list helper.
    target.mButtons = safedk_Utils_listFilteringNull_d92538c0181673309b52c37f86826dd1(new TextView[]{(TextView) safedk_Utils_findOptionalViewAsType_764d9c722efe46c14bd6b59f8072e9fc(source, R.id.header_button_one, "field 'mButtons'", TextView.class),
        (TextView) safedk_Utils_findOptionalViewAsType_764d9c722efe46c14bd6b59f8072e9fc(source, R.id.header_button_two, "field 'mButtons'", TextView.class)});
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as spent.
    this.target = null;

    target.mTitleTextView = null;
    target.mRightButtonContainer = null;
    target.mButtons = null;

    // Only buttons found in the constructor have a listener to remove.
    if (buttonOne != null) {
      buttonOne.setOnClickListener(null);
      buttonOne = null;
    }
    if (buttonTwo != null) {
      buttonTwo.setOnClickListener(null);
      buttonTwo = null;
    }
  }

    /**
     * Wraps the optional-view lookup. With the SDK disabled it skips the view tree and returns a
     * generated empty TextView object, whatever cls was passed.
     */
    public static Object safedk_Utils_findOptionalViewAsType_764d9c722efe46c14bd6b59f8072e9fc(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // The measure brackets only the Utils call, so the logging is not timed.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findOptionalViewAsType = Utils.findOptionalViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findOptionalViewAsType;
    }

    /**
     * Wraps the required-view lookup. With the SDK disabled it returns a generated empty TextView
     * object instead of throwing on a missing view.
     */
    public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Wraps the list helper. With the SDK disabled the result is a generated empty List object
     * rather than a list built from views.
     */
    public static List safedk_Utils_listFilteringNull_d92538c0181673309b52c37f86826dd1(Object[] views) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (List) DexBridge.generateEmptyObject("Ljava/util/List;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
        // The list is built by Utils.listOf from the given array.
        List listFilteringNull = Utils.listOf(views);
        instance.stopMeasure("Lbutterknife/internal/Utils;->listFilteringNull([Ljava/lang/Object;)Ljava/util/List;");
        return listFilteringNull;
    }
}
