package com.meldelix.wfframework.appmodel;

/**
 * Base of the app model centers (game, user, utility).
 */
public abstract class AppModelCenter {
}
