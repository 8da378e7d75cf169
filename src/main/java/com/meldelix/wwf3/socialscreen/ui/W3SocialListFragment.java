/*
 * Shows a social list in a RecyclerView with a search field in the header, sending user actions to
 * the presenter, which calls back through the W3SocialListView methods to fill the list, set the
 * header title and switch between header and search modes. Focus on the search field drives the
 * mode: gaining focus shows the cancel button and search, losing it returns to the header, and all
 * of this is ignored while the presenter reports no connection. While search is shown, a global
 * layout listener on the root view pads its bottom by the height the soft keyboard covers.
 */
package com.meldelix.wwf3.socialscreen.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the search field's TextWatcher and focus listener and as the root view's global layout
 * listener, so these callbacks all share the fragment's fields.
 */
public class W3SocialListFragment extends MvpFragment<W3SocialListPresenter>
        implements TextWatcher, View.OnFocusChangeListener, ViewTreeObserver.OnGlobalLayoutListener, W3SocialListView {
    /**
     * One adapter serves the social list and the search results; each setter below swaps its
     * presenters.
     */
    @Inject RecyclerViewAdapter recyclerAdapter;
    @Inject Words2ZTrackHelper analyticsHelper;
    @Inject FacebookTaxonomyHelper facebookTaxonomyHelper;
    @Inject W2ReferralsManager referralsManager;
    @Inject W3FriendsListNavigator friendsNavigator;

    @BindView(R.id.tab_dropshadow) protected View mDropShadow;
    @BindView(R.id.header_social_list) protected HeaderWithBack mHeader;
    @BindView(R.id.social_header_content) protected ViewGroup mHeaderContent;
    @BindView(R.id.social_list_recycler) protected RecyclerView mSocialRecyclerView;
    @BindView(R.id.framelayout_search) protected ViewGroup mSearchLayout;
    @BindView(R.id.edittext_headerbar_search) protected EditText mSearchEditText;
    @BindView(R.id.button_search_header_cancel) protected View mSearchCancelButton;
    @BindView(R.id.image_search) protected ImageView mSearchButton;
    @BindView(R.id.social_text_counter) protected TextView mFriendsCounter;
    @BindView(R.id.friends_list_navigator) protected View friendsCountLayout;
    @BindView(R.id.fb_invite_button) protected View mFbInviteButton;
    /**
     * Set only at the end of onCreateView and null before that, which is why the layout listener
     * helpers check it.
     */
    private View rootView;

    protected void buildObjectGraph() {
        Words3Application.getInstance()
                .getWords3DxComponent()
                .newSocialListDxComponent(new W3SocialListViewDxModule(this))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_social_list, container, false);
        ButterKnife.bind(this, v);
        // Runs after binding and before initRecyclerView, which reads the injected adapter.
        buildObjectGraph();
        mHeader.setBackButtonVisible(View.GONE);
        mHeader.setDropshadowVisibility(View.GONE);
        mHeader.setHeaderBackgroundDrawable(R.drawable.bg_social);
        // The SOURCE extra is passed on as read, null if the launching intent lacks it.
        String source = getActivity().getIntent().getStringExtra("SOURCE");
        mPresenter.setSource(source);

        mSearchEditText.addTextChangedListener(this);
        mSearchEditText.setOnFocusChangeListener(this);
        // Stays hidden until setFriendsCountText supplies a count.
        friendsCountLayout.setVisibility(View.GONE);
        initRecyclerView();
        rootView = v;

        return v;
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Leaving while connected resets search: the text and focus are cleared and the cancel
        // button is hidden.
        if (mPresenter != null && mPresenter.isConnected()) {
            onCancelClicked();
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // The invite view is tracked on each entry, but only while the button is visible.
        if (mFbInviteButton != null && mFbInviteButton.getVisibility() == View.VISIBLE) {
            facebookTaxonomyHelper.trackFbInviteButtonViewed();
        }
    }

    private void registerGlobalLayoutListener(View v) {
        if (v != null) {
            v.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void disableGlobalLayoutListener() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private void initRecyclerView() {
        configureRecyclerView(mSocialRecyclerView, recyclerAdapter);
    }

    private void configureRecyclerView(RecyclerView socialRecyclerView, RecyclerViewAdapter adapter) {
        socialRecyclerView.setHasFixedSize(true);
        socialRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        socialRecyclerView.setAdapter(adapter);

        // Change animations are turned off so items updated in place are redrawn without a
        // cross-fade.
        RecyclerView.ItemAnimator animator = socialRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }
    }

    @OnClick(R.id.image_search)
    public void onSearchClicked() {
        mPresenter.onSearchClicked();
        analyticsHelper.countFlowsCreateGame("social", "search", "clicked", null, null, null, null);
    }


    @OnTextChanged(R.id.edittext_headerbar_search) public void onSearchTextChanged(CharSequence text) {
        mPresenter.onSearchTextChanged(text.toString());
    }

    @OnClick(R.id.button_search_header_cancel) public void onCancelClicked() {
        // Clearing the text also reaches onTextChanged below, and clearFocus reaches
        // onFocusChange, which shows the header while connected.
        mSearchEditText.setText(null);
        mSearchEditText.clearFocus();
        mPresenter.onCancelClicked();
        mSearchCancelButton.setVisibility(View.GONE);
    }

    public void setSocialListContent(List<RecyclerViewPresenter> presenters) {
        // Offline, the given list is ignored and the presenter's offline entries are shown
        // instead.
        if (mPresenter.isConnected()) {
            replaceSocialEntries(presenters);
        } else {
            replaceSocialEntries(mPresenter.getOfflineRecyclerViewPresenters());
        }
    }

    public void setSearchListContent(List<RecyclerViewPresenter> presenters, String name) {
        if (recyclerAdapter != null) {
            recyclerAdapter.setPresenters(presenters);
        }
    }

    @UiThread
    public void replaceSocialEntries(List<RecyclerViewPresenter> presenters) {
        if (recyclerAdapter != null) {
            // The adapter is redrawn in full, with no per-item diff.
            recyclerAdapter.setPresenters(presenters);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHeaderText(String text) {
        mHeader.setTitle(text);
    }

    @Override
    public void showHeader() {
        mSearchEditText.clearFocus();
        hideSoftKeyboard();
        scrollToTop();
    }

    @Override
    public void showSearch() {
        // The listener is removed first, so repeated calls do not register it on the root view
        // twice.
        disableGlobalLayoutListener();
        mSearchEditText.setText(null);
        showSoftKeyboard(mSearchEditText);

        // Both branches scroll to the top; the keyboard padding listener is only attached once the
        // root view exists.
        if (rootView != null) {
            registerGlobalLayoutListener(rootView);
            scrollToTop();
        }
        else {
            scrollToTop();
        }

        analyticsHelper.countFlowsCreateGame("social", "search", "clicked", null, null, null, null);
    }

    @OnClick(R.id.friends_list_navigator)
    public void friendsListNavigator() {
        // The in-app friend count is sent as a string in the sixth argument.
        analyticsHelper.countFlowsCreateGame("social", null, "clicked", "see_all", null, String.valueOf(mPresenter.getInAppFriendsCount()), null);

        // With zero or fewer in-app friends the referral call to action runs instead of opening
        // the friends list.
        if (mPresenter.getInAppFriendsCount() <= 0) {
            referralsManager.handleWidgetCTAButtonClicked();
        }
        else {
            friendsNavigator.execute(FriendsListNavigatorData.create(false, 2, null));
        }
    }

    private void scrollToTop() {
        if (mSocialRecyclerView != null) {
            mSocialRecyclerView.scrollToPosition(0);
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { } //Required override

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Matches deleting exactly one character at position 0: backspacing "a" gives start 0,
        // before 1, count 0, as does deleting the first letter of "ab", even though "b" remains.
        if (before == 1 && count == 0 && start < 1) {
            mSearchEditText.clearFocus();
            mPresenter.onCancelClicked();
            mSearchCancelButton.setVisibility(View.GONE);
        }
    }

    @Override public void afterTextChanged(Editable s) { } //Required override

    @Override public void onFocusChange(View v, boolean hasFocus) {
        // Offline, focus changes leave the mode untouched.
        if (mPresenter.isConnected()) {
            if (v.getId() == R.id.edittext_headerbar_search) {
                if (hasFocus) {
                    mSearchCancelButton.setVisibility(View.VISIBLE);
                    // The presenter's search state is reset before search mode is shown.
                    mPresenter.onCancelClicked();
                    showSearch();
                } else {
                    showHeader();
                }
            } else {
                // A view other than the search field cancels search as if cancel were tapped.
                onCancelClicked();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();

        // The visible frame's bottom edge drops when the soft keyboard covers the window.
        rootView.getWindowVisibleDisplayFrame(r);
        // Example: a screen 1920 px tall with r.bottom at 1100 gives 820; if 62 dp converts to 186
        // px, heightDiff becomes 634, above the threshold, so the root view is padded by 634.
        int heightDiff = rootView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
        heightDiff -= UIUtils.convertDpToPixels(62);

        // At 100 px or less the keyboard is treated as hidden and the padding goes back to 0.
        if (heightDiff > 100){
            // Pad the root view by the space the keyboard covers
            if (rootView.getPaddingBottom() != heightDiff) {
                rootView.setPadding(0, 0, 0, heightDiff);
            }
        }
        else {
            // Padding is only set when it differs, so layout passes with no change leave the view
            // alone.
            if (rootView.getPaddingBottom() != 0) {
                rootView.setPadding(0, 0, 0, 0);
            }
        }
    }

    public void setHeadersVisibility(boolean visibility) {
        // One flag shows or hides the header content, the search bar and the drop shadow together.
        mHeaderContent.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mSearchLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mDropShadow.setVisibility(visibility ? View.VISIBLE : View.GONE);

        if (visibility) {
            // Runs the scroll on the UI thread, at once if already there, otherwise posted to it.
            getActivity().runOnUiThread(this::scrollToTop);
        }
    }

    @UiThread
    public void setFriendsCountText(String friendsCount) {
        // Reveals the count layout that onCreateView hid.
        friendsCountLayout.setVisibility(View.VISIBLE);
        mFriendsCounter.setText(friendsCount);
    }

    @UiThread
    public void setFbInviteButtonVisibility(boolean visibility) {
        mFbInviteButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.fb_invite_button)
    public void fbInviteButtonClicked() {
        // The click is tracked before the presenter opens the invite dialog.
        facebookTaxonomyHelper.trackFbInviteButtonClicked();
        mPresenter.showFacebookInviteDialog();
    }
}
