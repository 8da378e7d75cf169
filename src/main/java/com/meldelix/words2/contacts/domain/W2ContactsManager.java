package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.contacts.data.W2ContactsRepository;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Finding friends from the address book: the player's opt-in and the players it found.
 */
@Singleton
public class W2ContactsManager {
    private final W2ContactsRepository contactsRepository;
    private final FacebookManager facebookManager;
    private final W2ContactsEOSConfig contactsEOSConfig;

    public interface OnContactsUpdated {
        void onContactsUpdated(boolean userOptedIn);

        void onContactsUpdateFailed();
    }

    @Inject
    public W2ContactsManager(W2ContactsRepository contactsRepository, FacebookManager facebookManager, W2ContactsEOSConfig contactsEOSConfig) {
        this.contactsRepository = contactsRepository;
        this.facebookManager = facebookManager;
        this.contactsEOSConfig = contactsEOSConfig;
    }

    public boolean isOptimizationEnabled() {
        return contactsEOSConfig.isOptimizationEnabled();
    }

    public boolean isUserOptedIn() {
        return contactsRepository.isUserOptedIn();
    }

    public void setUserOptedIn(boolean optedIn, OnContactsUpdated callback) {
        contactsRepository.setUserOptedIn(optedIn);
        if (callback != null) {
            callback.onContactsUpdated(contactsRepository.isUserOptedIn());
        }
    }

    /**
     * Empty while the player has not opted in.
     */
    public List<User> getAllAppContactsUsers() {
        return contactsRepository.getContactsUsers();
    }
}
