/*
 * Runs a filter drawer for badges: it builds one filter cell presenter per FilterType, keeps the
 * selected badge type and the drawer title in step, and opens or closes the drawer. Taps, drags
 * and timed closes never touch the fragment directly; they push a DrawerState onto
 * drawerStateRelay, and the subscription to that relay calls onDrawerStateChanged, which records
 * the state, drives the fragment and informs the taxonomy helper. A new badge type arrives through
 * filterChangedRelay, which updates the title, dispatches BADGE_FILTER_CHANGED, re-marks the cells
 * and then schedules a close. The drawer state is a static field, so every instance reads and
 * writes the same value.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.Words2Application;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper.FilterFamily;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;
import com.meldelix.wwf3.common.drawer.DrawerPresenter.DrawerState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

@PerFragment
public class FilterDrawerPresenter extends DrawerPresenter {
  private static final String TAG = FilterDrawerPresenter.class.getSimpleName();
  /**
   * setSelectedBadgeType uses this as the timer length, in milliseconds, before it closes the
   * drawer.
   */
  private final long filterDebounceMillis = 300L;
  private FilterDrawerFragment fragment;
  private PublishRelay<DrawerState> drawerStateRelay;
  private PublishRelay<BadgeType> filterChangedRelay;
  private List<RecyclerViewPresenter> presenters;
  private Words2Application application;
  /**
   * isDifferentBadgeType compares against this by reference, so a relay value identical to it is
   * dropped.
   */
  private BadgeType selectedBadgeType = FilterType.DEFAULT.getBadgeType();
  /**
   * This is static, so each new presenter's constructor resets it to CLOSED for all instances.
   */
  private static DrawerState currentDrawerState;
  private FilterDrawerTaxonomyHelper taxonomyHelper;
  private EventBus eventBus;
  /**
   * Sum of the known estimated cell heights, built once in createFilterPresenters and handed to
   * the fragment together with the presenter list.
   */
  private int drawerHeight;
  private boolean tabClickEnabled = true;
  private FilterPresenterFactory presenterFactory;
  private ExceptionLogger exceptionLogger;

  @Inject
  public FilterDrawerPresenter(FilterDrawerFragment filterDrawerFragment,
                               @Named("drawer_state_relay") PublishRelay<DrawerState> drawerStateRelay,
                               @Named("filter_changed_relay") PublishRelay<BadgeType> filterChangedRelay,
                               Words2Application application,
                               FilterDrawerTaxonomyHelper filterTaxonomyHelper,
                               EventBus eventBus,
                               FilterPresenterFactory filterPresenterFactory,
                               ExceptionLogger exceptionLogger) {
    super(filterDrawerFragment);

    this.fragment = filterDrawerFragment;
    this.drawerStateRelay = drawerStateRelay;
    this.filterChangedRelay = filterChangedRelay;
    this.application = application;
    this.taxonomyHelper = filterTaxonomyHelper;
    this.eventBus = eventBus;
    this.presenterFactory = filterPresenterFactory;
    this.exceptionLogger = exceptionLogger;
    this.presenters = new ArrayList<>();

    // The reset is needed because the static field may still hold OPEN from an earlier instance,
    // and onTabClicked and tryOpenDrawer branch on it.
    currentDrawerState = DrawerState.CLOSED;

    // Builds the presenters and drawerHeight before either relay subscription exists, so no relay
    // callback can see an empty list.
    createFilterPresenters();

    // The filter drops a repeat of the current selection, so that selection does not dispatch the
    // event or schedule a close a second time.
    registerSubscription(this.filterChangedRelay.filter(
        badgeType -> isDifferentBadgeType(this, badgeType))
        .subscribe(
            badgeType -> setSelectedBadgeType(this, badgeType), Actions.empty()));

    // The starting title comes from FilterType.DEFAULT, so a default text of "All" would show as
    // "Filter: All".
    String defaultTitle = this.application.getString(FilterType.DEFAULT.getBadgeTextResource());
    String formattedTitle = formatTitle(defaultTitle);
    if (this.fragment != null) {
      this.fragment.setDrawerTitle(formattedTitle);
    }

    registerSubscription(this.drawerStateRelay.subscribe(
        drawerState -> onDrawerStateChanged(this, drawerState), Actions.empty()));

  }

  /**
   * The state is recorded before the null check, so tryOpenDrawer and tryCloseDrawer see it even
   * without a fragment. On OPEN the list is refreshed before the open animation starts; states
   * other than OPEN and CLOSED are only recorded.
   */
  public static void onDrawerStateChanged(FilterDrawerPresenter filterDrawerPresenter, DrawerState drawerState) {
    currentDrawerState = drawerState;

    switch (currentDrawerState) {
      case OPEN:
        if (filterDrawerPresenter.fragment != null) {
          filterDrawerPresenter.setDrawerState(DrawerState.OPEN);
          filterDrawerPresenter.fragment.updatePresenters(filterDrawerPresenter.presenters,
              filterDrawerPresenter.drawerHeight);
          filterDrawerPresenter.fragment.openDrawer();
          filterDrawerPresenter.taxonomyHelper.onFilterDrawerOpened();
        }
        break;
      case CLOSED:
        if (filterDrawerPresenter.fragment != null) {
          filterDrawerPresenter.setDrawerState(DrawerState.CLOSED);
          filterDrawerPresenter.fragment.closeDrawer();
          filterDrawerPresenter.taxonomyHelper.onFilterDrawerClosed();
        }
        break;
      default:
        break;
      }
  }

  /**
   * Walks FilterType in declaration order. Index 0 starts selected and the final index is flagged
   * as last. For heights of 40, -1 and 40, drawerHeight becomes 80, because -1 is skipped.
   */
  private void createFilterPresenters() {
    for (int i = 0; i < FilterType.values().length; i++) {
      FilterType filterType = FilterType.values()[i];
      FilterViewData filterData = FilterViewData.builder()
          .displayName(application.getString(filterType.getBadgeTextResource()))
          .badgeType(filterType.getBadgeType())
          .drawableResource(filterType.getDrawableResource())
          .build();

      FilterPresenter filterPresenter = presenterFactory.create(filterData);
      presenters.add(filterPresenter);

      // -1 means the height is not known
      int height = filterPresenter.getEstimatedHeight();
      if (height != -1) {
        drawerHeight += height;
      }

      if (i == 0) {
        filterPresenter.setSelected(true);
      } else {
        filterPresenter.setSelected(false);
      }

      // Only the final FilterType is passed to setIsLast; earlier cells never get that call.
      if (i == FilterType.values().length - 1) {
        filterPresenter.setIsLast(true);
      }
    }
  }

  /**
   * Uses reference inequality, not equals.
   */
  public static Boolean isDifferentBadgeType(FilterDrawerPresenter filterDrawerPresenter, BadgeType badgeType) {
    return filterDrawerPresenter.selectedBadgeType != badgeType;
  }

  /**
   * Sets the title, dispatches the event, reports matching filter families, re-marks every cell,
   * then starts a 300 ms main-thread timer that closes the drawer so the cell can animate its
   * selection first.
   */
  public static void setSelectedBadgeType(FilterDrawerPresenter filterDrawerPresenter, BadgeType badgeType) {
    filterDrawerPresenter.selectedBadgeType = badgeType;

    // Update title
    for (FilterType filterType : FilterType.values()) {
      // equals is called on the new value, so the badge type must be non-null.
      if (filterDrawerPresenter.selectedBadgeType.equals(filterType.getBadgeType())) {
        String titleText = filterDrawerPresenter.application.getString(filterType.getBadgeTextResource());
        String formattedTitle = formatTitle(titleText);
        if (filterDrawerPresenter.fragment != null) {
          filterDrawerPresenter.fragment.setDrawerTitle(formattedTitle);
        }
      }
    }

    filterDrawerPresenter.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.BADGE_FILTER_CHANGED,
        filterDrawerPresenter.selectedBadgeType));

    // Only families whose badge type matches are reported; if none match, the taxonomy helper gets
    // no call.
    for (FilterFamily filterFamily: FilterFamily.values()) {
      if (filterFamily.getBadgeType().equals(filterDrawerPresenter.selectedBadgeType)) {
        filterDrawerPresenter.taxonomyHelper.onFilterOptionSelected(filterFamily);
      }
    }

    // Deselect all presenter, select proper one
    for (RecyclerViewPresenter presenter : filterDrawerPresenter.presenters) {
      // This cast holds because createFilterPresenters adds only FilterPresenter instances.
      FilterPresenter typedFilterPresenter = (FilterPresenter) presenter;
      if (filterDrawerPresenter.selectedBadgeType == typedFilterPresenter.getBadgeType()) {
        typedFilterPresenter.setSelected(true);
      } else {
        typedFilterPresenter.setSelected(false);
      }
      // Called after setSelected so each cell redraws with its new selection state.
      typedFilterPresenter.updateCellSafe();
    }

    // Close the drawer after selection of category
    // delay by 300ms to allow the presentation cell to animate selection
    Observable.timer(filterDrawerPresenter.filterDebounceMillis, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .take(1)
              .subscribe(tick -> closeDrawerIfOpen(filterDrawerPresenter),
                  Actions.empty());
  }

  /**
   * Going through tryCloseDrawer makes the delayed close do nothing if the drawer was already
   * closed during the delay.
   */
  public static void closeDrawerIfOpen(FilterDrawerPresenter filterDrawerPresenter) {
    filterDrawerPresenter.tryCloseDrawer();
  }

  @Override
  public void onTabClicked() {
    if (tabClickEnabled) {
      // Emits the opposite state rather than changing the fragment here; the relay subscription
      // applies it.
      switch (currentDrawerState) {
        case OPEN:
          drawerStateRelay.call(DrawerState.CLOSED);
          break;
        case CLOSED:
          drawerStateRelay.call(DrawerState.OPEN);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onStartDrag() {
    //Sets the listing
    if (currentDrawerState == DrawerState.CLOSED && fragment != null) {
      // Loads the list before a drag from the closed position, so the cells are in place while the
      // drawer is pulled open.
      fragment.updatePresenters(this.presenters, this.drawerHeight);
    }
  }

  @Override
  public void onStopDrag(boolean shouldOpenDrawer) {
    if (shouldOpenDrawer) {
      tryOpenDrawer();
    } else {
      tryCloseDrawer();
    }
  }

  @Override
  public void tryCloseDrawer() {
    // Unlike tryOpenDrawer, a close also requires a fragment.
    if (currentDrawerState == DrawerState.OPEN && fragment != null) {
      drawerStateRelay.call(DrawerState.CLOSED);
    }
  }

  public void tryOpenDrawer() {
    if (currentDrawerState == DrawerState.CLOSED) {
      drawerStateRelay.call(DrawerState.OPEN);
    }
  }

  @Override
  public DrawerState getDrawerState() {
    return currentDrawerState;
  }

  @Override
  public void setDrawerState(DrawerState drawerState) {
    currentDrawerState = drawerState;
  }

  private static String formatTitle(String title) {
    // For example, "Badges" becomes "Filter: Badges".
    return "Filter: " + title;
  }
}
