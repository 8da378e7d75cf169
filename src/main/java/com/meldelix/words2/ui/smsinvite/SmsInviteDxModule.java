package com.meldelix.words2.ui.smsinvite;

import dagger.Module;
import dagger.Provides;

/**
 * Built once per picker fragment with the view its presenter drives.
 */
@Module
public class SmsInviteDxModule {
    private final SmsInviteView view;

    public SmsInviteDxModule(SmsInviteView view) {
        this.view = view;
    }

    @Provides
    public SmsInviteView provideView() {
        return view;
    }
}
