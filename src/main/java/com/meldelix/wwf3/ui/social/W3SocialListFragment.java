/*
 * Fragment that shows the social list in a RecyclerView whose rows come from the presenter, with a
 * header search field that switches between header mode and search mode. Its own focus and
 * text-watcher callbacks and the bound click handlers forward search actions to the presenter. The
 * presenter calls back through the W3SocialListView methods to replace rows, set the header and
 * show the friends count. While search is active, a global-layout listener on the root view pads
 * the bottom by the keyboard height so the list stays above it. The presenter's isConnected()
 * decides whether focus changes act at all and whether live or cached offline rows are shown.
 */
package com.meldelix.wwf3.ui.social;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import java.util.List;

import javax.inject.Inject;

public class W3SocialListFragment extends MvpFragment<W3SocialListPresenter> implements
        TextWatcher,
        View.OnFocusChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        W3SocialListView {

    @Inject W3FriendsListNavigator friendsNavigator;
    @Inject RecyclerViewAdapter socialAdapter;
    @Inject W2ReferralsManager referralsManager;
    @Inject Words2ZTrackHelper trackHelper;
    @BindView(R.id.header_social_list) protected HeaderWithBack mHeader;
    @BindView(R.id.social_header_content) protected ViewGroup mHeaderContent;
    @BindView(R.id.framelayout_search) protected ViewGroup mSearchLayout;
    @BindView(R.id.edittext_headerbar_search) protected EditText mSearchEditText;
    @BindView(R.id.button_search_header_cancel) protected View mSearchCancelButton;
    @BindView(R.id.image_search) protected ImageView mSearchButton;
    @BindView(R.id.social_text_counter) protected TextView mFriendsCounter;
    @BindView(R.id.tab_dropshadow) protected View mDropShadow;
    @BindView(R.id.friends_list_navigator) protected View friendsCountLayout;
    @BindView(R.id.social_list_recycler) protected RecyclerView mSocialRecyclerView;

    /**
     * The inflated root, kept so the layout listener can be added and removed and bottom padding
     * applied to it.
     */
    private View rootView;

    protected void buildObjectGraph() {
        Words3Application.getInstance().getWords3DxComponent()
            .newSocialListDxComponent(new W3SocialListViewDxModule(this))
            .inject(this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View socialContent = inflater.inflate(R.layout.fragment_social_list, container, false);

        ButterKnife.bind(this, socialContent);
        buildObjectGraph();

        mHeader.setBackButtonVisible(View.GONE);
        mHeader.setDropshadowVisibility(View.GONE);
        mHeader.setHeaderBackgroundDrawable(R.drawable.bg_social);

        // The extra may be absent, in which case null is passed to the presenter.
        String source = getActivity().getIntent().getStringExtra("SOURCE");
        mPresenter.setSource(source);

        mSearchEditText.addTextChangedListener(this);
        mSearchEditText.setOnFocusChangeListener(this);
        // Stays hidden until setFriendsCountText makes it visible.
        friendsCountLayout.setVisibility(View.GONE);

        final RecyclerView cachedRecyclerView = mSocialRecyclerView;
        final RecyclerViewAdapter cachedAdapter = socialAdapter;
        cachedRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        cachedRecyclerView.setLayoutManager(linearLayoutManager);
        cachedRecyclerView.setAdapter(cachedAdapter);

        RecyclerView.ItemAnimator itemAnimator = cachedRecyclerView.getItemAnimator();
        // Change animations are turned off so that notifyDataSetChanged updates rows in place
        // without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        rootView = socialContent;
        return socialContent;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (mPresenter != null) {
            // Leaving while connected resets the search field and tells the presenter to cancel,
            // exactly like a press of the cancel button.
            if (mPresenter.isConnected()) {
                onCancelClicked();
            }
        }
    }

    public void disableGlobalLayoutListener() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    //Mark: Search View Bindings
    @OnClick(R.id.image_search)
    public void onSearchClicked() {
        mPresenter.onSearchClicked();
        // showSearch also sends this same tracking event when the field gains focus.
        trackHelper.countFlowsCreateGame("social", "search", "clicked", null, null, null, null);
    }

    @OnClick(R.id.button_search_header_cancel)
    public void onCancelClicked() {
        // Clearing the text fires this fragment's TextWatcher and the bound onSearchTextChanged
        // before the explicit cancel below runs.
        mSearchEditText.setText(null);
        mSearchEditText.clearFocus();
        mPresenter.onCancelClicked();
        mSearchCancelButton.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.edittext_headerbar_search)
    public void onSearchTextChanged(CharSequence newText) {
        mPresenter.onSearchTextChanged(newText.toString());
    }

    @Override
    public void setSocialListContent(final List<RecyclerViewPresenter> unifiedPresenterList) {
        // When offline, the argument is ignored and the presenter's cached offline rows are shown
        // instead.
        if (mPresenter.isConnected()) {
            replaceSocialEntries(unifiedPresenterList);
        } else {
            List<RecyclerViewPresenter> cachedFriendPresenter
                    = (mPresenter).getOfflineRecyclerViewPresenters();
            replaceSocialEntries(cachedFriendPresenter);
        }
    }

    @Override
    public void setSearchListContent(List<RecyclerViewPresenter> presenterList, String searchText) {
        // Swaps the rows without a notifyDataSetChanged call here, unlike replaceSocialEntries.
        if (socialAdapter != null) {
            socialAdapter.setPresenters(presenterList);
        }
    }

    @Override
    @UiThread
    public void replaceSocialEntries(List<RecyclerViewPresenter> unifiedPresenterList) {
        if (socialAdapter != null) {
            socialAdapter.setPresenters(unifiedPresenterList);
            socialAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHeaderText(String headerText) {
        mHeader.setTitle(headerText);
    }

    @Override
    public void showHeader() {
        // Dropping focus and the keyboard returns to header mode; the list scrolls back to the
        // first row.
        mSearchEditText.clearFocus();
        hideSoftKeyboard();
        scrollRecyclerToTop();
    }

    @Override
    public void showSearch() {
        // The listener is removed before it is added again, so repeated calls never register it
        // twice.
        disableGlobalLayoutListener();
        mSearchEditText.setText(null);
        showSoftKeyboard(mSearchEditText);
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        scrollRecyclerToTop();
        trackHelper.countFlowsCreateGame("social", "search", "clicked", null, null, null, null);
    }


    @OnClick(R.id.friends_list_navigator)
    public void friendsListNavigator() {
        trackHelper.countFlowsCreateGame("social", null, "clicked", "see_all", null, String.valueOf(mPresenter.getInAppFriendsCount()), null);
        // With zero or fewer in-app friends, the referral call-to-action runs instead of opening
        // the friends list.
        if (mPresenter.getInAppFriendsCount() <= 0) {
            referralsManager.handleWidgetCTAButtonClicked();
        } else {
            FriendsListNavigatorData data = FriendsListNavigatorData.create(false, 2, null);
            friendsNavigator.execute(data);
        }
    }

    /**
     * Sets the scroll position to the top
     */
    private void scrollRecyclerToTop() {
        if (mSocialRecyclerView != null) {
            mSocialRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This matches the removal of one character at index 0, such as backspacing a one-letter
        // query "a" to empty. In that case search is cancelled as if the cancel button were
        // pressed, but the text itself is left alone.
        if ((before == 1) && (count == 0) && (start <= 0)) {
            mSearchEditText.clearFocus();
            mPresenter.onCancelClicked();
            mSearchCancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // When not connected, focus changes are ignored, so search mode cannot be entered offline.
        if (mPresenter.isConnected()) {
            if (view.getId() == R.id.edittext_headerbar_search) {
                if (hasFocus) {
                    mSearchCancelButton.setVisibility(View.VISIBLE);
                    // The presenter is reset with onCancelClicked before showSearch clears the
                    // text and opens the keyboard.
                    mPresenter.onCancelClicked();
                    showSearch();
                } else {
                    showHeader();
                }
            } else {
                onCancelClicked();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        final int SEEK_BOTTOM_MAGIC_INT_PADDING_GAP = 62;
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        DisplayMetrics metrics = rootView.getContext().getResources().getDisplayMetrics();
        // The height is the screen height minus the visible frame's bottom minus 62dp. For
        // example, with heightPixels 1920, rect.bottom 1000 and 62dp = 186px, the result is 734.
        // With the keyboard hidden, rect.bottom is near 1920, so the value is small or negative.
        int keyboardHeightInPixels = metrics.heightPixels - rect.bottom - UIUtils.convertDpToPixels(SEEK_BOTTOM_MAGIC_INT_PADDING_GAP);

        final int dontAdjustPadding = 100;
        // Values of 100px or less count as no keyboard, and the padding is reset to 0. Padding is
        // only written when it differs from the current value.
        if (keyboardHeightInPixels > dontAdjustPadding) {
            if (rootView.getPaddingBottom() != keyboardHeightInPixels) {
                rootView.setPadding(0, 0, 0, keyboardHeightInPixels);
            }
        } else if (rootView.getPaddingBottom() != 0) {
            rootView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void setHeadersVisibility(boolean visible) {
        mHeaderContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSearchLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mDropShadow.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            // The scroll is posted through the activity's UI thread.
            getActivity().runOnUiThread(this::scrollRecyclerToTop);
        }
    }

    @UiThread
    @Override
    public void setFriendsCountText(String countText) {
        this.friendsCountLayout.setVisibility(View.VISIBLE);
        mFriendsCounter.setText(countText);
    }
}
