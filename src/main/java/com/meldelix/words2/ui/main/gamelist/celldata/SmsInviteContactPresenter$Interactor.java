package com.meldelix.words2.ui.main.gamelist.celldata;

/**
 * Told when a contact row of the SMS invite list is tapped.
 */
public interface SmsInviteContactPresenter$Interactor {
    void onSmsInviteContactClicked(SmsInviteContactPresenter presenter);
}
