/*
 * Gathers seven miscellaneous debug menu presenters into the Other section: the constructor only
 * stores the injected presenters, and setupSectionPresenters later arranges them into the
 * presenters list shown by the menu. getSectionType and getSectionName identify the section as
 * OTHER_OPTIONS with its string label.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugOtherOptionsSection extends DebugMenuSection {
    private DebugLaunchChuckPresenter launchChuckPresenter;
    private DebugForceCrashPresenter forceCrashPresenter;
    private DebugAppTrackingPresenter appTrackingPresenter;
    private DebugGamelistConfigPresenter gamelistConfigPresenter;
    private DebugSplashScreenDelayPresenter splashScreenDelayPresenter;
    private DebugInlineNotificationPresenter inlineNotificationPresenter;
    private DebugForceNativeCrashPresenter forceNativeCrashPresenter;

    /**
     * The parameter order differs from the field order; DebugOtherOptionsSection_Factory passes
     * arguments by position, so a change here must be mirrored there.
     */
    @Inject
    DebugOtherOptionsSection(DebugLaunchChuckPresenter launchChuckPresenter,
                             DebugForceCrashPresenter forceCrashPresenter,
                             DebugForceNativeCrashPresenter forceNativeCrashPresenter,
                             DebugAppTrackingPresenter appTrackingPresenter,
                             DebugGamelistConfigPresenter gamelistConfigPresenter,
                             DebugSplashScreenDelayPresenter splashScreenDelayPresenter,
                             DebugInlineNotificationPresenter inlineNotificationPresenter) {


        this.launchChuckPresenter = launchChuckPresenter;
        this.forceCrashPresenter = forceCrashPresenter;
        this.appTrackingPresenter = appTrackingPresenter;
        this.gamelistConfigPresenter = gamelistConfigPresenter;
        this.splashScreenDelayPresenter = splashScreenDelayPresenter;
        this.inlineNotificationPresenter = inlineNotificationPresenter;
        this.forceNativeCrashPresenter = forceNativeCrashPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list replaces any earlier one, so calling this twice does not duplicate entries,
        // though the same presenter objects are reused.
        presenters = new ArrayList<>();
        // The result has ten entries: a top spacer, gamelist config, app tracking, a between
        // spacer, then splash delay, inline notification, Chuck launcher, force crash and force
        // native crash, and a bottom spacer; moving an add call changes the on-screen order.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(gamelistConfigPresenter);
        presenters.add(appTrackingPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.add(splashScreenDelayPresenter);
        presenters.add(inlineNotificationPresenter);
        presenters.add(launchChuckPresenter);
        presenters.add(forceCrashPresenter);
        presenters.add(forceNativeCrashPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.OTHER_OPTIONS;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_other;
    }
}
