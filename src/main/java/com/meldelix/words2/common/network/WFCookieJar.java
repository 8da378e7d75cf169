package com.meldelix.words2.common.network;

import com.meldelix.wwf3.user.data.User;

/**
 * The session cookie the game server set and the user it belongs to, for the network interceptors.
 */
public class WFCookieJar
{
  private static String cookie;
  private static User authenticatedUser;

  private WFCookieJar()
  {
  }

  public static synchronized String getCookie()
  {
    return cookie;
  }

  public static synchronized void setCookie(String newCookie)
  {
    cookie = newCookie;
  }

  public static synchronized User getAuthenticatedUser()
  {
    return authenticatedUser;
  }

  public static synchronized void setAuthenticatedUser(User user)
  {
    authenticatedUser = user;
  }
}
