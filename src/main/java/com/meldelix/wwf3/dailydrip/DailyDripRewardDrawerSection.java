/*
 * Builds the ordered list of row presenters for the daily drip part of the reward drawer. The list
 * holds a top spacer, a styled text header and one daily drip mystery box cell. Then, only when
 * unclaimed mystery boxes exist, it adds a separator and a single presenter covering all of their
 * ids, and it ends with a bottom spacer. The list is rebuilt from current manager state on each
 * getPresenters call, so it reflects that state at call time only.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.wwf3.dailydrip.ui.DailyDripMysteryBoxCellPresenterFactory;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.UnclaimedMysteryBoxPresenterFactory;
import com.meldelix.wwf3.common.recyclerview.CellSeparatorPresenter;
import com.meldelix.wwf3.common.recyclerview.EmptyViewPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class DailyDripRewardDrawerSection implements Section {
    private final W3DailyDripManager dailyDripManager;
    private final MysteryBoxManager mysteryBoxManager;
    private final UnclaimedMysteryBoxPresenterFactory unclaimedMysteryBoxPresenterFactory;
    private final DailyDripMysteryBoxCellPresenterFactory dailyDripMysteryBoxCellPresenterFactory;

    public DailyDripRewardDrawerSection(@Provided W3DailyDripManager dailyDripManager,
                                        @Provided MysteryBoxManager mysteryBoxManager,
                                        @Provided UnclaimedMysteryBoxPresenterFactory unclaimedMysteryBoxPresenterFactory,
                                        @Provided DailyDripMysteryBoxCellPresenterFactory dailyDripMysteryBoxCellPresenterFactory) {
        this.dailyDripManager = dailyDripManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.unclaimedMysteryBoxPresenterFactory = unclaimedMysteryBoxPresenterFactory;
        this.dailyDripMysteryBoxCellPresenterFactory = dailyDripMysteryBoxCellPresenterFactory;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> list = new ArrayList<>();
        list.add(new EmptyViewPresenter(Words2UXMetrics.r));

        final W3TextHeaderPresenter textHeaderPresenter = new W3TextHeaderPresenter(R.string.reward_daily_drip_section_header);
        textHeaderPresenter.setBackgroundColor(R.color.mystery_box_cell_background_color);
        textHeaderPresenter.setTextColor(R.color.white);
        textHeaderPresenter.setMarginBottom(R.dimen.daily_drip_header_bottom_margin);
        list.add(textHeaderPresenter);

        // Both flags are read now and handed to the cell presenter as values, so a later claim or
        // animation change shows up only when getPresenters is called again.
        list.add(dailyDripMysteryBoxCellPresenterFactory.create(dailyDripManager.isClaimed(), dailyDripManager.hasSeenOnClaimAnim()));

        // Add unclaimed mystery boxes, if any
        List<Long> mysteryBoxIds = mysteryBoxManager.getUnclaimedMysteryBoxIds();
        // With zero ids neither the separator nor the unclaimed presenter is added, so the list
        // has 4 rows; with one or more ids it has 6.
        if (mysteryBoxIds.size() > 0) {
            list.add(new CellSeparatorPresenter(true));
            list.add(unclaimedMysteryBoxPresenterFactory.create(mysteryBoxIds));
        }
        list.add(new EmptyViewPresenter(Words2UXMetrics.r));
        return list;
    }

}
