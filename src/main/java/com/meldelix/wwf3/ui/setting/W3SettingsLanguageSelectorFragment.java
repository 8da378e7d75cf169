/*
 * Customises three styling hooks of W2SettingsLanguageSelectorFragment: the status bar colour, the
 * normal typeface style for the selected spinner entry, and a font asset path for the flag grid.
 */
package com.meldelix.wwf3.ui.setting;

import android.graphics.Typeface;

import com.meldelix.words2.languageselector.ui.W2SettingsLanguageSelectorFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

public class W3SettingsLanguageSelectorFragment extends W2SettingsLanguageSelectorFragment {

	@Override
	protected void setupTopHeaderBackground() {
		UIUtils.setStatusBarColor(getActivity(), R.color.status_bar_color);
	}

	@Override
	protected void setupListViewAdapterTypeface() {
		getLocSpinnerAdapter().setTypefaceSelectedStyle(Typeface.NORMAL);
	}

	@Override
	protected void setupGridViewAdapterTypeface() {
		getLocalizationGridAdapter().setFlagTypeface("fonts/MuseoSansRounded-300.otf");
	}
}
