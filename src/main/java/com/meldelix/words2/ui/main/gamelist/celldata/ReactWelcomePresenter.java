/*
 * Backs a welcome cell. The greeting fills a string resource with the local user's display name,
 * and the body text comes from eosConfig. A click only records a tracking event through the
 * taxonomy helper. The offline overlay is turned off, so the cell keeps its normal look without a
 * connection.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.reactux.ui.ReactWelcomeViewHolder;
import com.meldelix.words2.reactux.ui.ReactWelcomeViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ReactWelcomePresenter extends RecyclerViewPresenter<Void> implements ReactWelcomeViewHolder$Presenter {
    private final W2ReactUXTaxonomyHelper taxonomyHelper;
    private final W2ReactUXEOSConfig eosConfig;
    private final ExceptionLogger exceptionLogger;
    private final Words2UserCenter userCenter;

    @Inject
    public ReactWelcomePresenter(W2ReactUXTaxonomyHelper taxonomyHelper,W2ReactUXEOSConfig eosConfig,
                                 ExceptionLogger exceptionLogger, Words2UserCenter userCenter) {

        super(ReactWelcomeViewHolder.class);
        // With this off, shouldShowOverlay depends only on the explicit setShowOverlay flag.
        setShowOverlayWhenOffline(false);

        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    /**
     * If the local user cannot be found, it logs the failure and returns the empty string, so the
     * greeting is still formatted instead of failing.
     */
    public String getUserName() {
        String myName = "";
        try {
            myName = userCenter.getUser().getDisplayName();
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(new Exception("Unable to find local user."));
        }
        return myName;
    }

    @Override
    public String getMessageCustomGreeting() {
        // mContext is the application instance taken by the base constructor.
        return this.mContext.getString(R.string.return_cell_welcome_header, getUserName());
    }

    @Override
    public String getMessageWelcome() {
        return eosConfig.getMessageCellWelcomeInfo();
    }

    @Override
    public void onCellClicked() {
        // The click does not navigate; it is only tracked.
        taxonomyHelper.trackWelcomeClick();
    }
}
