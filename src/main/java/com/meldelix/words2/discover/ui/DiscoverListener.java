package com.meldelix.words2.discover.ui;

/**
 * A "play someone new" control that knows where it sits, so the opt-out confirmation can say
 * where it was opened from.
 */
public interface DiscoverListener extends com.meldelix.words2.ui.settings.presenter.Privacy.DiscoverListener {

    PlaySomeoneNewSettingsNavigator.EntryPoint getEntryPoint();
}
