/*
 * Builds the rows for the daily-drip reward section of a drawer as a list of recycler-view
 * presenters. getPresenters reads the daily-drip manager and the mystery-box manager on each call.
 * It adds a cell for the daily-drip box and cells for unclaimed mystery boxes, then puts a spacer
 * and a header in front when any cell was added. getPriority and hasActiveContent read the same
 * two managers, so all three answers follow the managers' state at the moment of the call, while
 * the custom-tile config decides whether mystery boxes are listed here at all.
 */
package com.meldelix.wwf3.dailydrip.ui;

import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.common.recyclerview.CellSeparatorPresenter;
import com.meldelix.wwf3.common.recyclerview.EmptyViewPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.UnclaimedMysteryBoxPresenterFactory;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class DailyDripRewardDrawerSection implements DrawerSection {
    private final W3DailyDripManager dailyDripManager;
    private final MysteryBoxManager mysteryBoxManager;
    private final UnclaimedMysteryBoxPresenterFactory unclaimedMysteryBoxPresenterFactory;
    private final DailyDripMysteryBoxCellPresenterFactory mysteryBoxCellPresenterFactory;
    /**
     * While the rewards flow is on, mystery boxes get no cells here, the header uses its
     * no-rewards text and getPriority stops counting unclaimed boxes.
     */
    private final CustomTileEOSConfig customTileEosConfig;

    public DailyDripRewardDrawerSection(@Provided W3DailyDripManager dailyDripManager,
                                      @Provided MysteryBoxManager mysteryBoxManager,
                                      @Provided UnclaimedMysteryBoxPresenterFactory unclaimedMysteryBoxPresenterFactory,
                                      @Provided DailyDripMysteryBoxCellPresenterFactory mysteryBoxCellPresenterFactory,
                                      @Provided CustomTileEOSConfig customTileEosConfig) {
        this.dailyDripManager = dailyDripManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.unclaimedMysteryBoxPresenterFactory = unclaimedMysteryBoxPresenterFactory;
        this.mysteryBoxCellPresenterFactory = mysteryBoxCellPresenterFactory;
        this.customTileEosConfig = customTileEosConfig;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        if (this.dailyDripManager.isEnabled()) {
            // The cell is built from whether today's box is claimed and whether its claim
            // animation was already seen, both read at this moment.
            presenters.add(mysteryBoxCellPresenterFactory.create(this.dailyDripManager.isClaimed(),
                                                                 this.dailyDripManager.hasSeenOnClaimAnim()));
        }

        // Mystery-box cells are built only when the rewards flow is off and at least one box is
        // unclaimed.
        if (!customTileEosConfig.isRewardsFlowEnabled() && !ListUtils.isEmpty(this.mysteryBoxManager.getUnclaimedMysteryBoxIds())) {
            List<ClaimableItem$ClaimType> mysterBoxClaimTypes = new ArrayList<>();

            // Each handled claim type gets its own cell and is recorded, so the query below can
            // fetch the boxes outside those types for the generic cell.
            for (DailyDripRewardDrawerSection.HandledMysteryBoxType type : DailyDripRewardDrawerSection.HandledMysteryBoxType.values()) {
                final List<Long> mysteryBoxIdsForCurrentClaimType = this.mysteryBoxManager.getUnclaimedMysteryBoxIdsByClaimType(type.mClaimType);
                addMysteryBoxPresenters(mysteryBoxIdsForCurrentClaimType, type.mTextResourceId, presenters);
                mysterBoxClaimTypes.add(type.mClaimType);
            }

            final List<Long> unhandledMysteryBoxIds = this.mysteryBoxManager.getUnclaimedMysteryBoxIds(mysterBoxClaimTypes);
            addMysteryBoxPresenters(unhandledMysteryBoxIds, R.plurals.reward_cell_unclaimed_mystery_boxes, presenters);
        }

        // The header and spacer go only above real cells, so an empty section returns an empty
        // list. Inserting both at index 0, header first, leaves the order spacer, header, cells.
        if (!presenters.isEmpty()) {
            final W3TextHeaderPresenter headerCellPresenter;
            if (customTileEosConfig.isRewardsFlowEnabled()) {
                headerCellPresenter = new W3TextHeaderPresenter(R.string.reward_daily_drip_section_header_no_rewards);
            } else {
                headerCellPresenter = new W3TextHeaderPresenter(this.dailyDripManager.isEnabled()
                                                                ? R.string.reward_daily_drip_section_header
                                                                : R.string.reward_section_header);
            }

            headerCellPresenter.setBackgroundColor(R.color.default_reward_drawer_cell_background_color);
            headerCellPresenter.setTextColor(R.color.white);
            headerCellPresenter.setMarginBottom(R.dimen.daily_drip_header_bottom_margin);
            presenters.add(0, headerCellPresenter);
            presenters.add(0, new EmptyViewPresenter(Words2UXMetrics.rewardSectionTopSpacing));
        }

        return presenters;
    }

    private void addMysteryBoxPresenters(@NonNull final List<Long> mysteryBoxIds,
                                         final int textResourceId,
                                         @NonNull final List<RecyclerViewPresenter> presenters) {
        // An empty id list adds nothing, not even the separator; a non-empty list adds a separator
        // followed by one cell holding all of its ids.
        if (!ListUtils.isEmpty(mysteryBoxIds)) {
            presenters.add(new CellSeparatorPresenter(true));
            presenters.add(this.unclaimedMysteryBoxPresenterFactory.create(mysteryBoxIds, textResourceId));
        }
    }

    @Override
    public int getPriority() {
        // Returns 5 when today's box is claimed and no mystery box is shown here, either because
        // the rewards flow hides them or because none is unclaimed; otherwise it returns 1.
        // Example: claimed, flow off, two unclaimed boxes gives 1; claimed, flow off, none
        // unclaimed gives 5.
        return (this.dailyDripManager.isClaimed()
                && (
                    customTileEosConfig.isRewardsFlowEnabled()
                    || !(this.mysteryBoxManager.getUnclaimedMysteryBoxIds().size() > 0)
                   )
               ) ? 5 : 1;
    }

    @Override
    public boolean hasActiveContent() {
        // Active while today's box is unclaimed or any mystery box is unclaimed; unlike
        // getPriority, this counts mystery boxes even when the rewards flow is on.
        return !this.dailyDripManager.isClaimed() || this.mysteryBoxManager.getUnclaimedMysteryBoxIds().size() > 0;
    }

    /**
     * Claim types whose unclaimed mystery boxes get a cell of their own, with that cell's text.
     * None is listed, so every unclaimed box goes to the generic cell.
     */
    enum HandledMysteryBoxType {
        ;

        private final ClaimableItem$ClaimType mClaimType;
        private final int mTextResourceId;

        HandledMysteryBoxType(final ClaimableItem$ClaimType claimType, final int textResourceId) {
            this.mClaimType = claimType;
            this.mTextResourceId = textResourceId;
        }
    }
}
