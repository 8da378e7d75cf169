/*
 * Holds the fragment and the box arguments given at construction so that factories in this package
 * can hand them out as dependencies, and supplies the presenter by passing the fragment to
 * CollectMysteryBoxPresenterFactory.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import dagger.Module;
import dagger.Provides;

@Module
public class CollectMysteryBoxModule {
  /**
   * Fields are package-private so the factory classes in this package read them directly.
   */
  CollectMysteryBoxFragment fragment;

  long boxId;

  String boxKey;

  MysteryBoxType boxType;

  String taxonomyClass;

  String taxonomyGenus;

  String titleOverride;

  String subtitleOverride;

  /**
   * Stores each argument as given, with no checks, so null overrides reach the classes that
   * request them unchanged.
   */
  public CollectMysteryBoxModule(CollectMysteryBoxFragment fragment, long boxId,
      String boxKey, MysteryBoxType boxType, String taxonomyClass, String taxonomyGenus,
      String titleOverride, String subtitleOverride) {
    this.fragment = fragment;
    this.boxId = boxId;
    this.boxKey = boxKey;
    this.boxType = boxType;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
    this.titleOverride = titleOverride;
    this.subtitleOverride = subtitleOverride;
  }

  /**
   * Static, so Dagger needs no module instance to call it; with no scope annotation, every request
   * calls create again.
   */
  @Provides
  static CollectMysteryBoxPresenter providePresenter(
      CollectMysteryBoxPresenterFactory presenterFactory, CollectMysteryBoxFragment fragment) {
    return presenterFactory.create(fragment);
  }
}
