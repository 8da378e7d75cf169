package com.meldelix.words2.ui.smsinvite;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * Fragment graph of the SMS invite contact picker: its presenter, view lifecycle relay, exception
 * logger and contacts adapter.
 */
@PerFragment
@Subcomponent(modules = { SmsInviteDxModule.class })
public interface SmsInviteDxComponent {
    void inject(SmsInviteFragment fragment);
}
