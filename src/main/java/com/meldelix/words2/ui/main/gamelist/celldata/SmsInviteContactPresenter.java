/*
 * Backs one row in the SMS invite contact list. It exposes the contact's name and first phone
 * number to the view holder, and holds a selection flag that outside code sets. Taps are forwarded
 * to the interactor, which decides what selection means.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.ui.main.gamelist.viewholders.SmsInviteContactViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.SmsInviteContactViewHolder$Presenter;

public class SmsInviteContactPresenter extends RecyclerViewPresenter<SmsInviteContactPresenter$Interactor> implements SmsInviteContactViewHolder$Presenter {

    private Contact contact;
    /**
     * Starts false; a tap does not change it here, only setSelected does.
     */
    private boolean selected = false;

    public SmsInviteContactPresenter(Contact contact) {
        super(SmsInviteContactViewHolder.class);
        this.contact = contact;
    }

    @Override
    public String getName() {
        return contact.getContactName();
    }

    @Override
    public String getNumber() {
        // Shows only the first number and ignores any others; an empty list gives null.
        return !ListUtils.isEmpty(contact.getPhoneNumbers()) ? contact.getPhoneNumbers().get(0) : null;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Contact getContact() {
        return contact;
    }

    @Override
    public void onCellClicked() {
        SmsInviteContactPresenter$Interactor interactor = getInteractor();
        // With no interactor attached, the tap is silently ignored.
        if (interactor != null) {
            interactor.onSmsInviteContactClicked(this);
        }
    }

}
