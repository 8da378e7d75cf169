package com.meldelix.words2.ui.main.gamelist.celldata;

import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.UiThread;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselPagingViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Auto-rotating paged carousel. index grows without wrapping, and the visible page is index %
 * presenters.size().
 */
public class HorizontalCarouselPresenter<Interactor> extends RecyclerViewPresenter<Interactor> implements HorizontalCarouselPagingViewHolder.Presenter {

  private static final String TAG = HorizontalCarouselPresenter.class.getSimpleName();
  protected List<RecyclerViewPresenter> presenters;
  protected boolean tabletLayout;
  boolean advancePage;
  int index = -1;
  private Handler rotationHandler;
  private Runnable rotationRunnable;
  private long rotationTimerLength;
  private @DrawableRes int radioButtonDrawableResId;
  private boolean hasBound;

  protected HorizontalCarouselPresenter(Class<? extends ViewHolder> viewHolderClass, boolean tabletOverride) {
    super(viewHolderClass);

    initialize(tabletOverride);
  }

  @Inject
  public HorizontalCarouselPresenter(@Named("is_tablet") final boolean isTabletDeviceTypeOverride) {
    super(HorizontalCarouselPagingViewHolder.class);

    initialize(isTabletDeviceTypeOverride);
  }

  private void initialize(final boolean isTabletDeviceTypeOverride) {
    setShowOverlayWhenOffline(false);
    tabletLayout = isTabletDeviceTypeOverride;
    // Default rotation interval is 5 seconds.
    rotationTimerLength = 5000L;

    radioButtonDrawableResId = R.drawable.feature_carousel_indicator_radio;
  }

  /**
   * Sets the length of time between rotation in milliseconds.
   */
  public void setRotationTimerLength(long rotationTimerLength){
    this.rotationTimerLength = rotationTimerLength;
  }

  /**
   * Sets the radio button indicators to a custom drawable resource.
   */
  public void setRadioButtonDrawableResId(@DrawableRes int drawableResId){
    this.radioButtonDrawableResId = drawableResId;
  }

  public void setPresenters(List<RecyclerViewPresenter> newPresenters) {
    presenters = newPresenters;

    // Initialize index to a multiple of the number of presenters
    if(index == -1 && presenters.size() > 0){
      // Current page is set to the middle of pages to allow wrapping, since we take half the max int val as the total size of pages
      int totalPages = Integer.MAX_VALUE / 2;

      // Starts near the middle of the int range so swipes can wrap both ways, aligned to a
      // multiple of the size so page 0 shows first. MAX_VALUE / 2 = 1073741823. With 3 presenters
      // the index is 1073741823, and with 4 it is 1073741820. This is set only once, while index
      // is still -1.
      index = totalPages - (totalPages % presenters.size());
    }
  }

  /*
   * Method called by view holder to check what page is currently being displayed
   * This is the actual page index, and is used to indicate which indicator is lit up
   */
  @Override
  public int currentPageIndex(){
    // An empty list reports page 0, which avoids a modulo by zero.
    return presenters.size() == 0 ? 0 : index % presenters.size();
  }

  @Override
  protected void onBecameVisible() {
    startCarouselRotationTimer();
  }

  @Override
  protected void onHidden() {
    stopCarouselRotationTimer();
    hasBound = false; // Not bound anymore. Need to start animation again.
  }

  @Override
  public void userStartedInteraction() {
    stopCarouselRotationTimer();
  }

  /**
   * Called when the pager is idle. If swipe is circular, we start carousel timer
   *
   * @param isFirstIndexOfList If set to true, auto pager will start at index shown by caller. Otherwise, the presenter will decide the next index
   * @param indexToSet The index to set for the next page when the carousel autopager should begin
   */
  @Override
  public int scrollingStateIdle(boolean isFirstIndexOfList, int indexToSet){
    if(isFirstIndexOfList) {
      // When the caller reports the first index, its index replaces the running one.
      index = indexToSet;
    }

    if(isCircular()){
      startCarouselRotationTimer();
    }
    advancePage = false;

    return currentPageIndex();
  }

  @Override
  public boolean hasBoundToViewHolder() {
    return hasBound;
  }

  @Override
  public List<RecyclerViewPresenter> getCarouselCells() {
    return presenters;
  }

  @Override
  public int getIndex(){
    return index;
  }

  @Override
  public int getRadioButtonDrawableResId(){
    return radioButtonDrawableResId;
  }

  @Override
  public boolean shouldAdvancePage(){
    return advancePage;
  }

  @Override
  @UiThread
  public void stopCarouselRotationTimer(){
    if(rotationHandler != null){
      rotationHandler.removeCallbacks(rotationRunnable);
    }
  }

  @Override
  public void setHasBoundToViewHolder(boolean hasBound) {
    this.hasBound = hasBound;
  }

  @Override
  @UiThread
  public void startCarouselRotationTimer(){

    // If Pager is circular and has more than 1 views, start timer
    if(isCircular()) {

      // Init handler
      if (rotationHandler == null) {

        // The runnable is created once and reused. It advances only while visible and with more
        // than one page.
        rotationRunnable = new Runnable() {
          @Override
          public void run() {

            if (isVisible()) {

              if (presenters.size() > 1) {
                advancePage = true;
                // Update to next page
                ++index;
                updateCellSafe();
              }
            }
          }
        };

        // Init handler
        rotationHandler = new Handler();

      } else {

        // Removing the pending run before posting keeps at most one rotation queued.
        rotationHandler.removeCallbacks(rotationRunnable);
      }

      // Start rotation timer
      rotationHandler.postDelayed(rotationRunnable, rotationTimerLength);
    }
  }

  @Override
  public boolean isTablet(){
    return tabletLayout;
  }

  @Override
  public boolean canScrollHorizontally() {
    return isCircular();
  }

  @Override
  public boolean isCircular() {
    // Rotation and horizontal scrolling need at least two presenters.
    return !ListUtils.isEmpty(presenters) && presenters.size() > 1;
  }

  @Override
  public boolean showPageIndicator() {
    return true;
  }

  // This method can be used by clients to get the type of cell being displayed on a given page index
  public String getCarouselTypeByIndex(int index) {
    String carouselType = null;

    if (presenters != null && presenters.size() != 0) {
      // index is used as-is, so it must already be within 0..size-1 and not the running carousel
      // index.
      carouselType = presenters.get(index).getViewHolderClass().getSimpleName();
    }

    return carouselType;
  }

  @Override
  public void onViewActive() {
    // Check if carousel is currently visible and circular
    super.onViewActive();
    // Rotation resumes only when the carousel is visible and has more than one page.
    if(isVisible() && isCircular()) {
      startCarouselRotationTimer();
    }
  }

  @Override
  public void onViewPaused() {
    super.onViewPaused();
    stopCarouselRotationTimer();
  }
}
