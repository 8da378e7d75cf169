package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * The account last used on this device, as the server reports it for a device id: its login
 * (Base64 of the device id when the password is that id) and how it signs in.
 */
public class RecentFromDeviceId {
    @SerializedName("login")
    private String login;

    @SerializedName("is_facebook_user")
    private boolean facebookUser;

    @SerializedName("is_password_udid")
    private boolean passwordUDID;

    public String getLogin() {
        return login;
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }

    public boolean isPasswordUDID() {
        return passwordUDID;
    }

    @SerializedName("name")
    private String name;

    /**
     * The display name of the account, for the "continue as" screen.
     */
    public String getName() {
        return name;
    }
}
