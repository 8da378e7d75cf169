/*
 * Centred dialog view showing a title, an optional description and a grid of store cells whose
 * contents the presenter supplies through updatePresenters. init fixes the grid's minimum width to
 * three columns. On small devices of one SKU it narrows the columns and the description. The back
 * key and the negative button both dismiss the dialog and tell the presenter it was cancelled. The
 * optional info button forwards to the presenter.
 */
package com.meldelix.words2.store.ministore;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.AutofitGridRecyclerView;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

import java.util.List;

public class MiniStoreDialogView extends DialogMvpView<MiniStoreDialogPresenter, DialogMvpModel.DialogMvpData> {
  @BindView(R.id.avatarview_avatar_dialog) AutofitGridRecyclerView mRecyclerView;
  @BindView(R.id.layout_avatar_dialog) Title mTitle;
  @Nullable @BindView(R.id.find_more_games_dialog_subtitle) TextView mDescription;
  RecyclerViewAdapter adapter;

  /**
   * Number of columns used to work out the grid's minimum width.
   */
  private static int columnCount = 3;

  public MiniStoreDialogView(@NonNull MiniStoreDialogPresenter presenter, Activity ownerActivity) {
    super(presenter, ownerActivity, R.style.Theme_HorizontalSlide);
  }

  @Override
  public void init() {
    super.init();

    getWindow().setGravity(Gravity.CENTER);
    keepStatusBar();

    // A touch outside the dialog cancels it.
    setCanceledOnTouchOutside(true);

    setContentView(R.layout.dialog_ministore);

    ButterKnife.bind(this);

    // The adapter exists only after init, so updatePresenters must not run before then.
    adapter = new RecyclerViewAdapter(mViewLifecycleListener);
    mRecyclerView.setAdapter(adapter);

    // The cast applies to the dimension before the multiplication: a 100.7 px column gives 100 * 3
    // = 300 px.
    int fixedWidth = (int) getContext().getResources().getDimension(R.dimen.ministore_column_width)
        * columnCount;
    // On small devices running the Words3 SKU, the columns shrink to the small-device width, and
    // the description gets smaller text capped at two lines.
    if (UIUtils.isDeviceSmall()
        && (Words2Application.getInstance().getWordsSku().equals(WordsSku.Words3))) {
      int smallDeviceColumnWidth =
          (int) getContext().getResources()
              .getDimension(R.dimen.ministore_column_width_small_device);
      mRecyclerView.setColumnWidth(smallDeviceColumnWidth);
      fixedWidth = smallDeviceColumnWidth * columnCount;
      mDescription.setTextSize(Words2UXMetrics.dialogDescriptionTextSize);
      mDescription.setMaxLines(2);
    }
    mRecyclerView.setMinimumWidth(fixedWidth);
    // With change animations off, cells are not cross-faded when notifyDataSetChanged redraws
    // them.
    RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
    if (itemAnimator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
  }

  @Override
  public void setTitle(@StringRes int idRes) {
    // idRes is read as a plural with quantity 1, or as a plain string, and then inserted into the
    // confirmation title format.
    String itemCount = UIUtils.getStringFromPluralOrStringRes(getContext(), idRes, 1);
    String resourceName = getContext().getString(R.string.store_dialog_purchase_confirmation_title, itemCount);
    mTitle.update(resourceName, null);
  }

  public void setDescription(@StringRes int idRes) {
    // The description view may be absent from the layout, in which case nothing is set.
    if (mDescription != null) {
      String description = getContext().getString(idRes);
      mDescription.setText(description);
    }
  }

  final void updatePresenters(List<? extends RecyclerViewPresenter> presenters) {
    adapter.setPresenters(presenters);

    // A full refresh, because the whole list is replaced.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBackPressed() {
    // Back takes the same cancel path as the button.
    onNegativeButtonPressed();
  }

  @Override
  @OnClick(R.id.ministore_button)
  public void onNegativeButtonPressed() {
    super.onNegativeButtonPressed();

    // Dismisses before notifying, so the callback runs with the dialog already gone.
    dismiss();
    mPresenter.notifyDialogCancelled();
  }

  /**
   * Optional lets binding succeed when the layout has no info button.
   */
  @Optional
  @OnClick(R.id.ministore_info)
  public void onInfoPressed() {
    mPresenter.onInfoPressed();
  }
}
