package com.meldelix.words2.contacts.data;

import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.wwf3.user.data.User;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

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
}
