/*
 * Fragment-scoped subcomponent built from TheirProfileViewDxModule; its single method fills
 * W2TheirProfileFragment's injected fields.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = { TheirProfileViewDxModule.class })
public interface TheirProfileViewDxComponent {
    void inject(W2TheirProfileFragment tpView);
}
