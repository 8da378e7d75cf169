/*
 * Drives an auto-rotating horizontal carousel whose pages are other RecyclerViewPresenters.
 * setPresenters supplies the pages and seeds a large running page index, and currentPageIndex
 * wraps that index into a real page position. A Handler runs a runnable after rotationTimerLength
 * milliseconds; while the carousel is visible, it bumps the index and raises advancePending, which
 * the view holder reads through shouldAdvancePage. When scrolling settles, scrollingStateIdle
 * clears the flag, takes over a user-dragged index and re-arms the timer. Rotation and horizontal
 * scrolling happen only with two or more pages.
 */
package com.meldelix.words2.common.recyclerview;


import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import android.os.Handler;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class HorizontalCarouselPresenter<Interactor>
  extends RecyclerViewPresenter<Interactor>
  implements HorizontalCarouselPagingViewHolder$Presenter
{
  private static String simpleClassName = null;
  private boolean advancePending;
  private boolean boundToViewHolder;
  private long rotationTimerLength;
  private Runnable rotationRunnable;
  private Handler rotationHandler;
  private int radioButtonDrawableResId;
  protected boolean tablet;
  /**
   * -1 until setPresenters gets a non-empty list; after that it is a running count that
   * currentPageIndex wraps into a page position.
   */
  protected int pageIndex = -1;
  protected List<RecyclerViewPresenter> presenters;
  
  /**
   * Logs a fixed message; simpleClassName is assigned only when DexBridge reports com.adjust
   * enabled, and that work is timed with StartTimeStats.
   */
  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/recyclerview/HorizontalCarouselPresenter;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/common/recyclerview/HorizontalCarouselPresenter;-><clinit>()V");
      initSimpleClassName();
      instance.stopMeasure("Lcom/meldelix/words2/common/recyclerview/HorizontalCarouselPresenter;-><clinit>()V");
    }
  }
  
  static void initSimpleClassName()
  {
    simpleClassName = HorizontalCarouselPresenter.class.getSimpleName();
  }
  
  protected HorizontalCarouselPresenter(Class<? extends ViewHolder> paramClass, boolean isTablet)
  {
    super(paramClass);
    initialize(isTablet);
  }
  
  @Inject
  public HorizontalCarouselPresenter(@Named("is_tablet") boolean isTablet)
  {
    super(HorizontalCarouselPagingViewHolder.class);
    initialize(isTablet);
  }
  
  private void initialize(boolean isTablet)
  {
    setShowOverlayWhenOffline(false);
    this.tablet = isTablet;
    this.rotationTimerLength = 5000L;
    this.radioButtonDrawableResId = R.drawable.feature_carousel_indicator_radio;
  }
  
  public void setRotationTimerLength(long timeLength)
  {
    this.rotationTimerLength = timeLength;
  }
  
  public void setRadioButtonDrawableResId(int rsrcId)
  {
    this.radioButtonDrawableResId = rsrcId;
  }
  
  /**
   * The list must be non-null because its size is read at once; the index is seeded only once, so
   * a later list keeps the old running index.
   */
  public void setPresenters(List<RecyclerViewPresenter> presenters)
  {
    this.presenters = presenters;
    // With 4 presenters, 1073741823 % 4 is 3, so pageIndex becomes 1073741820, which
    // currentPageIndex maps to page 0.
    if ((this.pageIndex == -1) && (this.presenters.size() > 0)) {
      // Start near the middle of the int range, aligned to the first page, so the carousel can scroll both ways
      this.pageIndex = (1073741823 - 1073741823 % this.presenters.size());
    }
  }
  
  public int currentPageIndex()
  {
    if (this.presenters.size() == 0) {
      return 0;
    }
    return this.pageIndex % this.presenters.size();
  }
  
  protected void onBecameVisible()
  {
    startCarouselRotationTimer();
  }
  
  protected void onHidden()
  {
    stopCarouselRotationTimer();
    if (!isVisible()) {
      this.boundToViewHolder = false;
    }
  }
  
  public void userStartedInteraction()
  {
    stopCarouselRotationTimer();
  }
  
  /**
   * After a drag, the view's index replaces the running one, so auto-advance continues from the
   * page the user left. The runnable does not post itself again, so re-arming the timer here is
   * how rotation repeats.
   */
  public int scrollingStateIdle(boolean isDragging, int index)
  {
    if (isDragging) {
      this.pageIndex = index;
    }
    if (isCircular()) {
      startCarouselRotationTimer();
    }
    this.advancePending = false;
    return currentPageIndex();
  }
  
  public boolean hasBoundToViewHolder()
  {
    return this.boundToViewHolder;
  }
  
  public List<RecyclerViewPresenter> getCarouselCells()
  {
    return this.presenters;
  }
  
  public int getIndex()
  {
    return this.pageIndex;
  }
  
  public int getRadioButtonDrawableResId()
  {
    return this.radioButtonDrawableResId;
  }
  
  public boolean shouldAdvancePage()
  {
    return this.advancePending;
  }
  
  /**
   * Empty and single-page carousels never advance; otherwise the flag is raised and updateCellSafe
   * refreshes the cell so the view holder can move on.
   */
  protected void advanceCarouselPage()
  {
    if (this.presenters.size() <= 1) {
      return;
    }
    this.advancePending = true;
    this.pageIndex += 1;
    updateCellSafe();
  }
  
  public void stopCarouselRotationTimer()
  {
    if (this.rotationHandler != null) {
      this.rotationHandler.removeCallbacks(this.rotationRunnable);
    }
  }
  
  public void setHasBoundToViewHolder(boolean isBound)
  {
    this.boundToViewHolder = isBound;
  }
  
  /**
   * The first call creates the runnable and a no-argument Handler, which is tied to the calling
   * thread's Looper. Later calls remove any queued run first, so only one advance is pending and
   * the countdown starts over.
   */
  public void startCarouselRotationTimer()
  {
    if (!isCircular()) {
      return;
    }
    if (this.rotationHandler == null)
    {
      this.rotationRunnable = new Runnable()
      {
        public final void run()
        {
          if (HorizontalCarouselPresenter.this.isVisible()) {
            HorizontalCarouselPresenter.this.advanceCarouselPage();
          }
        }
      };
      this.rotationHandler = new Handler();
    }
    else
    {
      this.rotationHandler.removeCallbacks(this.rotationRunnable);
    }
    this.rotationHandler.postDelayed(this.rotationRunnable, this.rotationTimerLength);
  }
  
  public boolean autoRotateDisabled()
  {
    return false;
  }
  
  public boolean isTablet()
  {
    return this.tablet;
  }
  
  public boolean canScrollHorizontally()
  {
    return isCircular();
  }
  
  public boolean showPageIndicator()
  {
    return true;
  }
  
  public boolean isCircular()
  {
    return (!ListUtils.isEmpty(this.presenters)) && (this.presenters.size() > 1);
  }
  
  /**
   * The index is used as a list position without wrapping, so it must lie within 0..size-1;
   * returns the simple name of that page's view holder class, or null when there are no pages.
   */
  public String getCarouselTypeByIndex(int index)
  {
    if ((this.presenters == null) || (this.presenters.size() == 0)) {
      return null;
    }
    return this.presenters.get(index).getViewHolderClass().getSimpleName();
  }
  
  public int getItemCount()
  {
    return this.presenters.size();
  }
}
