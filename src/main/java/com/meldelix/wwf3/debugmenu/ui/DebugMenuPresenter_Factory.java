/*
 * Dagger factory that builds DebugMenuPresenter from thirteen providers: the fragment, the
 * table-of-contents cell presenter factory and eleven sections. get forwards the stored providers
 * to the static provideInstance, which calls get on each provider once. It passes the results, in
 * parameter order, to the presenter's package-visible constructor. create wraps a set of providers
 * in a new factory, and newDebugMenuPresenter builds a presenter from values that are already
 * resolved. Because every provider is asked again for each build, each presenter receives whatever
 * instances those providers return at that moment, shared or fresh depending on their bindings.
 */
package com.meldelix.wwf3.debugmenu.ui;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuPresenter_Factory
    implements Factory<DebugMenuPresenter> {
  /**
   * Supplies the view that the presenter passes to its superclass constructor.
   */
  private final Provider<DebugMenuFragment> fragmentProvider;

  /**
   * Supplies the factory that turns each registered section into one table-of-contents cell.
   */
  private final Provider<DebugMenuTableOfContentsCellPresenterFactory> cellPresenterFactoryProvider;

  /**
   * The providers from here to the end each supply one debug section. Ten of them end up in the
   * presenter's section list.
   */
  private final Provider<DebugAvatarSection> avatarSectionProvider;

  private final Provider<DebugClearDataSection> clearDataSectionProvider;

  private final Provider<DebugExperimentSection> experimentSectionProvider;

  private final Provider<DebugLapsedSection> lapsedSectionProvider;

  private final Provider<DebugLogsSection> logsSectionProvider;

  private final Provider<DebugOtherOptionsSection> otherOptionsSectionProvider;

  /**
   * Supplies the text-page section. The presenter keeps it apart from its list and only uses it
   * for TEXT_PAGE.
   */
  private final Provider<DebugTextPageSection> textPageSectionProvider;

  private final Provider<DebugUserSection> userSectionProvider;

  private final Provider<DebugGdprSection> gdprSectionProvider;

  private final Provider<DebugClientConfigsSection> clientConfigsSectionProvider;

  private final Provider<DebugThreadInfoSection> threadInfoSectionProvider;

  /**
   * Only stores the providers; none is called until get or provideInstance runs.
   */
  public DebugMenuPresenter_Factory(Provider<DebugMenuFragment> fragmentProvider,
      Provider<DebugMenuTableOfContentsCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<DebugAvatarSection> avatarSectionProvider,
      Provider<DebugClearDataSection> clearDataSectionProvider,
      Provider<DebugExperimentSection> experimentSectionProvider,
      Provider<DebugLapsedSection> lapsedSectionProvider,
      Provider<DebugLogsSection> logsSectionProvider,
      Provider<DebugOtherOptionsSection> otherOptionsSectionProvider,
      Provider<DebugTextPageSection> textPageSectionProvider,
      Provider<DebugUserSection> userSectionProvider,
      Provider<DebugGdprSection> gdprSectionProvider,
      Provider<DebugClientConfigsSection> clientConfigsSectionProvider,
      Provider<DebugThreadInfoSection> threadInfoSectionProvider) {
    this.fragmentProvider = fragmentProvider;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    this.avatarSectionProvider = avatarSectionProvider;
    this.clearDataSectionProvider = clearDataSectionProvider;
    this.experimentSectionProvider = experimentSectionProvider;
    this.lapsedSectionProvider = lapsedSectionProvider;
    this.logsSectionProvider = logsSectionProvider;
    this.otherOptionsSectionProvider = otherOptionsSectionProvider;
    this.textPageSectionProvider = textPageSectionProvider;
    this.userSectionProvider = userSectionProvider;
    this.gdprSectionProvider = gdprSectionProvider;
    this.clientConfigsSectionProvider = clientConfigsSectionProvider;
    this.threadInfoSectionProvider = threadInfoSectionProvider;
  }

  @Override
  public final DebugMenuPresenter get() {
    // Each call builds a new presenter and resolves every dependency again.
    return provideInstance(fragmentProvider, cellPresenterFactoryProvider, avatarSectionProvider, clearDataSectionProvider, experimentSectionProvider, lapsedSectionProvider, logsSectionProvider, otherOptionsSectionProvider, textPageSectionProvider, userSectionProvider, gdprSectionProvider, clientConfigsSectionProvider, threadInfoSectionProvider);
  }

  public static DebugMenuPresenter provideInstance(
      Provider<DebugMenuFragment> fragmentProvider,
      Provider<DebugMenuTableOfContentsCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<DebugAvatarSection> avatarSectionProvider,
      Provider<DebugClearDataSection> clearDataSectionProvider,
      Provider<DebugExperimentSection> experimentSectionProvider,
      Provider<DebugLapsedSection> lapsedSectionProvider,
      Provider<DebugLogsSection> logsSectionProvider,
      Provider<DebugOtherOptionsSection> otherOptionsSectionProvider,
      Provider<DebugTextPageSection> textPageSectionProvider,
      Provider<DebugUserSection> userSectionProvider,
      Provider<DebugGdprSection> gdprSectionProvider,
      Provider<DebugClientConfigsSection> clientConfigsSectionProvider,
      Provider<DebugThreadInfoSection> threadInfoSectionProvider) {
    // Arguments are matched by position. The constructor order (experiment before lapsed, text
    // page before user, GDPR before client configs) differs from the table-of-contents order,
    // which the constructor sets on its own.
    return new DebugMenuPresenter(fragmentProvider.get(), cellPresenterFactoryProvider.get(), avatarSectionProvider.get(), clearDataSectionProvider.get(), experimentSectionProvider.get(), lapsedSectionProvider.get(), logsSectionProvider.get(), otherOptionsSectionProvider.get(), textPageSectionProvider.get(), userSectionProvider.get(), gdprSectionProvider.get(), clientConfigsSectionProvider.get(), threadInfoSectionProvider.get());
  }

  /**
   * Static way to build the factory from a set of providers; it calls the constructor with the
   * same arguments in the same order.
   */
  public static DebugMenuPresenter_Factory create(
      Provider<DebugMenuFragment> fragmentProvider,
      Provider<DebugMenuTableOfContentsCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<DebugAvatarSection> avatarSectionProvider,
      Provider<DebugClearDataSection> clearDataSectionProvider,
      Provider<DebugExperimentSection> experimentSectionProvider,
      Provider<DebugLapsedSection> lapsedSectionProvider,
      Provider<DebugLogsSection> logsSectionProvider,
      Provider<DebugOtherOptionsSection> otherOptionsSectionProvider,
      Provider<DebugTextPageSection> textPageSectionProvider,
      Provider<DebugUserSection> userSectionProvider,
      Provider<DebugGdprSection> gdprSectionProvider,
      Provider<DebugClientConfigsSection> clientConfigsSectionProvider,
      Provider<DebugThreadInfoSection> threadInfoSectionProvider) {
    return new DebugMenuPresenter_Factory(fragmentProvider, cellPresenterFactoryProvider, avatarSectionProvider, clearDataSectionProvider, experimentSectionProvider, lapsedSectionProvider, logsSectionProvider, otherOptionsSectionProvider, textPageSectionProvider, userSectionProvider, gdprSectionProvider, clientConfigsSectionProvider, threadInfoSectionProvider);
  }

  /**
   * Builds a presenter directly from already-resolved values, without calling any provider.
   */
  public static DebugMenuPresenter newDebugMenuPresenter(DebugMenuFragment debugMenuFragment,
      DebugMenuTableOfContentsCellPresenterFactory cellPresenterFactory,
      DebugAvatarSection avatarSection, DebugClearDataSection clearDataSection,
      DebugExperimentSection experimentSection, DebugLapsedSection lapsedSection,
      DebugLogsSection logsSection, DebugOtherOptionsSection otherOptionsSection,
      DebugTextPageSection textPageSection, DebugUserSection userSection,
      DebugGdprSection gdprSection, DebugClientConfigsSection clientConfigsSection,
      DebugThreadInfoSection threadInfoSection) {
    return new DebugMenuPresenter(debugMenuFragment, cellPresenterFactory, avatarSection, clearDataSection, experimentSection, lapsedSection, logsSection, otherOptionsSection, textPageSection, userSection, gdprSection, clientConfigsSection, threadInfoSection);
  }
}
