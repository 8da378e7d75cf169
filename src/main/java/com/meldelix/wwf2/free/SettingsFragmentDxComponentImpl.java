/*
 * Builds the settings fragment's child dependency graph. The constructor wires a chain of factory
 * providers once, and inject() hands the resulting RecyclerViewAdapter provider to the fragment's
 * members injector.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for SettingsFragmentDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class SettingsFragmentDxComponentImpl implements com.meldelix.words2.ui.settings.SettingsFragmentDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.ui.settings.SettingsDxModule settingsDxModule;
  private javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleRelay> viewLifecycleRelayProvider;
  private javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleListener> viewLifecycleListenerProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter> recyclerViewAdapterProvider;

  public SettingsFragmentDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.ui.settings.SettingsDxModule settingsDxModule, byte b) {
    this.parent = parent;
    this.settingsDxModule = settingsDxModule;
    // Providers are created in dependency order. The relay comes first because the listener
    // factory takes it. The listener comes before the adapter factory, which takes a no-op members
    // injector and the listener provider. Reordering would pass a still-null field.
    this.viewLifecycleRelayProvider = com.meldelix.words2.presenter.ViewLifecycleRelay_Factory.create();
    this.viewLifecycleListenerProvider = com.meldelix.words2.presenter.ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider);
    this.recyclerViewAdapterProvider = com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter_Factory.create(dagger.internal.MembersInjectors.noOp(), viewLifecycleListenerProvider);
  }

  @Override
  public void inject(com.meldelix.words2.ui.settings.SettingsFragment target) {
    // The fragment receives the provider itself rather than an adapter, so it is the fragment that
    // decides when to obtain one.
    com.meldelix.words2.ui.settings.SettingsFragment_MembersInjector.injectMAdapter(target, recyclerViewAdapterProvider);
  }

}
