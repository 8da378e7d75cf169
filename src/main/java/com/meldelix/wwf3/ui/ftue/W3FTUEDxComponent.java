/*
 * Fragment-scoped Dagger subcomponent, built from W3FTUEDxModule, that injects W3FTUEFragment's
 * fields.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
        W3FTUEDxModule.class
})
public interface W3FTUEDxComponent {
    void inject(W3FTUEFragment w3FTUEFragment);
}
