/*
 * Supplies the texts, drawable icon and click handling that the tablet game-create cell displays.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.DrawableRes;

public interface YourMoveTabletsGameCreateViewHolder$Presenter
{
String getTitle();

String getBottomTitle();

String getBottomSubtitle();

@DrawableRes int getIcon();

void onContainerClicked();
 }
