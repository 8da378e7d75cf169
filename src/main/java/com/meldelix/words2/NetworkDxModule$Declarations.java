/*
 * Binds each network provider interface to one implementation class, so code that injects the
 * interface receives that class. @Binds methods are abstract and never called; Dagger reads their
 * return and parameter types to wire the graph. NetworkDxModule pulls this module in through its
 * includes list. No binding carries a scope here, so instance counts follow the scope of each
 * implementation class.
 */
package com.meldelix.words2;

import com.meldelix.wwf3.auth.data.AuthProvider;
import com.meldelix.words2.auth.data.WFAuthProvider;
import com.meldelix.wfframework.challenge.network.ChallengeProvider;
import com.meldelix.words2.challenge.data.WFChallengeProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.config.WFConfigProvider;
import com.meldelix.words2.group.data.GroupProvider;
import com.meldelix.words2.group.data.WFGroupProvider;
import com.meldelix.words2.inventory.data.InventoryProvider;
import com.meldelix.words2.inventory.data.WFInventoryProvider;
import com.meldelix.wfframework.network.log.LogProvider;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.words2.session.data.WFSessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.words2.stats.data.WFStatsProvider;
import com.meldelix.words2.user.data.UserProvider;
import com.meldelix.words2.user.data.WFUserProvider;
import com.meldelix.wfframework.network.useragent.UserAgentProvider;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.words2.userdata.data.WFUserDataProvider;
import com.meldelix.words2.userstats.data.BuzzStatsProvider;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;

import dagger.Binds;

@dagger.Module
public interface NetworkDxModule$Declarations {
    @Binds
    AuthProvider bindAuthProvider(WFAuthProvider authProvider);

    @Binds
    BuzzStatsProvider bindBuzzStatsProvider(W2BuzzStatsProvider buzzStatsProvider);

    @Binds
    ChallengeProvider bindChallengeProvider(WFChallengeProvider challengeProvider);

    @Binds
    ConfigProvider bindConfigProvider(WFConfigProvider configProvider);

    @Binds
    GroupProvider bindGroupProvider(WFGroupProvider groupProvider);

    @Binds
    InventoryProvider bindInventoryProvider(WFInventoryProvider inventoryProvider);

    @Binds
    LogProvider bindLogProvider(WFLogProvider logProvider);

    @Binds
    NetworkAccountProvider bindNetworkAccountProvider(ZNetworkAccountProvider networkAccountProvider);

    @Binds
    SessionProvider bindSessionProvider(WFSessionProvider sessionProvider);

    @Binds
    StatsProvider bindStatsProvider(WFStatsProvider statsProvider);

    /**
     * This is the UserAgentProvider that NetworkDxModule.provideUserAgent reads to supply the
     * string named user_agent.
     */
    @Binds
    UserAgentProvider bindUserAgentProvider(WFUserAgentProvider userAgentProvider);

    @Binds
    UserDataProvider bindUserDataProvider(WFUserDataProvider userDataProvider);

    @Binds
    UserProvider bindUserProvider(WFUserProvider userProvider);
}
