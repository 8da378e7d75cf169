/*
 * Binds the row views of a solo-series game cell onto its view holder and wires the cell tap to
 * onCellClicked. The constructor looks up each child of source by id through the four static
 * wrappers. These either call ButterKnife's required-view lookups with timing around them or, when
 * the butterknife SDK is switched off, return placeholder objects instead. unbind reverses the
 * constructor by clearing the holder's view fields and the click listener, and it may succeed only
 * once per binding.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3SoloSeriesYourMoveGameViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private W3SoloSeriesYourMoveGameViewHolder holder;
    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View cellClickView;

    @UiThread
    public W3SoloSeriesYourMoveGameViewHolder_ViewBinding(W3SoloSeriesYourMoveGameViewHolder target, View source) {
        this.holder = target;
        // Plain View fields use the untyped lookup; the string names the field so a failed lookup
        // can report which one was missing.
        target.mColorIdentifier = safeFindRequiredView(source, R.id.game_cell_color_identifier, "field 'mColorIdentifier'");
        target.mDivider = safeFindRequiredView(source, R.id.game_cell_separator, "field 'mDivider'");
        target.mAvatar = (AvatarView) safeFindRequiredAvatarView(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
        target.mMoveCount = (TextView) safeFindRequiredTextView(source, R.id.textview_move_count, "field 'mMoveCount'", TextView.class);
        target.mTextViewMain = (TextView) safeFindRequiredTextView(source, R.id.textview_common_section_entry_normal_main, "field 'mTextViewMain'", TextView.class);
        target.mImageViewWordTiles = (ImageView) safeFindRequiredImageView(source, R.id.imageview_common_section_word_tiles, "field 'mImageViewWordTiles'", ImageView.class);
        target.mTextViewSubtitle = (TextView) safeFindRequiredTextView(source, R.id.textview_common_section_entry_normal_sub, "field 'mTextViewSubtitle'", TextView.class);
        target.mTextViewScore = (TextView) safeFindRequiredTextView(source, R.id.textview_common_section_score, "field 'mTextViewScore'", TextView.class);
        // When the SDK is disabled this returns a new View that is not part of source, so the
        // listener below is set on that view instead.
        View view = safeFindRequiredView(source, R.id.cell_click_viewgroup, "method 'onCellClicked'");
        this.cellClickView = view;
        // The debouncing listener drops a tap that arrives right after another one was handled, so
        // a quick double tap does not call onCellClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() { // from class: com.meldelix.wwf3.soloseries.ui.W3SoloSeriesYourMoveGameViewHolder_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // target is the constructor parameter captured by this listener, so the holder
                // stays reachable from the view until unbind removes the listener.
                target.onCellClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        W3SoloSeriesYourMoveGameViewHolder target = this.holder;
        // A second call finds holder already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        // Nulling each view field drops the holder's references to the inflated views.
        target.mColorIdentifier = null;
        target.mDivider = null;
        target.mAvatar = null;
        target.mMoveCount = null;
        target.mTextViewMain = null;
        target.mImageViewWordTiles = null;
        target.mTextViewSubtitle = null;
        target.mTextViewScore = null;
        // Removing the listener also drops the anonymous class's captured reference to the holder.
        this.cellClickView.setOnClickListener(null);
        this.cellClickView = null;
    }

    // SafeDK wrapper: returns an empty TextView when the ButterKnife SDK is disabled
    public static Object safeFindRequiredTextView(View view, int id, String description, Class viewClass) {
        // The call is logged before the enabled check, so lookups on the disabled path are logged
        // too.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The placeholder is built from a type descriptor string; nothing is looked up in
            // view, so id and description go unused on this path.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // Timing brackets only the ButterKnife call; the key passed to stopMeasure matches the
        // second argument of startMeasure.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // findRequiredViewAsType throws, naming description, if the id is missing or the view is
        // not of viewClass.
        Object result = Utils.findRequiredViewAsType(view, id, description, viewClass);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // SafeDK wrapper: returns an empty ImageView when the ButterKnife SDK is disabled
    public static Object safeFindRequiredImageView(View view, int id, String description, Class viewClass) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, viewClass);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // SafeDK wrapper: returns an empty AvatarView when the ButterKnife SDK is disabled
    public static Object safeFindRequiredAvatarView(View view, int id, String description, Class viewClass) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, viewClass);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // SafeDK wrapper: returns a fresh View when the ButterKnife SDK is disabled
    public static View safeFindRequiredView(View view, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Unlike the typed wrappers, the placeholder here is a new View built on the
            // application context that SafeDK holds.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // findRequiredView throws if source has no view with this id, naming description in the
        // message.
        View result = Utils.findRequiredView(view, id, description);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
