/*
 * Builds the invite dialog. Each bound slot view gets the presenter's text and icon for its
 * position, and a slot whose text is 0 is hidden. Tapping an icon gives it the checked background,
 * sets the off background on every other icon and reports the slot index to the presenter. Slot 0
 * starts checked and is reported during init, so the presenter always holds a selection. Both
 * buttons notify the presenter and then dismiss the dialog.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2LapserInviteDialogView extends DialogMvpView<W2LapserInviteDialogPresenter, DialogMvpModel.DialogMvpData> {
  /**
   * The order of these ids sets the slot index: the n-th view pairs with the n-th entry of both
   * presenter lists, so each list needs at least as many entries as there are views.
   */
  @BindViews({com.meldelix.words3.R.id.confirmation_dialog_container, com.meldelix.words3.R.id.mainDialogContent,
              com.meldelix.words3.R.id.textview_confirmation_dialog_title,
              com.meldelix.words3.R.id.layout_confirmation_dialog_image})
  List<View> mSlotViews;
  @BindView(com.meldelix.words3.R.id.btn_coop_play_now) TextView mTitle;
  @BindView(com.meldelix.words3.R.id.imageview_confirmation_dialog_image) TwoButton mButtons;

  /**
   * Filled during init in slot order; the click listener walks it to reset every icon's
   * background.
   */
  List<ImageView> slotImageViews = new ArrayList<ImageView>();

  public W2LapserInviteDialogView(@NonNull W2LapserInviteDialogPresenter presenter, Activity activity) {
    super(presenter, activity);
  }

  @Override
  public void init() {
    super.init();

    this.getWindow().setGravity(Gravity.CENTER);

    this.setCanceledOnTouchOutside(false);
    // The content view must be set before ButterKnife.bind, which looks the annotated ids up in
    // this layout.
    this.setContentView(R.layout.dialog_lapser_invite);

    ButterKnife.bind(this);

    mTitle.setText(this.mPresenter.getTitle());

    List<Integer> slotTexts = this.mPresenter.getTextsForSlots();
    List<Integer> slotImages = this.mPresenter.getResourcesForSlots();

    int index = 0;
    for (View view : this.mSlotViews) {
      TextView text = (TextView)view.findViewById(R.id.text_slot);
      // A text resource of 0 marks an unavailable option; the slot is hidden, but its icon is
      // still tagged and added to slotImageViews.
      if (slotTexts.get(index) == 0) {
        view.setVisibility(View.GONE);
      } else {
        text.setText(slotTexts.get(index));
        view.setVisibility(View.VISIBLE);
      }

      ImageView image = (ImageView)view.findViewById(R.id.button_slot);
      // The tag carries the slot index, which the listener reads back to learn which option was
      // tapped.
      image.setTag(index);

      if(index == 0) {
        image.setBackgroundResource(R.drawable.bg_loc_select_check);
      }

      // An icon id of 0 keeps the layout's own image.
      if (slotImages.get(index) != 0) {
        image.setImageResource(slotImages.get(index));
      }

      image.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          // Check the tapped slot, clear all others
          int newSlot = (int) v.getTag();
          for (ImageView i : slotImageViews) {
            if (i.getTag() == v.getTag()) {
              i.setBackgroundResource(R.drawable.bg_loc_select_check);
            } else {
              i.setBackgroundResource(R.drawable.bg_loc_select_off);
            }
          }

          mPresenter.onSlotSelected(newSlot);
        }
      });

      slotImageViews.add(image);
      index++;
    }

    // Matches the checked background given to slot 0 above, so the presenter's selection agrees
    // with the screen before any tap.
    this.mPresenter.onSlotSelected(0);

    this.mButtons.init(this);
  }

  @Override
  public void onBackPressed(){
    super.onBackPressed();
  }

  @Override
  public void onPositiveButtonPressed() {
    this.mPresenter.onClickPositiveButton();
    this.dismiss();
  }

  @Override
  public void onNegativeButtonPressed() {
    this.mPresenter.onClickNegativeButton();
    this.dismiss();
  }
}
