/*
 * Empty package-private class with no members; nothing in it runs.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

class AutoValue_CoopProfileCardData$1 {}
