package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * One contact row of the SMS invite list: name, number and whether it is selected.
 */
public interface SmsInviteContactViewHolder$Presenter {
    String getName();

    String getNumber();

    boolean isSelected();

    void onCellClicked();
}
