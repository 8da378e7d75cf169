/*
 * Binds the views of a solo series carousel card to fields of its view holder, on top of the
 * bindings the clickable view holder base class sets up. The constructor runs the superclass
 * binding first and then looks up seven views in the given item view. unbind lets the superclass
 * release its own bindings and then nulls those seven fields.
 */
package com.meldelix.wwf3.soloseries.ui.featurecarousel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3SoloSeriesProgressBarView;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ClickableViewHolder_ViewBinding;

/**
 * Auto-generated binding for {@link W3SoloSeriesCarouselViewHolder}.
 */
public class W3SoloSeriesCarouselViewHolder_ViewBinding<T extends W3SoloSeriesCarouselViewHolder>
    extends W3ClickableViewHolder_ViewBinding<T> {

  /**
   * Each lookup throws, naming the field, when the id is missing or the view has another type. A
   * layout change therefore fails at bind time rather than showing up later as a null field.
   */
  @UiThread
  public W3SoloSeriesCarouselViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_fc_group_name,
        "field 'mTextViewTitle'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.imageview_fc_background,
        "field 'mBackground'", ImageView.class);
    target.mCharacterPortrait = Utils.findRequiredViewAsType(source, R.id.imageview_fc_right,
        "field 'mCharacterPortrait'", ImageView.class);
    target.mTextViewEventName = Utils.findRequiredViewAsType(source, R.id.textview_fc_event_name,
        "field 'mTextViewEventName'", TextView.class);
    target.mTextViewTagline = Utils.findRequiredViewAsType(source, R.id.textview_fc_tagline,
      "field 'mTextViewTagline'", TextView.class);
    target.mTextViewNextTime = Utils.findRequiredViewAsType(source, R.id.textview_fc_next_time,
        "field 'mTextViewNextTime'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_rewards_bar,
        "field 'mProgressBar'", W3SoloSeriesProgressBarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mTextViewTitle = null;
    target.mBackground = null;
    target.mCharacterPortrait = null;
    target.mTextViewEventName = null;
    target.mTextViewTagline = null;
    target.mTextViewNextTime = null;
    target.mProgressBar = null;
  }
}
