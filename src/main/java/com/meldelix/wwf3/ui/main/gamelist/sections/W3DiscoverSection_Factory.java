/*
 * Builds W3DiscoverSection instances for dependency injection. It stores three providers at
 * construction, and each get call reads every provider once and passes the results to a new
 * section, so each call yields a separate section object.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3DiscoverHeaderPresenter;
import com.meldelix.wwf3.discover.ui.W3DiscoverPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DiscoverSection_Factory
  implements Factory<W3DiscoverSection>
{
  private final Provider<W3DiscoverHeaderPresenter> headerPresenterProvider;
  private final Provider<W3DiscoverPresenter> discoverPresenterProvider;
  private final Provider<DiscoverManager> discoverManagerProvider;
  
  public W3DiscoverSection_Factory(Provider<W3DiscoverHeaderPresenter> paramProvider, Provider<W3DiscoverPresenter> paramProvider1, Provider<DiscoverManager> paramProvider2)
  {
    // Checked only when Java assertions are enabled; a null provider otherwise surfaces later, in
    // get.
    assert (paramProvider != null);
    this.headerPresenterProvider = paramProvider;
    assert (paramProvider1 != null);
    this.discoverPresenterProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.discoverManagerProvider = paramProvider2;
  }
  
  @Override
  public final W3DiscoverSection get()
  {
    // The order is header presenter, discover presenter, then manager, matching the section
    // constructor.
    return new W3DiscoverSection(this.headerPresenterProvider.get(), this.discoverPresenterProvider.get(), this.discoverManagerProvider.get());
  }
  
  public static Factory<W3DiscoverSection> create(Provider<W3DiscoverHeaderPresenter> paramProvider, Provider<W3DiscoverPresenter> paramProvider1, Provider<DiscoverManager> paramProvider2)
  {
    return new W3DiscoverSection_Factory(paramProvider, paramProvider1, paramProvider2);
  }
}
