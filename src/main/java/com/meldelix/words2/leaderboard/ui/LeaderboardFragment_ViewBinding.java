/*
 * Wires a LeaderboardFragment to its inflated layout through ButterKnife. The constructor looks up
 * each view by resource id, assigns it to the fragment's fields and attaches click handlers that
 * forward to fragment methods, and unbind reverses all of this. Required lookups throw when the
 * layout lacks the id. The drop shadow, ad container, locale image, locale list and locale list
 * layout may be absent, so their fields can stay null. The views that carry listeners are also
 * kept here, so unbind can still detach them after the fragment's fields are cleared; a second
 * unbind throws.
 */
package com.meldelix.words2.leaderboard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LeaderboardFragment fragment;

  /**
   * Listener-bearing views are held here, not read back from the fragment, because unbind nulls
   * the fragment fields before it detaches the listeners.
   */
  private View totalButton;

  private View averageButton;

  private View localeImageView;

  private View localeListView;

  private View shareButton;

  /**
   * Runs on the UI thread because it reads views and sets listeners on them. If a required id is
   * missing, Utils throws IllegalStateException at that lookup, so none of the later fields are
   * assigned.
   */
  @UiThread
  public LeaderboardFragment_ViewBinding(final LeaderboardFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rootView = Utils.findRequiredView(source, R.id.fragment_leaderboard_root, "field 'rootView'");
    fragment.mLeaderboardContainer = Utils.findRequiredView(source, R.id.leaderboard_container, "field 'mLeaderboardContainer'");
    fragment.mLeaderboardHeader = Utils.findRequiredView(source, R.id.linearlayout_leaderboard_scores_header, "field 'mLeaderboardHeader'");
    fragment.mLeaderboardFooter = Utils.findRequiredView(source, R.id.linearlayout_leaderboard_scores_footer, "field 'mLeaderboardFooter'");
    // Plain findViewById: the drop shadow is optional, and the field stays null when the layout
    // has no such view.
    fragment.mTabDropshadow = source.findViewById(R.id.tab_dropshadow);
    View view;
    // Both footer buttons call the same fragment handler and pass the clicked view, so the handler
    // receives the button that fired.
    view = Utils.findRequiredView(source, R.id.button_leaderboard_scores_footer_total, "field 'mButtonFooterTotal' and method 'onLeaderboardFooterButtonClicked'");
    fragment.mButtonFooterTotal = Utils.castView(view, R.id.button_leaderboard_scores_footer_total, "field 'mButtonFooterTotal'", Button.class);
    totalButton = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        fragment.onLeaderboardFooterButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_leaderboard_scores_footer_move, "field 'mButtonFooterAverage' and method 'onLeaderboardFooterButtonClicked'");
    fragment.mButtonFooterAverage = Utils.castView(view, R.id.button_leaderboard_scores_footer_move, "field 'mButtonFooterAverage'", Button.class);
    averageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        fragment.onLeaderboardFooterButtonClicked(v);
      }
    });
    fragment.mFooterAdContainer = source.findViewById(R.id.leaderboard_ad_container);
    // castView passes a null view through as null. The field and the listener are set only when
    // the locale image exists; otherwise localeImageView stays null, and unbind checks for that.
    view = source.findViewById(R.id.imageview_leaderboard_scores_locale);
    fragment.mLocaleImage = Utils.castView(view, R.id.imageview_leaderboard_scores_locale, "field 'mLocaleImage'", ImageView.class);
    if (view != null) {
      localeImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          fragment.onLocaleImageClicked();
        }
      });
    }
    view = source.findViewById(R.id.leaderboard_locale_listview);
    fragment.mLocaleListView = Utils.castView(view, R.id.leaderboard_locale_listview, "field 'mLocaleListView'", ListView.class);
    if (view != null) {
      localeListView = view;
      ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          fragment.onLocaleListViewItemClick(position);
        }
      });
    }
    // Optional lookup: it returns null instead of throwing when the layout has no such container.
    fragment.mLayoutLocaleListView = Utils.findOptionalViewAsType(source, R.id.layout_leaderboard_locale_listview, "field 'mLayoutLocaleListView'", ViewGroup.class);
    fragment.mTextCountdown = Utils.findRequiredViewAsType(source, R.id.textview_leaderboard_timer_timer, "field 'mTextCountdown'", TextView.class);
    fragment.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_leaderboard_title_points, "field 'mTitle'", TextView.class);
    // The share button is required, so its listener is attached without a null check.
    view = Utils.findRequiredView(source, R.id.button_leaderboard_share, "method 'onSocialShareClicked'");
    fragment.mButtonSocialShare = Utils.castView(view, R.id.button_leaderboard_share, "field 'mButtonSocialShare'", Button.class);
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        fragment.onSocialShareClicked();
      }
    });
    fragment.mScoresLogo = Utils.findRequiredViewAsType(source, R.id.imageview_leaderboard_scores_logo, "field 'mScoresLogo'", ImageView.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.leaderboard_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears the target reference first, so a second call throws. It then nulls every fragment field
   * so the fragment no longer holds the view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaderboardFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.rootView = null;
    target.mLeaderboardContainer = null;
    target.mLeaderboardHeader = null;
    target.mLeaderboardFooter = null;
    target.mTabDropshadow = null;
    target.mButtonFooterTotal = null;
    target.mButtonFooterAverage = null;
    target.mFooterAdContainer = null;
    target.mLocaleImage = null;
    target.mLocaleListView = null;
    target.mLayoutLocaleListView = null;
    target.mTextCountdown = null;
    target.mTitle = null;
    target.mButtonSocialShare = null;
    target.mScoresLogo = null;
    target.mRecyclerView = null;

    // Required views are detached unconditionally. Optional ones are detached only if they were
    // found at bind time.
    totalButton.setOnClickListener(null);
    totalButton = null;
    averageButton.setOnClickListener(null);
    averageButton = null;
    if (localeImageView != null) {
      localeImageView.setOnClickListener(null);
      localeImageView = null;
    }
    if (localeListView != null) {
      ((AdapterView<?>) localeListView).setOnItemClickListener(null);
      localeListView = null;
    }
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
