/*
 * Shows the claim-reward dialog full screen without a title bar and fills it from a
 * ClaimRewardDialogData. The constructor runs init(), which inflates the layout and binds the
 * views, and the presenter then calls setupView with the data. setupView sets the texts and
 * visibility, can add a coin balance view, loads the avatar, and builds one
 * ClaimRewardItemPresenter per reward item for a horizontal RecyclerView. Clicks on the CTA and
 * info buttons go to the presenter's listener, and only the CTA click closes the dialog.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.inventory.ui.view.CoinBalanceView;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

public class ClaimRewardDialogView extends DialogMvpView<ClaimRewardDialogPresenter, ClaimRewardDialogData> {

    @BindView(R.id.section_definition_image_star_left)
    FrameLayout mTopItemsContainer;
    @BindView(R.id.section_definition_spinner)
    TextView mSubheaderTextView;
    @BindView(R.id.section_definition_title_word)
    TextView mTitleTextView;

    @BindView(R.id.section_definition_button_share)
    TextView mRewardTitleTextView;
    @BindView(R.id.section_definition_inner_container)
    AvatarView mProfileAvatarView;
    @BindView(R.id.section_definition_button_expand)
    TextView mCTAButton;
    @BindView(R.id.section_definition_text_pronunciation)
    ImageView mDivider;

    @BindView(R.id.section_definition_button_speaker)
    ImageView mGiftImageView;
    @BindView(R.id.section_definition_image_star_right)
    ImageView mInfoButton;
    @BindView(R.id.layout_definition_expand)
    RecyclerView mRecyclerView;

    /**
     * Created in init(), but it gets item presenters only when setupView finds reward items.
     */
    private RecyclerViewAdapter adapter;
    /**
     * Stays null unless the data asks for a coin balance.
     */
    @Nullable
    private CoinBalanceView coinBalanceView;

    public ClaimRewardDialogView(@NonNull ClaimRewardDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
        init();
    }

    @Override
    public void init() {
        // requestFeature has to run before setContentView, because Android rejects window features
        // requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.dialog_claim_reward);
        // Fills the @BindView fields and click handlers from the inflated layout, so it has to
        // follow setContentView.
        ButterKnife.bind(this);
        adapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mInitialized = true;

    }

    public void setupView(ClaimRewardDialogData data) {
        mTitleTextView.setText(data.titleText());
        mRewardTitleTextView.setText(data.rewardTitleText());
        mSubheaderTextView.setText(data.subHeaderText());

        // A null text leaves the CTA button with the text it already has in the layout.
        if (data.ctaButtonText() != null) {
            mCTAButton.setText(data.ctaButtonText());
        }

        mInfoButton.setVisibility(data.shouldShowInfoButton() ? View.VISIBLE : View.GONE);

        mGiftImageView.setVisibility(data.shouldShowGiftImageView() ? View.VISIBLE : View.GONE);

        // The coin balance view is created in code rather than in the layout, and it is pinned to
        // the right edge and centred vertically inside the top items container.
        if(data.shouldShowCoinBalance()) {
            coinBalanceView = new CoinBalanceView(getContext());
            coinBalanceView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                    , Gravity.CENTER_VERTICAL| Gravity.RIGHT));
            mTopItemsContainer.addView(coinBalanceView);
        }

        // avatarUser must be non-null, because its id, picture URL and tile letter are read below
        // without a check.
        User avatarUser = data.avatarUser();

        // The same pixel size is used for both width and height, so the avatar is square.
        int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_avatar_size);
        AvatarViewData avatarData = AvatarViewData.builder()
                .userId(avatarUser.getUserId())
                .avatarUrl(avatarUser.getProfilePictureURL())
                .editOverlayVisibility(View.GONE)
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(imageSize)
                .avatarHeight(imageSize)
                .letterText(avatarUser.getTileDisplayLetter())
                .build();
        mProfileAvatarView.loadAvatar(avatarData);


        // With no reward items, the divider, the reward title and the list are all hidden, and the
        // method returns before the layout manager or the adapter is set.
        if (data.rewardItemData().isEmpty()) {
            mDivider.setVisibility(View.GONE);
            mRewardTitleTextView.setVisibility(View.GONE);

            mRecyclerView.setVisibility(View.GONE);
            return;
        }

        List<ClaimRewardItemPresenter> claimRewardItemPresenters = new ArrayList<>();
        for (ClaimRewardItemData rewardItemData : data.rewardItemData()) {
            ClaimRewardItemPresenter presenter = new ClaimRewardItemPresenter(rewardItemData);
            // Only items after the first get a left margin, so space appears between items but not
            // before the first one. With three items the margins are 0, m and m, where m is
            // claim_reward_item_margin.
            if (!claimRewardItemPresenters.isEmpty()) {
                int itemMargin = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_item_margin);
                presenter.setMargins(itemMargin, 0, 0, 0);
            }
            claimRewardItemPresenters.add(presenter);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Change animations are turned off so that rebinding an item updates it in place instead
        // of cross-fading.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter.setPresenters(claimRewardItemPresenters);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.claim_reward_cta_button)
    void onClaimCTAClicked() {
        // The listener is told first, and then the dialog closes whether or not a listener was
        // given.
        ClaimRewardDialogPresenter presenter = mPresenter;
        if(presenter.listener != null) {
            //noinspection unchecked
            presenter.listener.onRewardClaim(presenter.payload);
        }
        presenter.close();
    }

    @OnClick(R.id.claim_reward_info)
    void onInfoButtonClicked() {
        // Unlike the CTA handler, this one leaves the dialog open.
        ClaimRewardDialogPresenter presenter = mPresenter;
        if(presenter.listener != null) {
            presenter.listener.onInfoButtonClicked();
        }
    }
}
