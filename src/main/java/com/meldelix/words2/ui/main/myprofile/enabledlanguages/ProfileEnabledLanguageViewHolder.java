/*
 * Renders one flag image per enabled language into a container and forwards taps on that container
 * to its presenter. On bind it clears the container and rebuilds the flags in list order, choosing
 * large or small icons from the presenter's flag.
 */
package com.meldelix.words2.ui.main.myprofile.enabledlanguages;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

import java.util.List;

public class ProfileEnabledLanguageViewHolder extends ViewHolder<ProfileEnabledLanguageViewHolder$Presenter> {

  @BindView(R.id.user_date_text) ViewGroup mEnabledFlagsContainer;
  @BindDimen(R.dimen.line_graph_y_value_margin_left) int mFlagPaddingRight;

  public ProfileEnabledLanguageViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_enabled_language);
  }

  @Override
  public void bindPresenterData(ProfileEnabledLanguageViewHolder$Presenter data) {
    super.bindPresenterData(data);
    setupForLanguage(data.getLanguages(), data.useLargeFlags());
  }

  private void setupForLanguage(List<GameLanguage> languages, boolean useLargeFlags) {
    // A recycled holder still has the previous bind's flags; without clearing them, every bind
    // would append a duplicate set.
    mEnabledFlagsContainer.removeAllViews();
    Context context = itemView.getContext();

    int numLanguages = languages.size();
    for (int i=0; i<numLanguages; i++) {
      GameLanguage language = languages.get(i);

      ImageView flag = new ImageView(context);
      flag.setImageResource(useLargeFlags ? language.getLargeFlagIconResource() : language.getSmallFlagIconResource());
      // Padding on the right only spaces the flags apart without adding space before the first
      // one.
      flag.setPadding(0, 0, mFlagPaddingRight, 0);
      // Inserting at index i keeps the flags in the same order as the language list.
      mEnabledFlagsContainer.addView(flag, i);
    }
  }

  @OnClick(R.id.user_date_text)
  void onLanguagesClicked() {
    // Taps that arrive while no presenter is held are ignored.
    if (mPresenter != null) {
      mPresenter.onEnabledLanguagesClicked();
    }
  }
}
