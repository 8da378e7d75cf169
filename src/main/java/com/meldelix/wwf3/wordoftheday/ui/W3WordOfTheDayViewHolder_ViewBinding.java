/*
 * Connects W3WordOfTheDayViewHolder's four fields to views found by id in the cell, and sends
 * audio button taps to the holder's onAudioButtonClicked. unbind clears these links and then runs
 * the base class unbind. Each lookup goes through a static wrapper that logs the call and checks
 * DexBridge.isSDKEnabled("butterknife"). When that check is false, the wrapper returns a
 * placeholder object built by DexBridge or SafeDK instead of the real view. Otherwise it calls
 * ButterKnife's Utils and records the call's duration with StartTimeStats.
 */
package com.meldelix.wwf3.wordoftheday.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3WordOfTheDayViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3WordOfTheDayViewHolder target;

  private View audioButton;

  @UiThread
  public W3WordOfTheDayViewHolder_ViewBinding(final W3WordOfTheDayViewHolder target, View source) {
    // The base class binds its own views first, before this class sets the holder's fields.
    super(target, source);
    this.target = target;

    target.mCellHeaderTitleTextView = (TextView) safedk_Utils_findRequiredTextViewAsType(source, R.id.default_cell_view_textview_title, "field 'mCellHeaderTitleTextView'", TextView.class);
    target.mWordTiles = (ImageView) safedk_Utils_findRequiredImageViewAsType(source, R.id.dictionary_cell_view_textview_word_tiles, "field 'mWordTiles'", ImageView.class);
    target.mSecondaryTextView = (TextView) safedk_Utils_findRequiredTextViewAsType(source, R.id.dictionary_cell_view_textview_secondary_text, "field 'mSecondaryTextView'", TextView.class);
    View view;
    // The button is first taken as a plain View so the same reference can be cast for mAudioButton
    // and also kept in audioButton, where unbind later removes its listener. The description
    // string names both the field and the click method for the lookup's error message.
    view = safedk_Utils_findRequiredView(source, R.id.dictionary_audio_button, "field 'mAudioButton' and method 'onAudioButtonClicked'");
    target.mAudioButton = (ImageView) safedk_Utils_castView(view, R.id.dictionary_audio_button, "field 'mAudioButton'", ImageView.class);
    audioButton = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap plays the audio only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onAudioButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    W3WordOfTheDayViewHolder target = this.target;
    // target is set to null below, so a second unbind call fails here instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCellHeaderTitleTextView = null;
    target.mWordTiles = null;
    target.mSecondaryTextView = null;
    target.mAudioButton = null;

    // The anonymous listener holds the final target, so removing it stops the button from keeping
    // the view holder alive after unbind.
    audioButton.setOnClickListener(null);
    audioButton = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }

    public static Object safedk_Utils_castView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When butterknife is disabled, the lookup and cast are skipped and an empty
        // ImageView-typed object is returned, whatever class cls names.
        if (!DexBridge.isSDKEnabled("butterknife")) return ((ImageView)DexBridge.generateEmptyObject("Landroid/widget/ImageView;"));
        // Timing wraps only the actual Utils call, not the log line or the enabled check.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.castView(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object safedk_Utils_findRequiredTextViewAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When butterknife is disabled, an empty TextView-typed object is returned in place of a
        // view found in the layout.
        if (!DexBridge.isSDKEnabled("butterknife")) return ((TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;"));
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object safedk_Utils_findRequiredImageViewAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Same as the TextView wrapper, but the placeholder is ImageView-typed.
        if (!DexBridge.isSDKEnabled("butterknife")) return ((ImageView)DexBridge.generateEmptyObject("Landroid/widget/ImageView;"));
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static View safedk_Utils_findRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // When butterknife is disabled, a new plain View is made from the application context; the
        // caller then passes it to safedk_Utils_castView.
        if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(source, id, who);
        stats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
