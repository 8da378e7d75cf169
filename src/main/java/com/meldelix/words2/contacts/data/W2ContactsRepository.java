package com.meldelix.words2.contacts.data;

import android.content.Context;
import android.provider.ContactsContract;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf3.user.data.User;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The player's choice to find friends from the address book, and the players found that way.
 */
@Singleton
public class W2ContactsRepository {
    private final ZNetworkAccountProvider networkAccountProvider;
    private boolean userOptedIn;
    private final List<User> contactsUsers = new ArrayList<>();

    @Inject
    public W2ContactsRepository(ZNetworkAccountProvider networkAccountProvider) {
        this.networkAccountProvider = networkAccountProvider;
    }

    public synchronized boolean isUserOptedIn() {
        return userOptedIn;
    }

    /**
     * Opting out forgets the players found from contacts.
     */
    public synchronized void setUserOptedIn(boolean optedIn) {
        userOptedIn = optedIn;
        if (!optedIn) {
            contactsUsers.clear();
        }
    }

    public synchronized List<User> getContactsUsers() {
        return new ArrayList<>(contactsUsers);
    }

    /**
     * Reads the address book's phone numbers and e-mail addresses, has the server match them to
     * players and keeps those found while the player stays opted in.
     */
    public Observable<List<User>> findContactsUsers(Context context) {
        return Observable.defer(() -> {
        List<String> phoneNumbers = new ArrayList<>();
        for (Contact contact : SmsInviteManager.readContacts(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER, true)) {
            phoneNumbers.addAll(contact.getPhoneNumbers());
        }
        List<String> emails = new ArrayList<>();
        for (Contact contact : SmsInviteManager.readContacts(context, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.ADDRESS, false)) {
            emails.addAll(contact.getEmailAddresses());
        }
        return networkAccountProvider.findContactsUsers(phoneNumbers, emails).doOnNext(users -> {
            synchronized (this) {
                if (userOptedIn) {
                    contactsUsers.clear();
                    contactsUsers.addAll(users);
                }
            }
        });
        });
    }
}
