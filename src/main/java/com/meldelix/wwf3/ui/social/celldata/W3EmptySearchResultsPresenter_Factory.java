/*
 * Creates W3EmptySearchResultsPresenter instances for dependency injection. The presenter takes no
 * constructor arguments, so get() only constructs a new one and runs the members injector on it.
 */
package com.meldelix.wwf3.ui.social.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class W3EmptySearchResultsPresenter_Factory implements Factory<W3EmptySearchResultsPresenter> {
  private final MembersInjector<W3EmptySearchResultsPresenter> membersInjector;

  public W3EmptySearchResultsPresenter_Factory(MembersInjector<W3EmptySearchResultsPresenter> membersInjector) {  
    // This check runs only with Java assertions enabled. Otherwise a null injector is kept and
    // fails only once get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final W3EmptySearchResultsPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new W3EmptySearchResultsPresenter());
  }

  public static Factory<W3EmptySearchResultsPresenter> create(MembersInjector<W3EmptySearchResultsPresenter> membersInjector) {    return new W3EmptySearchResultsPresenter_Factory(membersInjector);
  }
}
