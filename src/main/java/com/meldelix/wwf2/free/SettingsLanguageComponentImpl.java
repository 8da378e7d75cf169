package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for SettingsLanguageDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class SettingsLanguageComponentImpl implements com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule module;

  public SettingsLanguageComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
  }

  @Override
  public void inject(com.meldelix.words2.languageselector.ui.W2SettingsLanguageSelectorFragment target) {
    com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector.injectMPresenter(target, new com.meldelix.words2.languageselector.ui.SettingsLanguageFragmentPresenter(module.provideView()));
    com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, new com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay());
    com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector.injectMExceptionLogger(target, parent.provideExceptionLogger());
  }

}
