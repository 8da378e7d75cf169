/*
 * Operations a presenter calls on the SMS invite screen to show contacts, loading and search state
 * and the send button, plus getters for a tracking phylum and the send type.
 */
package com.meldelix.words2.ui.smsinvite;

import android.support.annotation.NonNull;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInviteContactPresenter;

import java.util.List;

/**
 * The SMS invite screen as its presenter drives it: the contact list, search and the send button.
 */
public interface SmsInviteView extends FragmentView {
    void finishActivity();

    void showLoadingSpinner();

    void dismissLoadingSpinner();

    void showContactListView(@NonNull List<RecyclerViewPresenter> presenterList);

    void showNoContactsView();

    void showSearchCancelButton();

    void hideSearchCancelButton();

    /**
     * Words2SmsInvitePresenter passes the number of selected contacts that have a phone number or
     * email address, which is always above zero.
     */
    void enableSendButton(int numberOfContacts);

    void disableSendButton();

    void updateSmsInviteContactCell(SmsInviteContactPresenter updatingPresenter);

    void clearSearchText();

    String getTrackingPhylum();

    SmsInviteActivity$SEND_TYPE getSendType();
}
