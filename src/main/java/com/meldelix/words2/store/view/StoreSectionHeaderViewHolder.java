/*
 * Row holder for a store section title. Binding shows the string that the presenter names.
 * playPulseAnimation can then run a one-shot pulse on the same text view.
 */
package com.meldelix.words2.store.view;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class StoreSectionHeaderViewHolder extends ViewHolder<StoreSectionHeaderViewHolder$Presenter> {
  @BindView(R.id.status_bar_latest_event_content)
  TextView mHeaderTextView;

  public StoreSectionHeaderViewHolder(ViewGroup parentView) {
    super(parentView, R.layout.store_section_header_viewholder);
  }

  @Override
  public void bindPresenterData(StoreSectionHeaderViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    // The presenter supplies a string resource id rather than text, so the text is resolved
    // through the item view's resources on each bind.
    this.mHeaderTextView.setText(this.itemView.getResources().getString(presenter.getDisplayStringResId()));
  }

  public void playPulseAnimation() {
    Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.store_header_pulse);
    // Setting the interpolator here replaces any interpolator declared in the animation resource;
    // this one starts slowly and speeds up toward the end.
    animation.setInterpolator(new FastOutLinearInInterpolator());
    this.mHeaderTextView.startAnimation(animation);
  }
}
