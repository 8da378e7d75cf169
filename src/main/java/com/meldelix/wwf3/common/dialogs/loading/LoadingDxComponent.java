/*
 * Subcomponent that injects LoadingDialogView. buildObjectGraph creates it with a module that
 * holds that view.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        SchedulersDxModule.class,
        LoadingDxModule.class}
)
public interface LoadingDxComponent {
    void inject(LoadingDialogView view);
}
