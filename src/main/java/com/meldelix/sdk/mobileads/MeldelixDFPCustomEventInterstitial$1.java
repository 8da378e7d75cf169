/*
 * Declares an empty package-private class with no members.
 */
package com.meldelix.sdk.mobileads;

class MeldelixDFPCustomEventInterstitial$1
{
}
