/*
 * Dagger module that carries the inputs for opening one mystery box through its constructor: a
 * claimable id, a package id, the box type, a taxonomy class and genus, and title and subtitle
 * overrides. It provides the hosting activity by casting the fragment's activity. It builds the
 * presenter by handing the fragment to OpenMysteryBoxPresenterFactory. Separate factory classes
 * read the package-private fields directly to supply each value to the graph.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import dagger.Module;
import dagger.Provides;

@Module
public class OpenMysteryBoxModule {
    OpenMysteryBoxFragment fragment;
    long claimableId;
    String packageId;
    MysteryBoxType mysteryBoxType;
    String taxonomyClass;
    String taxonomyGenus;
    String titleOverride;
    String subtitleOverride;
    private boolean animated;

    public OpenMysteryBoxModule(
            OpenMysteryBoxFragment fragment,
            long claimableId,
            String packageId,
            MysteryBoxType mysteryBoxType,
            String taxonomyClass,
            String taxonomyGenus,
            String titleOverride,
            String subtitleOverride,
            boolean animated) {
        this.fragment = fragment;
        this.claimableId = claimableId;
        this.packageId = packageId;
        this.mysteryBoxType = mysteryBoxType;
        this.taxonomyClass = taxonomyClass;
        this.taxonomyGenus = taxonomyGenus;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.animated = animated;
    }

    @Provides
    final Words2UXBaseActivity provideBaseActivity() {
        // The fragment must be attached to a Words2UXBaseActivity: any other host fails the cast,
        // and a detached fragment yields null.
        return (Words2UXBaseActivity) this.fragment.getActivity();
    }

    @Provides
    static OpenMysteryBoxPresenter providePresenter(OpenMysteryBoxPresenterFactory presenterFactory,
                                                     OpenMysteryBoxFragment fragment) {
        // Being static, this method needs no module instance; the fragment comes in as an injected
        // parameter, not from the module's field.
        return presenterFactory.create(fragment);
    }
}
