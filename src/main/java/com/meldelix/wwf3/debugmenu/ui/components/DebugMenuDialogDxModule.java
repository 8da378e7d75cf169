/*
 * Carries one dialog's view and settings into Dagger. The constructor copies the title, hint,
 * default value and callback out of DebugMenuDialogPresenterData, and each provider method hands
 * one of them back unchanged.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class DebugMenuDialogDxModule {
  DebugMenuDialogView view;
  String title;
  String hint;
  String defaultValue;
  AppModelCallback<String> debugMenuDialogCallback;

  public DebugMenuDialogDxModule(DebugMenuDialogView view, DebugMenuDialogPresenterData data) {
    this.view = view;
    this.title = data.title();
    this.hint = data.hint();
    this.defaultValue = data.defaultValue();
    this.debugMenuDialogCallback = data.debugMenuDialogCallback();
  }

  @Provides
  DebugMenuDialogView provideDebugMenuDialogView() {
    return view;
  }

  @Named(value = "title")
  @Provides
  String provideTitle() {
    return title;
  }

  @Named(value = "hint")
  @Provides
  String provideHint() {
    return hint;
  }

  @Named(value = "default_value")
  @Provides
  String provideDefaultValue() {
    return defaultValue;
  }

  /**
   * Dagger's factory rejects null here, so the presenter data must carry a callback before the
   * dialog is built.
   */
  @Provides
  AppModelCallback<String> provideDebugMenuDialogCallback() {
    return debugMenuDialogCallback;
  }

}
