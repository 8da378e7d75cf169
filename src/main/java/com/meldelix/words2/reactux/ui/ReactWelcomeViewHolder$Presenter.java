/*
 * Supplies the two texts a welcome cell shows and receives the cell's tap.
 */
package com.meldelix.words2.reactux.ui;

public interface ReactWelcomeViewHolder$Presenter {
    String getMessageWelcome();
    String getMessageCustomGreeting();
    void onCellClicked();
}
