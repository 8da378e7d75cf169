package com.meldelix.wfframework.popups;

/**
 * How often a popup may be shown.
 */
public enum PopupData$PopupFrequency {
    None,
    Session,
    Day,
    Week,
    Lifetime
}
