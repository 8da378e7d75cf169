/*
 * Fragment-scoped Dagger subcomponent built from CoopProfileBrowserDxModule; its single method
 * fills a CoopProfileBrowserFragment's @Inject members.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {CoopProfileBrowserDxModule.class})
@PerFragment
public interface CoopProfileBrowserDxComponent {
    void inject(CoopProfileBrowserFragment coopProfileBrowserFragment);
}
