/*
 * Binds a store item presenter to one row of the store list. bindPresenterData first resets the
 * row to its default buy state: it sets the cost with its currency icon, the quantity description
 * and the new badge. It then shows either a profile-frame avatar or the plain item icon. Every
 * press on the row container goes into one static PublishSubject that all instances share. A
 * static initializer throttles that subject so only the first press in each 600 ms window reaches
 * the click action on the main thread.
 */
package com.meldelix.wwf3.ui.store;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.words2.store.view.StoreItemViewHolder;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.StoreItemButtonClickAction;
import com.meldelix.wwf2.free.StoreItemButtonErrorAction;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class W3StoreItemViewHolder<StoreItemPresenter extends StoreItemViewHolder.Presenter> extends ViewHolder<StoreItemPresenter> {
    /**
     * The subject is static, so the 600 ms throttle counts presses on any row together, not per
     * row. Two different items tapped within 600 ms deliver only the first one.
     */
    private static final PublishSubject<StoreItemViewHolder.Presenter> BUTTON_PUBLISH_SUBJECT = PublishSubject.create();

    @BindView(R.id.store_item_icon_imageview) ImageView mIcon;
    @BindView(R.id.store_item_avatarview) AvatarView mAvatarView;
    @BindView(R.id.store_item_description_textview) TextView mDescription;
    @BindView(R.id.store_item_button_framelayout) FrameLayout mButton;
    @BindView(R.id.store_item_button_textview) TextView mButtonTextView;
    @BindView(R.id.store_item_currency_textview) TextView mCurrencyText;
    @BindView(R.id.store_item_active_checkbox) ImageView mActiveCheckbox;
    @BindView(R.id.store_item_new_badge) TextView mNewBadge;

    static {
        // Debouncing button presses.
        BUTTON_PUBLISH_SUBJECT.throttleFirst(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StoreItemButtonClickAction.lambdaFactory$(), StoreItemButtonErrorAction.lambdaFactory$());
    }

    public static void onButtonPublishError(Throwable e) { }

    /**
     * Inflates R.layout.store_item_viewholder into parent through the base constructor.
     */
    public W3StoreItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.store_item_viewholder);
    }

    @Override
    public void bindPresenterData(StoreItemPresenter presenter) {
        // The helpers below read mPresenter rather than the presenter argument, so they depend on
        // the state this call leaves behind.
        super.bindPresenterData(presenter);
        // Runs before the branch on every bind, so a recycled row starts with the avatar and
        // checkbox hidden and cannot keep them from an earlier item.
        setupDefaultBuyView();

        // A frame is shown only when the presenter asks for one and also gives a non-empty frame
        // id. If shouldShowFrame is true but the id is null or empty, the row falls back to the
        // icon.
        boolean isProfileFrame = presenter.shouldShowFrame() && !TextUtils.isEmpty(presenter.getProfileFrameId());
        if (isProfileFrame) {
            showProfileFrame();
        } else {
            showItemIcon();
        }
    }

    private void setupDefaultBuyView() {
        mAvatarView.setVisibility(View.GONE);
        mActiveCheckbox.setVisibility(View.GONE);
        mButton.setBackgroundResource(R.drawable.store_item_button);
        // The currency icon is drawn at the start of the cost text, and the zeros leave the other
        // three sides without a drawable.
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(mPresenter.getCost().currency.mIconResource, 0, 0, 0);
        mCurrencyText.setText(String.valueOf(mPresenter.getCost().toString()));
        mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.store_currency_text));

        StoreSubtab subtab = mPresenter.getPackage().subtab();
        // Coin packages use package_coins and every other subtab uses default_package_description.
        // Both strings are formatted with the presenter's quantity.
        int descriptionResId = subtab == StoreSubtab.COINS
                ? R.string.package_coins : R.string.default_package_description;

        String displayedDescription = itemView.getResources().getString(descriptionResId, mPresenter.getQuantity());
        mDescription.setText(displayedDescription);
        boolean showNewBadge = mPresenter.shouldShowNewBadge();
        mNewBadge.setVisibility(showNewBadge ? View.VISIBLE : View.GONE);
    }

    private void showProfileFrame() {
        mIcon.setVisibility(View.GONE);
        mAvatarView.setVisibility(View.VISIBLE);

        // Overwrites the quantity description set by setupDefaultBuyView with the presenter's
        // display string.
        mDescription.setText(mPresenter.getDisplayStringResId());

        // Builds a square avatar of size Words2UXMetrics.J at 30% opacity. icon_profile_tile is
        // both the fallback and the loading image, and the tile initial is the letter text.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarResource(R.drawable.icon_profile_tile)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .avatarWidth(Words2UXMetrics.J)
                .avatarHeight(Words2UXMetrics.J)
                .profileFrameId(mPresenter.getProfileFrameId())
                .letterText(mPresenter.getTileInitial())
                .avatarOpacity(0.3f)
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    private void showItemIcon() {
        // The avatar does not need hiding here, because setupDefaultBuyView already set it to
        // GONE.
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(mPresenter.getIconResId());
    }

    @OnClick(R.id.store_item_container)
    public void onClick() {
        // Does not act on the press directly. The shared throttled subscription decides whether
        // this press is delivered.
        W3StoreItemViewHolder.BUTTON_PUBLISH_SUBJECT.onNext(mPresenter);
    }
}
