/*
 * Callbacks through which cell presenters report play, Facebook and smart-match presses to their
 * owner.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.wwf3.user.data.User;

public interface W3FTUECellPresenter$Interactor {
	
	public abstract void onPlayClicked(User user);
	
	public abstract void onFacebookClicked();
	
	public abstract void onSmartMatchClicked();
	
}
