/*
 * Runs the invite contact picker. The first entry with a view loads phone or email contacts from
 * SmsInviteManager and wraps each in a SmsInviteContactPresenter; search then shows the contacts
 * whose names match, and onSmsInviteCellSelected toggles one contact and updates the send button.
 * onSendClicked hands the first number or address of each selected contact, with a referral
 * message, to SmsInviteManager and closes the screen. The wrapper list is the shared state, and
 * the view's send type chooses email or SMS.
 */
package com.meldelix.words2.ui.smsinvite;

import android.app.Activity;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInviteContactPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Drives the contact picker: loads the contacts for the send type (phone numbers for SMS, email
 * addresses for email), filters them by the search text, keeps the selection and hands the
 * selected ones to the SMS or email app with the referral message.
 */
public class Words2SmsInvitePresenter extends BaseFragmentPresenter<SmsInviteView> {

    private final SmsInviteManager smsInviteManager;
    private final W2ReferralsManager referralsManager;
    private final Words2UserCenter userCenter;
    /**
     * Filled once, in load order; search results and the send list are built from it, so they
     * share the same presenter objects and selection flags.
     */
    private final List<SmsInviteContactPresenter> contactPresenters = new ArrayList<>();
    /**
     * Keeps later entries from reloading and losing selections, and gates search until contacts
     * exist.
     */
    private boolean loaded;

    @Inject
    public Words2SmsInvitePresenter(SmsInviteView view, SmsInviteManager smsInviteManager, W2ReferralsManager referralsManager, Words2UserCenter userCenter) {
        super(view);
        this.smsInviteManager = smsInviteManager;
        this.referralsManager = referralsManager;
        this.userCenter = userCenter;
    }

    private boolean isEmail() {
        return mFragmentView != null && mFragmentView.getSendType() == SmsInviteActivity$SEND_TYPE.EMAIL_REFERRAL;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // The base handling runs on every entry, but only the first entry with a view attached
        // loads contacts.
        if (loaded || mFragmentView == null) {
            return;
        }
        loaded = true;
        // Loading is synchronous on the calling thread, so the spinner is shown and dismissed
        // within this one call.
        mFragmentView.showLoadingSpinner();
        mFragmentView.disableSendButton();
        List<Contact> contacts = isEmail() ? smsInviteManager.getEmailContacts() : smsInviteManager.getSmsContacts();
        for (Contact contact : contacts) {
            contactPresenters.add(new SmsInviteContactPresenter(contact));
        }
        mFragmentView.dismissLoadingSpinner();
        showContacts(contactPresenters);
    }

    /**
     * Callers check for a view first. The copy is needed because a list of the subtype cannot be
     * assigned to List<RecyclerViewPresenter>, and it keeps the view from holding the presenter's
     * own list.
     */
    private void showContacts(List<SmsInviteContactPresenter> presenters) {
        if (presenters.isEmpty()) {
            mFragmentView.showNoContactsView();
        } else {
            mFragmentView.showContactListView(new ArrayList<RecyclerViewPresenter>(presenters));
        }
    }

    public void onSmsInviteCellSelected(SmsInviteContactPresenter contactPresenter) {
        contactPresenter.setSelected(!contactPresenter.isSelected());
        if (mFragmentView == null) {
            return;
        }
        mFragmentView.updateSmsInviteContactCell(contactPresenter);
        // This counts values, not selected cells: with three contacts selected and one of them
        // lacking a number, the button shows 2; if only that contact is selected, the button stays
        // disabled.
        int selected = getSelectedValues().size();
        if (selected > 0) {
            mFragmentView.enableSendButton(selected);
        } else {
            mFragmentView.disableSendButton();
        }
    }

    /**
     * Shows the contacts whose name contains the text, ignoring case; an empty text shows all.
     */
    public void onSearchTextChanged(String text) {
        if (mFragmentView == null || !loaded) {
            return;
        }
        if (text == null || text.isEmpty()) {
            mFragmentView.hideSearchCancelButton();
            showContacts(contactPresenters);
            return;
        }
        mFragmentView.showSearchCancelButton();
        // Matching always runs over the full list, so deleting characters widens the results
        // again; with lowercasing in the default locale, ANN matches Joanna and Annette, and a
        // contact with no name never matches.
        String query = text.toLowerCase(Locale.getDefault());
        List<SmsInviteContactPresenter> matches = new ArrayList<>();
        for (SmsInviteContactPresenter presenter : contactPresenters) {
            String name = presenter.getName();
            if (name != null && name.toLowerCase(Locale.getDefault()).contains(query)) {
                matches.add(presenter);
            }
        }
        showContacts(matches);
    }

    /**
     * The first number (or address) of each selected contact.
     */
    private List<String> getSelectedValues() {
        // Follows load order; contacts without a value are skipped, so the result can be shorter
        // than the selection.
        List<String> values = new ArrayList<>();
        for (SmsInviteContactPresenter presenter : contactPresenters) {
            if (!presenter.isSelected()) {
                continue;
            }
            List<String> contactValues = isEmail() ? presenter.getContact().getEmailAddresses() : presenter.getContact().getPhoneNumbers();
            if (!contactValues.isEmpty()) {
                values.add(contactValues.get(0));
            }
        }
        return values;
    }

    public void onSendClicked() {
        Activity activity = getActivity();
        // Without an activity nothing is sent and the screen stays open.
        if (activity == null) {
            return;
        }
        // Stays null when the user lookup throws UserNotFoundException, and in that case it is
        // passed to the string format as it is.
        String username = null;
        try {
            username = userCenter.getUser().getUsername();
        } catch (UserNotFoundException e) {
            // sent without a name
        }
        if (isEmail()) {
            smsInviteManager.sendEmailMessages(activity, getSelectedValues(), activity.getString(R.string.referrals_email_subject, username, referralsManager.getReferralsLink()));
        } else {
            smsInviteManager.sendSmsMessages(activity, getSelectedValues(), activity.getString(R.string.referrals_smslink_subject, username, referralsManager.getReferralsLink()));
        }
        mFragmentView.clearSearchText();
        mFragmentView.finishActivity();
    }
}
