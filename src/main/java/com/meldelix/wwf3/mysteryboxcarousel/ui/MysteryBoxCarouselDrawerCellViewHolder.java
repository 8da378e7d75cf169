/*
 * Shows a drawer cell that lists mystery boxes in a carousel and has a button to claim every
 * reward. Binding a presenter builds a new adapter over the presenter's box list, gives it to the
 * carousel view and starts a slide-in animation on that view. A tap on the button is passed to
 * mPresenter, which comes from the ViewHolder base class.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

import java.util.List;

public class MysteryBoxCarouselDrawerCellViewHolder extends ViewHolder<MysteryBoxCarouselDrawerCellViewHolder.Presenter> {

  /**
   * Duration and start delay given to the carousel's slide-in animation in bindPresenterData.
   */
  private static final int SLIDE_IN_DURATION = 300;
  private static final int SLIDE_IN_DELAY = 50;

  @BindView(R.id.mystery_box_carousel_drawer_cell_title_text)
  TextView mTitle;

  @BindView(R.id.mystery_box_carousel_drawer_cell_button)
  Button mButton;

  @BindView(R.id.mystery_box_carousel_view)
  MysteryBoxCarouselView mMysteryBoxCarouselView;

  /**
   * Supplies the box presenters shown in the carousel and handles the claim-all action started by
   * the button.
   */
  public interface Presenter {
    void claimAllRewards();
    List<MysteryBoxCarouselItemPresenter> getMysteryBoxes();
  }

  public MysteryBoxCarouselDrawerCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.mystery_box_carousel_drawer_cell);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    // A new adapter is built on every bind, so rebinding replaces the carousel's contents instead
    // of adding to them; it shares the base class's mViewLifecycleListener.
    RecyclerViewAdapter adapter = new RecyclerViewAdapter(mViewLifecycleListener);
    adapter.setPresenters(presenter.getMysteryBoxes());
    mMysteryBoxCarouselView.setRecyclerViewAdapter(adapter);

    // Initiate slide-in animation
    W2AnimationUtils.slideAnimation(
        getContext(),
        mMysteryBoxCarouselView,
        true,
        R.anim.hs__slide_in_from_left,
        SLIDE_IN_DURATION,
        SLIDE_IN_DELAY,
        null);
  }

  /**
   * The view binding attaches this method through a debouncing listener, so taps that come close
   * together do not all reach the presenter.
   */
  @OnClick(R.id.mystery_box_carousel_drawer_cell_button)
  void claimAllRewards() {
    mPresenter.claimAllRewards();
  }
}
