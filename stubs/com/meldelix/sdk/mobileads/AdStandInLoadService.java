// Stands in for the ad engine's AdStandInLoadService: the service that loads stand-in ads when the client options enable it.
package com.meldelix.sdk.mobileads;

public interface AdStandInLoadService extends AdService {
}
