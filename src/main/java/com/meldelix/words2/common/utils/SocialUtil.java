package com.meldelix.words2.common.utils;

/**
 * Social network ids (SNIDs) the servers use to tell account kinds apart.
 */
public class SocialUtil
{
  private SocialUtil()
  {
  }

  /**
   * toString gives the network's numeric id as the servers expect it.
   */
  public enum SNID
  {
    DEFAULT("0"),
    FACEBOOK("1"),
    MELDELIX_WFN("18"),
    GOOGLE_PLUS("21"),
    GAMES_WITH_FRIENDS("22"),
    ANONYMOUS("24");

    public static final SNID Facebook = FACEBOOK;
    public static final SNID GamesWithFriends = GAMES_WITH_FRIENDS;
    public static final SNID GWF = GAMES_WITH_FRIENDS;
    public static final SNID Anonymous = ANONYMOUS;

    private final String id;

    SNID(String id)
    {
      this.id = id;
    }

    @Override
    public String toString()
    {
      return this.id;
    }
  }
}
