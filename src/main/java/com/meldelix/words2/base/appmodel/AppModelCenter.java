package com.meldelix.words2.base.appmodel;

/**
 * Base of the app model's centers (users, conversations), which keep a part of the app's data and
 * answer through AppModelCallbacks.
 */
public abstract class AppModelCenter
{
}
