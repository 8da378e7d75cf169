// Stands in for the ad engine's MRAIDActivityTranslucent: MRAIDActivity under a translucent theme (for ads that are not
// full screen).
package com.meldelix.sdk.mobileads.mraid;

public class MRAIDActivityTranslucent extends MRAIDActivity {
}
