/*
 * Builds W3CommsChannelNavigator instances for a caller-supplied activity, while the tracking
 * helper and deep link manager come from injected providers.
 */
package com.meldelix.wwf3.commschannel.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3CommsChannelNavigatorFactory {
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

    @Inject
    public W3CommsChannelNavigatorFactory(Provider<Words2ZTrackHelper> pTrackHelperProvider,
                                          Provider<W3DeepLinkManager> pDeepLinkManagerProvider) {
        trackHelperProvider = pTrackHelperProvider;
        deepLinkManagerProvider = pDeepLinkManagerProvider;
    }

    /**
     * Each call reads both providers again and returns a new navigator, so every activity gets its
     * own navigator and no instance is shared.
     */
    public W3CommsChannelNavigator create(Words2UXBaseActivity activity) {
        return new W3CommsChannelNavigator(activity,
                trackHelperProvider.get(),
                deepLinkManagerProvider.get());
    }
}
