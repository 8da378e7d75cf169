package com.meldelix.wfframework.network;

import com.meldelix.wfframework.datamodel.User;

/**
 * The session of the signed-in user: the session cookie the server set and the user it belongs
 * to. Both are kept in memory only.
 */
public class WFCookieJar {
    private static String cookie;
    private static User authenticatedUser;

    public static synchronized String getCookie() {
        return cookie;
    }

    public static synchronized void setCookie(String newCookie) {
        cookie = newCookie;
    }

    public static synchronized User getAuthenticatedUser() {
        return authenticatedUser;
    }

    public static synchronized void setAuthenticatedUser(User user) {
        authenticatedUser = user;
    }
}
