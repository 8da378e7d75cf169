/*
 * Renders one store package row and forwards button taps to the row's presenter. A row shows a
 * description, a cost, an optional new badge, and either an item icon or an avatar with a profile
 * frame. bindPresenterData first resets the row to the default buy layout, then chooses the icon
 * or the frame branch. Taps from all rows pass through one static PublishSubject that keeps only
 * the first press in each 600 ms window. The accepted press is delivered on the main thread to
 * that row's onButtonPress.
 */
package com.meldelix.words2.store.view;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class StoreItemViewHolder<StoreItemPresenter extends StoreItemViewHolder.Presenter>
        extends ViewHolder<StoreItemPresenter> {

    /**
     * Throttle window in milliseconds. For example, presses at 0, 300 and 700 ms deliver 0 and
     * 700: the press at 300 falls inside the window opened at 0, and 700 lies past it and opens a
     * new window.
     */
    public static final long BUTTON_WINDOW_DURATION_MILLIS = 600;

    /**
     * Shared by every instance and subscribed once in the static initializer. Its Subscription is
     * not kept, so it lasts as long as the class is loaded.
     */
    private static final PublishSubject<Presenter> BUTTON_PUBLISH_SUBJECT = PublishSubject.create();

    static
    {
        // The throttle is global, not per row: a press on one item suppresses presses on any other
        // item within the same window.
        BUTTON_PUBLISH_SUBJECT.throttleFirst(BUTTON_WINDOW_DURATION_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Presenter>() {
                    @Override
                    public void call(Presenter presenter) {
                        presenter.onButtonPress();
                    }
                }, new Action1<Throwable>() {
                    // Passing an error action means an error does not surface as
                    // OnErrorNotImplementedException.
                    @Override
                    public void call(Throwable throwable) {
                        // errors are ignored
                    }
                });
    }

    public StoreItemViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.store_item_viewholder);
    }

    @BindView(R.id.action_container)
    TextView mDescription;
    @BindView(R.id.splash_message_no_network)
    ImageView mIcon;
    @BindView(R.id.weekly_challenge_icon)
    AvatarView mAvatarView;
    @BindView(R.id.no_match_layout)
    TextView mNewBadge;
    @BindView(R.id.action_text)
    TextView mCurrencyText;
    @BindView(R.id.action_image)
    FrameLayout mButton;

    @Nullable
    @BindView(R.id.weekly_challenge_textview_title)
    View mActiveFrame;

    @Override
    public void bindPresenterData(StoreItemPresenter presenter) {
        super.bindPresenterData(presenter);
        // Rows are recycled, so every bind first hides the avatar and active frame and resets the
        // button, cost, description and badge. Only then does it choose the icon or frame branch.
        setupDefaultBuyView();
        // A frame needs both the presenter's flag and a non-empty id. For example, shouldShowFrame
        // true with a null or "" id falls back to the item icon.
        boolean showProfileFrame = presenter.shouldShowFrame() &&
                !TextUtils.isEmpty(presenter.getProfileFrameId());
        if (showProfileFrame) {
            showProfileFrame();
        } else {
            showItemIcon();
        }
    }

    /**
     * Sets up the default item view with a description, cost, and coin button.
     **/
    private void setupDefaultBuyView() {
        mAvatarView.setVisibility(View.GONE);
        if (mActiveFrame != null) {
            mActiveFrame.setVisibility(View.GONE);
        }
        mButton.setBackgroundResource(com.meldelix.wwf2.free.R.drawable.store_item_button);
        // The cost's currency icon is drawn at the left of the cost text, which is the cost's
        // toString().
        mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(mPresenter.getCost().currency.mIconResource, 0, 0, 0);
        mCurrencyText.setText(mPresenter.getCost().toString());
        mCurrencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), com.meldelix.wwf2.free.R.color.store_currency_text));

        setDescription();


        // The badge is set on every bind, so a recycled row does not keep a stale badge.
        boolean showNewBadge = mPresenter.shouldShowNewBadge();
        int badgeVisibility = showNewBadge ? View.VISIBLE : View.GONE;
        mNewBadge.setVisibility(badgeVisibility);
    }

    private void setDescription() {
        // The boolean resource selects the presenter's own string or default_package_description.
        // Either is formatted with getQuantity() as its argument, and a string without a
        // placeholder ignores it.
        boolean useItemNameAsDescription = getContext().getResources().getBoolean(com.meldelix.wwf2.free.R.bool.store_show_item_name_as_description);

        int descriptionResId = useItemNameAsDescription ?
                mPresenter.getDisplayStringResId()
                : com.meldelix.wwf2.free.R.string.default_package_description;
        String description = itemView.getResources().getString(descriptionResId, mPresenter.getQuantity());
        mDescription.setText(description);
    }

    /**
     * Sets up the item view to display the profile frame.
     */
    private void showProfileFrame() {
        mIcon.setVisibility(View.GONE);
        mAvatarView.setVisibility(View.VISIBLE);
        // The same default drawable serves as the fallback avatar and as the loading image, both
        // sized by Words2UXMetrics.AVATAR_SIZE.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarResource(com.meldelix.wwf2.free.R.drawable.icon_default_50)
                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_default_50)
                .avatarWidth(Words2UXMetrics.AVATAR_SIZE)
                .avatarHeight(Words2UXMetrics.AVATAR_SIZE)
                .profileFrameId(mPresenter.getProfileFrameId())
                .letterText(mPresenter.getTileInitial())
                .build();
        mAvatarView.loadAvatar(avatarViewData);
    }

    /**
     * Sets up the item view to display the item icon.
     */
    private void showItemIcon() {
        // Showing the icon is enough here, because setupDefaultBuyView has already hidden the
        // avatar.
        mIcon.setVisibility(View.VISIBLE);
        int iconResId = mPresenter.getIconResId();
        mIcon.setImageResource(iconResId);
    }

    @OnClick(R.id.action_image)
    public void onClick() {
        // Publishes this row's presenter; the static subscription decides whether the press is
        // delivered.
        BUTTON_PUBLISH_SUBJECT.onNext(mPresenter);
    }

    /**
     * What a store row shows and what its button does.
     */
    public interface Presenter {
        /**
         * Called from the throttled subscription on the main thread, not directly from the click.
         */
        void onButtonPress();

        Package getPackage();

        StoreItemCost getCost();

        boolean shouldShowNewBadge();

        int getDisplayStringResId();

        long getQuantity();

        boolean shouldShowFrame();

        String getProfileFrameId();

        String getProfilePicUrl();

        String getTileInitial();

        int getIconResId();
    }
}
