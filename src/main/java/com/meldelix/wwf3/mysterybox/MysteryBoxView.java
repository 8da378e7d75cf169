package com.meldelix.wwf3.mysterybox;

import android.support.annotation.StringRes;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

import java.util.List;

/**
 * Contract for the mystery box screen: header and body text, the confirmation button label, the
 * intro and open animations, and the two error dialogs.
 */
public interface MysteryBoxView extends FragmentView {
  /**
   * Sets the text to show to the user on the screen's header.
   */
  void setTitleText(String text);

  /**
   * Sets the text to show to the user in the body of the screen.
   */
  void setDescriptionText(String text);

  /**
   * Sets the text resource to show to the user on the confirmation button.
   */
  void setConfirmationButtonTextResource(@StringRes int resId);

  /**
   * Starts the intro animation.
   */
  void startIntroAnimation();

  /**
   * Kicks off the open animation and shows rewards at the end.
   *
   * @param rewards The rewards to display
   */
  void playOpenAnimation(List<MysteryBoxRewardViewModel> rewards);

  /**
   * Shows a generic error dialog.
   */
  void showErrorDialog();

  /**
   * Shows a no connection dialog.
   */
  void showNoConnectionDialog();
}
