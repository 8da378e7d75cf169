// Stands in for the ad engine's CustomContentDelegate: told what became of a custom content request and its clicks.
package com.meldelix.sdk.mobileads.customcontent;

import java.util.List;

public interface CustomContentDelegate {
    void onLoadedCustomContent(List<CustomContent> customContents, String adSlotName);

    void onFailedLoadCustomContent(String adSlotName, String cause);

    void onHandledClick(String adSlotName, long lineItemId, String clickUri);

    void onFailedHandleClick(String adSlotName, long lineItemId, String clickUri, String error);
}
