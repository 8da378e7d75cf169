/*
 * Full-screen, title-less dialog that shows a vertical list of cell presenters with a start button
 * and a not-now button, and forwards user actions to its FindMoreGamesDialogPresenter. The
 * constructor runs init, which sets up the window, inflates the layout, binds the views through
 * ButterKnife and attaches a RecyclerViewAdapter; after that the presenter drives the dialog
 * through the setters and updateCells. Clicks and dismissal flow back as calls on mPresenter: the
 * negative button reports and then closes the dialog, while the positive button only reports,
 * leaving any closing to the presenter.
 */
package com.meldelix.words2.ui.react;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.common.widget.RoundedButton;
import com.meldelix.words2.common.recyclerview.W2DividerItemDecoration;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter;
import com.meldelix.words3.R;

import java.util.List;

public class FindMoreGamesDialogView extends DialogMvpView<FindMoreGamesDialogPresenter, DialogMvpModel.DialogMvpData> {
  @Nullable
  @BindView(R.id.exo_rew) TextView mTextViewSubtitle;
  @BindView(R.id.layout_imageview_thumbnail_dialog) TextView mTextViewTitle;
  @BindView(R.id.imageview_thumbnail_dialog_image) RecyclerView mRecyclerViewFriends;
  @BindView(R.id.image_bottom_item_2) Button mButtonStartGame;
  @BindView(R.id.textview_headerwithback_title) Button mButtonNotNow;
  @Nullable
  @BindView(R.id.badge_detail_dismiss) View mDivider;

  private RecyclerViewAdapter adapter;

  public FindMoreGamesDialogView(@NonNull FindMoreGamesDialogPresenter presenter, Activity activity) {
    super(presenter, activity);
    init();
  }

  @Override
  public void init() {
    super.init();

    // requestFeature has to run before setContentView below, because Android rejects window
    // features once content has been added, so moving it later would throw.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE); // remove title from the dialog
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // make it full screen
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    // A transparent window background lets the layout's own shape show instead of the default
    // dialog background.
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    setContentView(R.layout.find_more_games_dialog);

    // Binding must follow setContentView, because the bound views are looked up in the inflated
    // layout; a required view missing from it causes an exception here.
    ButterKnife.bind(this);

    // A back press cancels the dialog but a touch outside does not; either way the dismissal
    // reaches the presenter through the listener below.
    setCancelable(true);
    setCanceledOnTouchOutside(false);

    setOnDismissListener(dialog -> mPresenter.onDismiss());

    // set adapter
    adapter = new RecyclerViewAdapter(mViewLifecycleListener);
    mRecyclerViewFriends.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mRecyclerViewFriends.addItemDecoration(new W2DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    mRecyclerViewFriends.setAdapter(adapter);
  }

  @Override
  public void setTitle(@StringRes int titleRes) {
    // Writes into the layout's own title view rather than a window title, which init removes.
    mTextViewTitle.setText(getContext().getString(titleRes));
  }

  public void setSubtitle(@StringRes int subtitleRes) {
    // the subtitle view is optional in the layout
    if (null != mTextViewSubtitle) {
      mTextViewSubtitle.setText(getContext().getString(subtitleRes));
    }
  }

  public void hideStartButton() {
    mButtonStartGame.setVisibility(View.GONE);

    // the divider is optional in the layout
    if (null != mDivider) {
      mDivider.setVisibility(View.GONE);
    }
  }

  public void setStartButtonEnabled(boolean enabled) {
    mButtonStartGame.setEnabled(enabled);
    // A disabled button is drawn at half opacity, e.g. enabled=false gives alpha 0.5, so the state
    // is visible as well as blocking clicks.
    mButtonStartGame.setAlpha(enabled ? 1.0f : 0.5f);
  }

  /**
   * Changes only clickability, leaving the enabled state and alpha as setStartButtonEnabled last
   * set them.
   */
  public void setStartClickability(boolean clickable) {
    mButtonStartGame.setClickable(clickable);
  }

  /**
   * Tells the presenter first and then dismisses, so onNegativeButtonClicked reaches the presenter
   * before its onDismiss.
   */
  @OnClick(R.id.button_confirmation_dialog_negative)
  public void onNegativeButtonClicked() {
    mPresenter.onNegativeButtonClicked();
    dismiss();
  }

  @OnClick(R.id.button_confirmation_dialog_positive)
  public void onPositiveButtonClicked() {
    mPresenter.onStartClicked();
  }

  /**
   * Has an effect only when the negative button is a RoundedButton; the colour resource is
   * resolved to a colour value and passed as both arguments of setColourStates.
   */
  public void setNegativeButtonColor(@ColorRes int color) {
    if (mButtonNotNow instanceof RoundedButton) {
      int bgColor = getContext().getResources().getColor(color);
      ((RoundedButton) mButtonNotNow).setColourStates(bgColor, bgColor);
    }
  }

  /**
   * Replaces the whole list and redraws every row, since notifyDataSetChanged gives the
   * RecyclerView no per-item change information.
   */
  public void updateCells(List<FindMoreGamesCellPresenter> cellPresenters) {
    adapter.setPresenters(cellPresenters);
    adapter.notifyDataSetChanged();
  }
}
