/*
 * Base for one debug menu page. Subclasses fill the presenters list in setupSectionPresenters and
 * report a title string resource and a SectionType. getPresenters builds the list on first request
 * and returns that same list afterwards.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public abstract class DebugMenuSection implements Section
{
    /**
     * TABLE_OF_CONTENTS and TEXT_PAGE are handled on their own paths by DebugMenuPresenter. The
     * other values are matched against each section's getSectionType.
     */
    public enum SectionType
    {
        TABLE_OF_CONTENTS,
        TEXT_PAGE,

        //Individual Pages
        OTHER_OPTIONS,
        ADS,
        AVATAR,
        CLEAR_DATA,
        CONTACTS,
        DAILY_DRIP,
        DIALOGS,
        DISCOVER,
        EXPERIMENTS,
        GAME,
        LAPSED,
        LOGS,
        MATCH_OF_THE_DAY,
        REFERRALS,
        USER,
        STREAKS,
        GDPR,
        CLIENT_CONFIGS,
        THREAD_INFO,
        ACHIEVEMENTS,
        ACHIEVEMENTS_UI,
        REACT_NATIVE,
        CUSTOM_TILES,
        WORDS_LIVE,
        DAILY_LOGIN_BONUS
    }

    protected List<RecyclerViewPresenter> presenters;

    @Override
    public List<RecyclerViewPresenter> getPresenters()
    {
        // Builds the list only when it is null, so a subclass that leaves it null gets
        // setupSectionPresenters run again on the next call.
        if (this.presenters == null)
        {
            setupSectionPresenters();
        }

        return this.presenters;
    }

    protected DebugMenuSection()
    {
    }

    protected abstract void setupSectionPresenters();

    /**
     * Returns a string resource id, which callers turn into text with Resources.getString.
     */
    public abstract int getSectionName();

    public abstract SectionType getSectionType();
}
