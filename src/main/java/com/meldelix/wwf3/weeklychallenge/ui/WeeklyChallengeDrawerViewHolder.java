/*
 * Reuses the W3WeeklyChallengeViewHolder binding logic with the drawer cell layout.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import android.view.ViewGroup;

import com.meldelix.wwf3.R;

public class WeeklyChallengeDrawerViewHolder extends W3WeeklyChallengeViewHolder {

  public WeeklyChallengeDrawerViewHolder(ViewGroup parent) {
    super(parent, R.layout.weekly_challenge_drawer_cell);
  }
}
