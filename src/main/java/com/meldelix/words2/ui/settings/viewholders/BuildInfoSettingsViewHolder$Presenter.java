package com.meldelix.words2.ui.settings.viewholders;


/**
 * What BuildInfoSettingsViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface BuildInfoSettingsViewHolder$Presenter {
    String getBuildInfo();

    void onBuildInfoClicked();
}
