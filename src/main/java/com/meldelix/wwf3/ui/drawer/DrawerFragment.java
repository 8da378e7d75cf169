/*
 * Base fragment for a slide-down drawer with a tab, a row list, a notification badge and an
 * offline overlay on the tab. Tab taps and close requests go to the presenter, which also reports
 * the drawer state. The DrawerView callbacks run the slide and arrow animations and the visibility
 * changes. Views must be bound and the adapter injected, as the subclass's onCreateView does,
 * before onStart or any callback runs.
 */
package com.meldelix.wwf3.ui.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words3.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class DrawerFragment<Presenter extends DrawerPresenter> extends MvpFragment<Presenter> implements DrawerView {

	/**
	 * Guards the setup in onStart so that restarting the same instance does not show the content
	 * again or reset the arrow.
	 */
	private boolean hasStarted;

	@BindView(R.id.drawer_container)              View mContainer;
	@BindView(R.id.drawer_tab)		              View mTab;
	@BindView(R.id.drawer_foreground)             View mForeground;
	@BindView(R.id.drawer_background)             View mBackground;
	@BindView(R.id.drawer_content)	              View mContent;
	@BindView(R.id.drawer_content_shadow_top)     View mContentShadowTop;
	@BindView(R.id.drawer_content_shadow_bottom)  View mContentShadowBottom;
	@BindView(R.id.drawer_recyclerview)	          RecyclerView mRecyclerView;
	@BindView(R.id.drawer_tab_arrow)              View mArrow;
	@BindView(R.id.drawer_separator)              View mSeparator;
	@BindView(R.id.drawer_notification_badge)     View mNotificationBadge;
	@BindView(R.id.drawer_tab_offline_overlay)	  View mOfflineOverlay;

	@Inject
	@Named("reward_adapter")
	RecyclerViewAdapter adapter;

	@Override
	public void onStart() {
		super.onStart();
		if (!hasStarted) {
			hasStarted = true;

			mContent.setVisibility(View.VISIBLE);
			// Posted, so it runs on a later turn of the main loop after the content was made
			// visible; it then shows the background and hides the content, leaving the drawer
			// closed.
			mContent.post(() -> DrawerFragment.this.showBackground(DrawerFragment.this));
			mArrow.setBackgroundResource(R.drawable.icon_drawer_down_arrow);
		}
	}

	public static void showBackground(DrawerFragment fragment) {
		fragment.mBackground.setVisibility(View.VISIBLE);
		fragment.mContent.setVisibility(View.GONE);
	}

	@OnClick(R.id.drawer_tab)
	void onTabClicked() {
		mPresenter.onTabClicked();
	}

	/**
	 * Each check compares the presenter's state with exactly one value, so if the state is
	 * neither, both methods return false.
	 */
	public boolean isDrawerClosed() {
		return mPresenter.getDrawerState() == RewardDrawerManager.RewardDrawerState.CLOSED;
	}

	public boolean isDrawerOpen()
	{
		return mPresenter.getDrawerState() == RewardDrawerManager.RewardDrawerState.OPENED;
	}

	@Override
	public void setVisibility(boolean visible) {
		// GONE rather than INVISIBLE, so a hidden drawer takes no layout space.
		mContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void tryCloseDrawer()
	{
		mPresenter.tryCloseDrawer();
	}

	@Override
	public void closeDrawer()
	{
		mSeparator.setVisibility(View.VISIBLE);
		mContentShadowBottom.setVisibility(View.GONE);
		mContentShadowTop.setVisibility(View.GONE);
		// Example: with content 300 px tall, the whole fragment view slides from 0 to -300 px over
		// 250 ms, moving the content up out of sight.
		int offset = mContent.getHeight();
		TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -offset);
		translate.setDuration(250);
		translate.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// The slide does not keep its end position, so the content is hidden here to stay
				// closed once the view snaps back.
				mContent.setVisibility(View.GONE);

				// A 1 ms zero-offset animation then replaces the finished slide on the root view.
				TranslateAnimation offsetTranslate = new TranslateAnimation(0, 0, 0, 0);
				offsetTranslate.setDuration(1);
				if (getView() != null) {
					getView().startAnimation(offsetTranslate);
				}
			}
		});
		// getView is null once the view is destroyed; then no slide runs, but the arrow still
		// changes.
		if (getView() != null) {
			getView().startAnimation(translate);
		}
		animateArrow(false);
	}

	@Override
	public void openDrawer()
	{
		mSeparator.setVisibility(View.GONE);
		mContentShadowBottom.setVisibility(View.VISIBLE);
		mContentShadowTop.setVisibility(View.VISIBLE);
		// Shown before its height is read so it takes part in the slide.
		mContent.setVisibility(View.VISIBLE);
		int offset = mContent.getHeight();
		// Example: at 300 px the top shadow starts 300 px below its place and the root view 300 px
		// above, both settling at 0 over 400 ms; overshoot tension 2 carries them a little past
		// before they rest.
		TranslateAnimation translateTopShadow = new TranslateAnimation(0, 0, offset, 0);
		translateTopShadow.setInterpolator(new OvershootInterpolator(2f));
		translateTopShadow.setDuration(400);
		mContentShadowTop.startAnimation(translateTopShadow);
		TranslateAnimation translate = new TranslateAnimation(0, 0, -offset, 0);
		translate.setInterpolator(new OvershootInterpolator(2f));
		translate.setDuration(400);
		if (getView() != null) {
			getView().startAnimation(translate);
		}
		animateArrow(true);
	}

	/**
	 * Fades the arrow out over 100 ms, swaps in the up or down icon once it is faded, then fades
	 * it in over 100 ms, so the icon never changes while shown.
	 */
	private void animateArrow(boolean open) {
		final int arrowResId = open ? R.drawable.icon_drawer_up_arrow : R.drawable.icon_drawer_down_arrow;
		W2AnimationUtils.fadeOutView(getContext(), mArrow, 100, 0, new W2AnimationUtils.SimpleAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				mArrow.setBackgroundResource(arrowResId);
				W2AnimationUtils.fadeInView(getContext(), mArrow, 100, 0);
			}
		});
	}

	@Override
	public void updatePresenters(List<RecyclerViewPresenter> presenters) {
		// Hands the row presenters to the injected adapter that backs the list.
		adapter.setPresenters(presenters);
	}

	@Override
	public void showNotificationBadge(boolean show) {
		mNotificationBadge.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showOfflineOverlay(boolean show) {
		mOfflineOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
