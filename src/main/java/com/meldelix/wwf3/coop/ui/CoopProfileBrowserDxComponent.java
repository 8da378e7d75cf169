/*
 * Dagger subcomponent whose inject fills CoopProfileBrowserFragment's injected fields from
 * CoopProfileBrowserDxModule.
 */
package com.meldelix.wwf3.coop.ui;

import dagger.Subcomponent;

@Subcomponent(modules = CoopProfileBrowserDxModule.class)
public interface CoopProfileBrowserDxComponent {
    void inject(CoopProfileBrowserFragment coopProfileBrowserFragment);
}
