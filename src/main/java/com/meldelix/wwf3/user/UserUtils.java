package com.meldelix.wwf3.user;

import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;

public final class UserUtils {
  public static final int DEFAULT_PROFILE_IMAGE_SIZE = 256;

  /**
   * Tries three sources in order: a local image, the profile image (only for users with a Meldelix
   * account id), then a server URL. A failed user or profile lookup falls through to the server
   * URL.
   */
  public static String getProfilePictureURL(long userId) {
    String profilePictureUrl =
        WFApplication.getInstance().getUserCenter().getLocalResourceImageURL(userId);
    if (profilePictureUrl == null) {
      // if local file doesn't exist, try to get image from the user's profile
      // otherwise, fall back to our server
      try {
        User user = WFApplication.getInstance().getUserCenter().getUser(userId);
        if (user.hasMeldelixAccountId()) {
          Profile profile =
              ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId()));
          if (profile != null && profile.getImage() != null) {
            return profile.getImage();
          }
        }
      } catch (Exception e) {
        /* ignore failures to look up the user or the profile */
      }

      // fall back to old server URL
      return new StringBuilder()
        .append(WFApplication.getInstance().getGWFServerUrl())
        .append("users/profile_picture?")
        .append("id=").append(userId)
        .append("&width=").append(DEFAULT_PROFILE_IMAGE_SIZE)
        .append("&height=").append(DEFAULT_PROFILE_IMAGE_SIZE)
        .toString();
    } else {
      return profilePictureUrl;
    }
  }

  /**
   * Despite its name, lettersToShow is the number of trailing letters dropped. At least one letter
   * is always kept.
   */
  public static String obfuscateName(String name, int lettersToShow) {
    if (TextUtils.isEmpty(name)) {
      return "";
    }
    // Example: ("Alexander", 3) gives "Alexan...", and ("Al", 3) is clamped to 1 and gives "A...".
    lettersToShow = Math.min(name.length() - 1, lettersToShow);
    return name.substring(0, name.length() - lettersToShow) + "...";
  }
}
