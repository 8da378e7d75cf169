/*
 * Backs one carousel cell for a single mystery box, answering the view holder's questions from the
 * box model and the box manager. The image is chosen from the box's type at the time it is asked
 * for. A tap first records a tracking event and then opens the box through a navigator built on
 * the application's current activity.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;

public class MysteryBoxCarouselItemPresenter extends RecyclerViewPresenter implements MysteryBoxCarouselItemViewHolder.Presenter {
    private Words2Application application;
    private OpenMysteryBoxNavigatorFactory navigatorFactory;
    private MysteryBoxModel mysteryBox;
    private MysteryBoxManager mysteryBoxManager;
    private MysteryBoxTaxonomyHelper taxonomyHelper;

    MysteryBoxCarouselItemPresenter(Words2Application application,
                                    OpenMysteryBoxNavigatorFactory navigatorFactory,
                                    MysteryBoxManager mysteryBoxManager,
                                    MysteryBoxTaxonomyHelper taxonomyHelper) {
        // This convenience constructor passes a box built from fixed values (server id -1, empty
        // package id) to the main constructor.
        this(MysteryBoxModel.builder()
                            .serverId(-1)
                            .packageId("")
                            .build(),
             application,
             navigatorFactory,
             mysteryBoxManager,
             taxonomyHelper);
    }

    MysteryBoxCarouselItemPresenter(MysteryBoxModel mysteryBox,
                                    Words2Application application,
                                    OpenMysteryBoxNavigatorFactory navigatorFactory,
                                    MysteryBoxManager mysteryBoxManager,
                                    MysteryBoxTaxonomyHelper taxonomyHelper) {
        // The view holder class is given to RecyclerViewPresenter as the view type that this
        // presenter binds to.
        super(MysteryBoxCarouselItemViewHolder.class);
        this.mysteryBox = mysteryBox;
        this.application = application;
        this.navigatorFactory = navigatorFactory;
        this.mysteryBoxManager = mysteryBoxManager;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public long getClaimableId() {
        return mysteryBox.serverId();
    }

    @Override
    public String getPackageId() {
        return mysteryBox.packageId();
    }

    @Override
    public int getMysteryBoxImage() {
        // The type is looked up again on each call, so the image follows whatever type the manager
        // reports for this server id when the cell is bound.
        return mysteryBoxManager.getMysteryBoxType(mysteryBox.serverId())
                                .getDlbImageResId();
    }

    @Override
    public void openMysteryBox() {
        // Tracking runs before navigation, using the box's package id and its two taxonomy fields.
        taxonomyHelper.trackClaimMysteryBoxRewardsDrawer(mysteryBox.packageId(), mysteryBox.taxonomyClazz(), mysteryBox.taxonomyGenus());

        OpenMysteryBoxNavigatorData navData = OpenMysteryBoxNavigatorData.builder()
                                                                         .mysteryBox(mysteryBox)
                                                                         .build();
        // A new navigator is created on every tap, bound to whichever activity the application
        // reports as current at that moment.
        navigatorFactory.create(application.getCurrentActivity()).execute(navData);
    }
}
