/*
 * Fills a section-header cell from its presenter: the title, an optional colour strip, the
 * background and text colours, the bottom margin under the title, and up to two buttons. Each
 * button is either a text button or an image button. The button views are optional, so the layout
 * may omit them. In that case setup is skipped and no click handler is bound. Clicks on either
 * form of a button go to the presenter's handleButtonOneClick or handleButtonTwoClick.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import com.meldelix.wwf3.ui.main.gamelist.celldata.W3HeaderPresenter;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3HeaderPresenter.W3HeaderCellButton;

import java.util.List;

/**
 * Presents a section header with one or two actionable items on it.
 */
public class W3HeaderViewHolder extends W3ViewHolder<W3HeaderViewHolder$Presenter> {

  @BindView(R.id.title_textview)
  protected TextView mTitleTextView;

  @BindView(R.id.section_header_right_button_container)
  @Nullable
  View mRightButtonContainer;

  @BindView(R.id.header_cell_color_identifier)
  View mColorIdentifier;

  @BindView(R.id.title_container)
  ViewGroup mContainer;

  /**
   * Index 0 is button one and index 1 is button two. setupButton relies on this order, paired with
   * mImageButtons.
   */
  @BindViews({ R.id.header_button_one, R.id.header_button_two })
  @Nullable
  List<Button> mTextButtons;

  @BindViews({ R.id.header_image_button_one, R.id.header_image_button_two })
  @Nullable
  List<ImageView> mImageButtons;

  public W3HeaderViewHolder(ViewGroup container) {
    super(container, R.layout.new_gamelist_header);
  }

  @Override
  public void bindPresenterData(W3HeaderViewHolder$Presenter info) {
    super.bindPresenterData(info);

    // Title
    mTitleTextView.setVisibility(info.getTitle() == null ? View.GONE : View.VISIBLE);
    mTitleTextView.setText(info.getTitle());

    // These read mPresenter rather than info, so they see whatever the super call above left
    // there.
    setupButtonOne();
    setupButtonTwo();

    @ColorRes int color = info.colorIdentifier();
    // A resource id above zero shows the strip in that colour; zero or a negative id hides it.
    mColorIdentifier.setVisibility(color > 0 ? View.VISIBLE : View.GONE);
    if (color > 0) {
      mColorIdentifier.setBackgroundColor(itemView.getResources().getColor(color));
    }

    @ColorRes int backgroundColor = info.getBackgroundColor();
    // The sentinel -1 falls back to white. Any other value is resolved as a colour resource.
    if (backgroundColor != -1) {
      mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    } else {
      mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @ColorRes int textColor = info.getTextColor();
    if (textColor != -1) {
      mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), textColor));
    } else {
      mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.default_header_text_color));
    }

    @DimenRes int marginResource = info.getMarginBottomResource();
    int marginPixels;
    // A margin resource of 0 or less uses the default bottom-margin dimension instead.
    if (marginResource > 0) {
      marginPixels = itemView.getResources().getDimensionPixelSize(marginResource);
    } else {
      marginPixels = itemView.getResources().getDimensionPixelSize(R.dimen.default_header_view_holder_margin_bottom);
    }

    // This cast assumes the title's parent gives it margin layout params; any other params type
    // throws ClassCastException.
    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mTitleTextView.getLayoutParams();
    marginParams.bottomMargin = marginPixels;
  }

  private void setupButtonOne() {
    setupButton(mPresenter.getButtonOne(), 0);
  }

  private void setupButtonTwo() {
    setupButton(mPresenter.getButtonTwo(), 1);
  }

  private void setupButton(@Nullable W3HeaderPresenter.W3HeaderCellButton button, int id) {
    // The bounds checks cover a negative index and lists too short for it. In those cases the call
    // does nothing.
    if (id < 0
            || mTextButtons == null || id >= mTextButtons.size()
            || mImageButtons == null || id >= mImageButtons.size()) {
      return;
    }
    Button textButton = mTextButtons.get(id);
    ImageView imageButton = mImageButtons.get(id);

    if (button != null) {
      // Text wins: for example, mStringRes 5 shows the text button, while mStringRes 0 hides it
      // and shows mDrawableRes as an image.
      if (button.mStringRes > 0) {
        imageButton.setVisibility(View.GONE);
        textButton.setVisibility(View.VISIBLE);
        textButton.setText(button.mStringRes);
      } else {
        textButton.setVisibility(View.GONE);
        imageButton.setVisibility(View.VISIBLE);
        imageButton.setImageResource(button.mDrawableRes);
      }
    } else {
      // No button from the presenter hides both forms at this position.
      imageButton.setVisibility(View.GONE);
      textButton.setVisibility(View.GONE);
    }
  }

  /**
   * Both ids may be missing from the layout, so binding must tolerate their absence.
   */
  @Optional
  @OnClick({
          R.id.header_image_button_one,
          R.id.header_button_one
  })
  void onButtonOneClicked() {
    mPresenter.handleButtonOneClick();
  }

  @Optional
  @OnClick({ R.id.header_image_button_two, R.id.header_button_two })
  void onButtonTwoClicked() {
    mPresenter.handleButtonTwoClick();
  }

}
