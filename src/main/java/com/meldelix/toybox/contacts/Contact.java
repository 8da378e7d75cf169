package com.meldelix.toybox.contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the device's address book: its display name with its phone numbers and email
 * addresses, in the order the address book gives them.
 */
public class Contact {
    private final String contactName;
    private final List<String> phoneNumbers = new ArrayList<>();
    private final List<String> emailAddresses = new ArrayList<>();

    public Contact(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<String> getEmailAddresses() {
        return emailAddresses;
    }
}
