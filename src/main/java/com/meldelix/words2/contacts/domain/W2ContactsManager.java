package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.contacts.data.W2ContactsRepository;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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

    /**
     * Opting in reads the address book and finds its players on the server; they are stored like
     * other opponents and the callback hears of it on the main thread.
     */
    public void setUserOptedIn(boolean optedIn, OnContactsUpdated callback) {
        contactsRepository.setUserOptedIn(optedIn);
        if (!optedIn) {
            if (callback != null) {
                callback.onContactsUpdated(false);
            }
            return;
        }
        contactsRepository.findContactsUsers(Words2Application.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    for (User user : users) {
                        Words2Application.getInstance().getUserCenter().createOrUpdateOpponentUser(user);
                    }
                    if (callback != null) {
                        callback.onContactsUpdated(contactsRepository.isUserOptedIn());
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onContactsUpdateFailed();
                    }
                });
    }

    /**
     * Empty while the player has not opted in.
     */
    public List<User> getAllAppContactsUsers() {
        return contactsRepository.getContactsUsers();
    }

    /**
     * The next user starts not opted in, with no players found from contacts.
     */
    public void logout() {
        contactsRepository.setUserOptedIn(false);
    }

    // Debug settings of the admin screen, kept on the device.
    private static android.content.SharedPreferences debugPreferences() {
        return Words2Application.getInstance()
                .getSharedPreferences("W2ContactsDebug", android.content.Context.MODE_PRIVATE);
    }

    public void setDebugUnlockSMS(boolean unlock) {
        debugPreferences().edit().putBoolean("debug_unlock_sms", unlock).apply();
    }

    public boolean isDebugUnlockSMS() {
        return debugPreferences().getBoolean("debug_unlock_sms", false);
    }

    /** Hash of the contact list last uploaded; null before any upload. */
    public String getCurrentUploadedHash() {
        return debugPreferences().getString("current_uploaded_hash", null);
    }

    public void setCurrentUploadedHash(String hash) {
        debugPreferences().edit().putString("current_uploaded_hash", hash).apply();
    }

    public String getDebugForceNumber() {
        return debugPreferences().getString("debug_force_number", null);
    }

    public void setDebugForceNumber(String number) {
        debugPreferences().edit().putString("debug_force_number", number).apply();
    }

    public boolean isDebugForceNumberEnabled() {
        return debugPreferences().getBoolean("debug_force_number_enabled", false);
    }

    public void setDebugForceNumberEnabled(boolean enabled) {
        debugPreferences().edit().putBoolean("debug_force_number_enabled", enabled).apply();
    }
}
