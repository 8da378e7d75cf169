/*
 * Dagger module that binds CoopProtocol to a new W3CoopProtocol under the PerFragment scope. It
 * uses the Gson instance qualified as w3_autovalue_gson rather than an unqualified Gson.
 */
package com.meldelix.wwf3.coop.protocol;

import com.google.gson.Gson;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.SendCoopGameMoveUseCase;
import com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserNavigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class W3ProtocolDxModule {

    @Provides
    @PerFragment
    public CoopProtocol provideW3Protocol(CoopManager coopManager,
                                          CoopProfileBrowserNavigator coopProfileBrowserNavigator,
                                          ExceptionLogger exceptionLogger,
                                          @Named("w3_autovalue_gson") Gson gson,
                                          SendCoopGameMoveUseCase sendCoopGameMoveUseCase) {
        // The parameters arrive in a different order than the constructor expects, so they are
        // rearranged here: gson moves first and the navigator fourth.
        return new W3CoopProtocol(gson, coopManager, exceptionLogger, coopProfileBrowserNavigator, sendCoopGameMoveUseCase);
    }

}
