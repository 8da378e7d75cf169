/*
 * Shows a leaderboard screen: a RecyclerView of entry rows, a title, a countdown text, two footer
 * buttons that switch between total and average scoring, an optional social share button and,
 * where the layout has it, a locale dropdown laid over the content with a flag image that opens
 * it. onCreateView binds the views, builds a Dagger subcomponent that injects the presenter,
 * adapter and navigators, and sets up the list. Click handlers pass user input to the presenter,
 * and the LeaderboardView methods below update the widgets. The hosting Activity must implement
 * LeaderboardFragmentListener, which receives the game id handed to onRandomGameReady.
 */
package com.meldelix.words2.leaderboard.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Optional;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.leaderboard.W2LeaderboardDxModule;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderboardFragment extends MvpFragment<Words2LeaderboardPresenter> implements LeaderboardEntryPresenter.Interactor, LeaderboardView {
    @BindView(R.id.imageview_dict_search)
    protected Button mButtonFooterTotal;

    @BindView(R.id.background_cell)
    protected Button mButtonFooterAverage;

    @Nullable
    @BindView(R.id.button_header_history)
    protected Button mButtonSocialShare;

    @BindView(R.id.frequency_text)
    protected TextView mTextCountdown;

    @BindView(R.id.frequency_graph)
    protected TextView mTitle;

    @Nullable
    @BindView(R.id.textview_history_word)
    protected ViewGroup mLayoutLocaleListView;

    @Nullable
    @BindView(R.id.item_touch_helper_previous_elevation)
    protected View mTabDropshadow;

    @Nullable
    @BindView(R.id.textview_history_score)
    protected ListView mLocaleListView;

    @Nullable
    @BindView(R.id.background_cell_letter)
    protected ImageView mLocaleImage;

    @BindView(R.id.dw_textview_subtitle)
    protected View rootView;

    @Nullable
    @BindView(R.id.wordhistory_item_avatar_divider)
    protected View mFooterAdContainer;

    @BindView(R.id.relativelayout_dictionary_definition)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.textview_no_definition)
    protected ImageView mScoresLogo;

    @BindView(R.id.textview_dictionary_section_definition)
    protected View mLeaderboardHeader;

    @BindView(R.id.textview_dictionary_section_part_of_speech)
    protected View mLeaderboardFooter;

    @BindView(R.id.dialog_widget_two_button_positive_button)
    protected View mLeaderboardContainer;

    @Inject
    protected CreateRandomGameNavigator createRandomGameNavigator;
    @Inject
    protected CreateSoloPlayNavigator createSoloPlayNavigator;

    @Inject
    RecyclerViewAdapter recyclerViewAdapter;

    /**
     * Both typefaces are loaded in onCreateView, and setupFooterButtons swaps them between the two
     * footer buttons.
     */
    private Typeface selectedTypeface;
    private Typeface unselectedTypeface;
    /**
     * Set in onAttach from the hosting Activity; onRandomGameReady forwards to it.
     */
    private LeaderboardFragmentListener fragmentListener;
    /**
     * Built in resolveInjection from the app-wide component provider and kept after injecting.
     */
    private LeaderboardFragmentDxComponent leaderboardComponent;

    /**
     * The hosting Activity must implement this, or onAttach throws a ClassCastException.
     */
    public interface LeaderboardFragmentListener {
        void onRandomGameReady(final long gameId);
    }

    @Override
    public void onSocialClick() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // This local rootView shadows the bound field of the same name; after bind, this.rootView
        // is the view bound by id, and that view is padded and returned.
        final View rootView = inflater.inflate(com.meldelix.wwf2.free.R.layout.fragment_leaderboard, container, false);

        // Binds fields and click handlers, and must come before any bound view is used below.
        ButterKnife.bind(this, rootView);

        selectedTypeface = TypefaceCache.get(getContext(), getString(com.meldelix.wwf2.free.R.string.leaderboard_tab_selected_typeface));
        unselectedTypeface = TypefaceCache.get(getContext(), getString(com.meldelix.wwf2.free.R.string.leaderboard_tab_unselected_typeface));

        // Must run before setAdapter, since recyclerViewAdapter stays null until injected; the
        // module is given this fragment.
        resolveInjection();

        // Only phones get the extra top padding, added to whatever padding the layout already
        // sets.
        if (!Words2Application.getInstance().isTablet()) {
            // Shift the content down by the header offset.
            this.rootView.setPadding(
                    this.rootView.getPaddingLeft(),
                    this.rootView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(),
                    this.rootView.getPaddingRight(),
                    this.rootView.getPaddingBottom());
        }

        // The share button exists only in some layouts, so it is shown only when bound.
        if (mButtonSocialShare != null) {
            mButtonSocialShare.setVisibility(View.VISIBLE);
        }

        final int logoId = com.meldelix.wwf2.free.R.drawable.logo_words_medal;
        mScoresLogo.setBackgroundResource(logoId);

        // improve the performance of the RecyclerView when its doesn't change in layout
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(recyclerViewAdapter);
        // With change animations off, changed rows are rebound in place without the crossfade a
        // SimpleItemAnimator runs by default; other animator types have no such setting and are
        // left alone.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Selected defaults to total.
        mButtonFooterTotal.setSelected(true);

        return this.rootView;
    }

    protected void resolveInjection() {
        leaderboardComponent = W2ComponentProvider.get().newLeaderboardFragmentDxComponent(new W2LeaderboardDxModule(this));
        leaderboardComponent.inject(this);
    }

    /**
     * Casts the Activity to the listener; the rethrown exception names the Activity so the missing
     * interface is plain.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            fragmentListener = (LeaderboardFragmentListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement LeaderboardFragmentListener");
        }
    }

    /**
     * Each time the fragment is entered, closes the locale dropdown and clears the flag tint, the
     * same state hideLocaleSelection leaves, but only when the container is bound.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        if (mLeaderboardContainer != null) {
            if (mLayoutLocaleListView != null) {
                mLayoutLocaleListView.setVisibility(View.INVISIBLE);
            }
            if (mLocaleImage != null) {
                mLocaleImage.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Both footer buttons share this handler; a tap on the button that is already selected does
     * nothing, so the presenter is asked to toggle only when the other scoring type is picked.
     */
    @OnClick({R.id.background_cell, R.id.imageview_dict_search})
    protected void onLeaderboardFooterButtonClicked(final View target) {
        if (!target.isSelected()) {
            presenter.toggleLeaderboardType();
        }
    }

    @OnClick(R.id.button_header_history)
    protected void onSocialShareClicked() {
        presenter.onSocialShareClicked();
    }

    @OnItemClick(R.id.wordhistory_entry_word)
    @Optional
    protected void onLocaleListViewItemClick(final int position) {
        presenter.onLocaleListViewItemClick(position);
    }

    /**
     * Passes the dropdown's current visibility so the presenter can choose between opening and
     * closing it; without the overlay layout nothing is sent.
     */
    @OnClick(R.id.background_cell_letter)
    @Optional
    protected void onLocaleImageClicked() {
        if (mLayoutLocaleListView != null) {
            presenter.onLocaleImageClicked(mLayoutLocaleListView.getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void displayLocaleSelection() {
        // Tints the flag with the black_50 colour using SRC_ATOP and reveals the dropdown; does
        // nothing unless both views are bound.
        if (mLocaleImage != null && mLayoutLocaleListView != null) {
            mLocaleImage.setColorFilter(getResources().getColor(com.meldelix.wwf2.free.R.color.black_50), PorterDuff.Mode.SRC_ATOP);
            mLayoutLocaleListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLocaleSelection() {
        // A transparent SRC_ATOP filter leaves the flag untinted, undoing displayLocaleSelection.
        if (mLocaleImage != null && mLayoutLocaleListView != null) {
            mLocaleImage.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
            mLayoutLocaleListView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setupFooterButtons(final boolean isPointsAverage) {
        // Keeps exactly one footer button selected: true selects the average button and gives it
        // the selected typeface, false does the same for the total button.
        mButtonFooterTotal.setSelected(!isPointsAverage);
        mButtonFooterAverage.setSelected(isPointsAverage);

        mButtonFooterTotal.setTypeface(isPointsAverage ? unselectedTypeface : selectedTypeface);
        mButtonFooterAverage.setTypeface(isPointsAverage ? selectedTypeface : unselectedTypeface);
    }

    /**
     * Scrolls to the entry, then opens the share chooser with a 1-based rank, so position 0 is
     * shared as "1". On tablets the container has a solid background only while
     * showSocialShareChooser runs, and resource 0 removes it afterwards. If no user is found the
     * error goes to caughtException and no chooser opens.
     */
    @Override
    public void showSocialShare(final int position, final double score) {
        centerInPosition(position);

        // Give the container a solid background on tablets while sharing.
        if (Words2Application.getInstance().isTablet()) {
            mLeaderboardContainer.setBackgroundResource(com.meldelix.wwf2.free.R.color.tablet_subscreen_bg);
        }

        try {
            SharingUtils.showSocialShareChooser(getActivity(), getString(com.meldelix.wwf2.free.R.string.social_share_leaderboard, String.valueOf(position + 1), Words2Application.getInstance().getUserCenter().getUser().getUsername(), Words2Config.getSocialShareUrl()), mLeaderboardContainer, "leaderboard", String.valueOf(position + 1), String.valueOf(score), null);
        } catch (final UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }

        // Remove the background again.
        if (Words2Application.getInstance().isTablet()) {
            mLeaderboardContainer.setBackgroundResource(0);
        }
    }

    /**
     * Called after updateLocaleList sets a new adapter. On phones it waits for the next layout
     * pass, when the overlay's height is known, then sizes the list; the listener removes itself
     * first, so each call sizes the list once.
     */
    public void refreshLeaderboardLanguageFeature() {
        if (!Words2Application.getInstance().isTablet()) {
            mLeaderboardContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    UIUtils.removeOnGlobalLayoutListener(mLeaderboardContainer.getViewTreeObserver(), this);

                    // Size the locale list to its content, capped at the container height.
                    final View itemView = mLocaleListView.getAdapter().getView(0, null, mLocaleListView);
                    // Item 0 is measured with no constraints, and every row is assumed
                    // to share its height.
                    itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                    final int itemViewHeight = itemView.getMeasuredHeight();
                    final int spinnerHeight = mLayoutLocaleListView.getHeight();

                    // The height is rows times row height, capped at the overlay height: 5 rows of
                    // 48 px give 240, which a 200 px overlay caps to 200, while 3 rows give 144
                    // and keep it.
                    final int listContentHeight = mLocaleListView.getCount() * itemViewHeight;
                    final FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) mLocaleListView.getLayoutParams());
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = listContentHeight <= spinnerHeight ? listContentHeight : spinnerHeight;
                    mLocaleListView.setLayoutParams(layoutParams);
                }
            });
        }

        if (mLayoutLocaleListView != null) {
            // Any touch that reaches the overlay itself closes the dropdown and is consumed by
            // returning true, so later handlers do not see it.
            mLayoutLocaleListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(final View view, final MotionEvent motionEvent) {
                    mLocaleImage.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
                    mLayoutLocaleListView.setVisibility(View.INVISIBLE);

                    return true;
                }
            });
        }
    }

    @Override
    public void updateLocaleList(final ArrayList<Leaderboard> leaderboards, final Leaderboard selectedLeaderboard) {
        // Builds a fresh adapter on every call with the selected leaderboard marked, then resizes
        // the list and shows that leaderboard's flag; skipped when the layout has no locale list.
        if (mLocaleListView != null) {
            final LeaderboardSpinnerAdapter adapter = new LeaderboardSpinnerAdapter(getContext(), com.meldelix.wwf2.free.R.layout.localization_checked_text_view, leaderboards);
            adapter.setSelectedLeaderboard(selectedLeaderboard);
            mLocaleListView.setAdapter(adapter);
            refreshLeaderboardLanguageFeature();
            mLocaleImage.setImageResource(selectedLeaderboard.getLargeFlagIconResource(getContext()));
        }
    }

    @Override
    public void updateLocaleDisplayAfterClick(final int position, final Leaderboard selectedLeaderboard) {
        // Closes the dropdown, shows the new flag and lets the current adapter mark the chosen
        // row; the adapter is checked for null since updateLocaleList may not have set one yet.
        if (mLayoutLocaleListView != null && mLocaleListView != null) {
            mLocaleImage.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
            mLayoutLocaleListView.setVisibility(View.INVISIBLE);
            mLocaleImage.setImageResource(selectedLeaderboard.getLargeFlagIconResource(getContext()));
            final LeaderboardSpinnerAdapter adapter = (LeaderboardSpinnerAdapter) mLocaleListView.getAdapter();
            if (adapter != null) {
                adapter.onLanguageSelected(position);
            }
        }
    }

    @Override
    public void showDetailViews() {
        // Header, footer and drop shadow come back along with the content background colour; the
        // drop shadow is optional in the layout.
        mLeaderboardHeader.setVisibility(View.VISIBLE);
        mLeaderboardFooter.setVisibility(View.VISIBLE);

        if (mTabDropshadow != null) {
            mTabDropshadow.setVisibility(View.VISIBLE);
        }

        mLeaderboardContainer.setBackgroundColor(getResources().getColor(com.meldelix.wwf2.free.R.color.leaderboard_background_content));
    }

    @Override
    public void hideDetailViews() {
        // GONE rather than INVISIBLE frees the header and footer space, and the container gets the
        // no-content background.
        mLeaderboardHeader.setVisibility(View.GONE);
        mLeaderboardFooter.setVisibility(View.GONE);

        if (mTabDropshadow != null) {
            mTabDropshadow.setVisibility(View.GONE);
        }

        mLeaderboardContainer.setBackgroundColor(getResources().getColor(com.meldelix.wwf2.free.R.color.leaderboard_background_no_content));
    }

    @UiThread
    @Override
    public void onBannerAdStarted() {
        // Makes room for a banner: the ad container takes the banner_fragment_offset height, and
        // on phones showing ads the locale list also gets a bottom margin of that offset plus the
        // list padding, so with 50 px and 8 px the margin is 58 px and the last rows stay above
        // the banner.
        if (mFooterAdContainer != null) {
            // Create room for the ad between the button and the listview.
            final LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) mFooterAdContainer.getLayoutParams());
            layoutParams.height = (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.banner_fragment_offset);
            mFooterAdContainer.setLayoutParams(layoutParams);

            // Create room for the ad at the bottom of the locale list, except on tablets.
            if (!Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds()) {
                if (mLocaleListView != null) {
                    final FrameLayout.LayoutParams spinnerLayoutParams = ((FrameLayout.LayoutParams) mLocaleListView.getLayoutParams());
                    spinnerLayoutParams.bottomMargin = (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.banner_fragment_offset) + (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.loc_leaderboard_listview_padding);
                    mLocaleListView.setLayoutParams(spinnerLayoutParams);
                }
            }
        }
    }

    @Override
    public void showTitle(final boolean isPointsAverage) {
        // The title string follows the scoring type: average points or total points.
        mTitle.setText(getContext().getString(isPointsAverage ? com.meldelix.wwf2.free.R.string.leaderboard_title_points_average : com.meldelix.wwf2.free.R.string.leaderboard_title_points));
    }

    @UiThread
    @Override
    public void replaceLeaderboardEntries(final List<RecyclerViewPresenter> leaderboardEntryPresenters) {
        // Swaps in the whole list of row presenters and redraws every row, with no per-item diff.
        recyclerViewAdapter.setPresenters(leaderboardEntryPresenters);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @UiThread
    @Override
    public void centerInPosition(final int position) {
        // Negative positions are ignored, so a value such as -1 never reaches
        // smoothScrollToPosition.
        if (position >= 0) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void updateCountdownDisplay(final String countdownText) {
        mTextCountdown.setText(countdownText);
    }

    @Override
    public void onRandomGameReady(final long gameId) {
        // Forwards to the Activity stored in onAttach, so it needs the fragment to be attached.
        fragmentListener.onRandomGameReady(gameId);
    }
}
