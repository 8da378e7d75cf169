package com.meldelix.words2.ui.dialog.newmvp;

/**
 * Base of the data a dialog presenter shows.
 */
public abstract class BaseDialogPresenterData {
}
