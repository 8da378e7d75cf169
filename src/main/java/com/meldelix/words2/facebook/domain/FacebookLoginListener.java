package com.meldelix.words2.facebook.domain;

/**
 * Told how a Facebook login goes: the first connection, then success, failure or the user's cancel.
 */
public interface FacebookLoginListener extends FacebookListener
{
  void onInitialConnect();

  void onCancel();
}
