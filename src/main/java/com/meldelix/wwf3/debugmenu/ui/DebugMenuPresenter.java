/*
 * Chooses what a debug menu page shows and pushes it into DebugMenuFragment. The fragment sets
 * sectionType, pageType and pageData before the presenter is entered, and onEnterFragment then
 * takes one of three paths. The table of contents gets one cell per registered section. A text
 * page configures the shared text-page section with the page type and data. Any other type looks
 * up the registered section that reports it. Each path hands the view its rows and a title read
 * from a string resource.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.content.res.Resources;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTableOfContentsCellPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebugMenuPresenter extends BaseFragmentPresenter<DebugMenuFragment>
{
    /**
     * Registered sections, in table-of-contents order. The text-page section is kept apart, so it
     * never gets a cell.
     */
    private List<DebugMenuSection> sections = new ArrayList<>();
    private DebugMenuTableOfContentsCellPresenterFactory cellPresenterFactory;
    /**
     * Set by findCurrentSection. It keeps its previous value, initially null, when no registered
     * section reports the requested type.
     */
    private DebugMenuSection currentSection;
    private DebugTextPageSection textPageSection;

    /**
     * Package-visible so DebugMenuFragment can write them from its arguments; sectionType must be
     * set before onEnterFragment runs.
     */
    DebugMenuSection.SectionType sectionType;
    DebugTextPageSection.PageType pageType;
    String pageData;

    @Inject
    DebugMenuPresenter(DebugMenuFragment debugMenuFragment,
                       DebugMenuTableOfContentsCellPresenterFactory cellPresenterFactory,
                       DebugAvatarSection avatarSection,
                       DebugClearDataSection clearDataSection,
                       DebugExperimentSection experimentSection,
                       DebugLapsedSection lapsedSection,
                       DebugLogsSection logsSection,
                       DebugOtherOptionsSection otherOptionsSection,
                       DebugTextPageSection textPageSection,
                       DebugUserSection userSection,
                       DebugGdprSection gdprSection,
                       DebugClientConfigsSection clientConfigsSection,
                       DebugThreadInfoSection threadInfoSection)
    {
        super(debugMenuFragment);

        this.cellPresenterFactory = cellPresenterFactory;
        this.textPageSection = textPageSection;

        // This add order fixes the table-of-contents rows: of the ten rows, avatar is first and
        // thread info is last.
        this.sections.add(avatarSection);
        this.sections.add(clearDataSection);
        this.sections.add(clientConfigsSection);
        this.sections.add(experimentSection);
        this.sections.add(lapsedSection);
        this.sections.add(logsSection);
        this.sections.add(userSection);
        this.sections.add(otherOptionsSection);
        this.sections.add(gdprSection);
        this.sections.add(threadInfoSection);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();
        Resources resources = getActivity().getResources();

        // sectionType must be non-null, because switching on a null enum throws
        // NullPointerException.
        switch (this.sectionType)
        {
            case TABLE_OF_CONTENTS:
                List<RecyclerViewPresenter> presenters = new ArrayList<>();

                for (DebugMenuSection section : this.sections)
                {
                    // One cell presenter per registered section, built by the factory from the
                    // section object itself.
                    presenters.add(this.cellPresenterFactory.create(section));
                }

                this.view.setPresenters(presenters);
                this.view.setTitle(resources.getString(R.string.debug_menu_title));
                break;

            case TEXT_PAGE:
                // The selected page and its data are set first; the rows and the title are then
                // read from the same section.
                this.textPageSection.setSelectedSection(this.pageType);
                this.textPageSection.setPageData(this.pageData);

                this.view.setPresenters(this.textPageSection.getPresenters());
                this.view.setTitle(resources.getString(this.textPageSection.getSectionName()));
                break;

            default:
                // Reached by every type other than the two above. If no registered section reports
                // the type and currentSection is still null, neither rows nor title are pushed.
                findCurrentSection();

                if (this.currentSection != null)
                {
                    this.view.setPresenters(this.currentSection.getPresenters());
                    this.view.setTitle(resources.getString(this.currentSection.getSectionName()));
                }
                break;
        }
    }

    private void findCurrentSection()
    {
        for (DebugMenuSection section : this.sections)
        {
            // The first section whose type matches wins. Enum constants compare exactly by
            // identity.
            if (section.getSectionType() == this.sectionType)
            {
                this.currentSection = section;
                break;
            }
        }
    }
}
