/*
 * Builds MysteryBoxCarouselDrawerSection for Dagger from three providers. Each get call takes a
 * value from every provider and constructs a new section. Whether sections share a manager or
 * config depends on how those providers are scoped. Two static helpers are also available: create
 * wraps a set of providers in a factory, and newMysteryBoxCarouselDrawerSection builds a section
 * directly from instances.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxCarouselDrawerSection_Factory
    implements Factory<MysteryBoxCarouselDrawerSection> {
  /**
   * Providers are stored without being resolved, so no dependency is obtained until get runs.
   */
  private final Provider<MysteryBoxCarouselDrawerCellPresenterFactory>
      cellPresenterFactoryProvider;

  private final Provider<MysteryBoxCarouselManager> managerProvider;

  private final Provider<CustomTileEOSConfig> configProvider;

  public MysteryBoxCarouselDrawerSection_Factory(
      Provider<MysteryBoxCarouselDrawerCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<MysteryBoxCarouselManager> managerProvider,
      Provider<CustomTileEOSConfig> configProvider) {
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MysteryBoxCarouselDrawerSection get() {
    // Arguments follow the constructor's order: cell presenter factory, manager, config.
    return new MysteryBoxCarouselDrawerSection(
        cellPresenterFactoryProvider.get(), managerProvider.get(), configProvider.get());
  }

  /**
   * Static entry that returns the factory through the Factory interface instead of the concrete
   * type.
   */
  public static Factory<MysteryBoxCarouselDrawerSection> create(
      Provider<MysteryBoxCarouselDrawerCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<MysteryBoxCarouselManager> managerProvider,
      Provider<CustomTileEOSConfig> configProvider) {
    return new MysteryBoxCarouselDrawerSection_Factory(
        cellPresenterFactoryProvider, managerProvider, configProvider);
  }

  /**
   * Skips the providers for callers that already hold instances; it can reach the package-private
   * constructor because it is in the same package.
   */
  public static MysteryBoxCarouselDrawerSection newMysteryBoxCarouselDrawerSection(
      MysteryBoxCarouselDrawerCellPresenterFactory cellPresenterFactory,
      MysteryBoxCarouselManager manager,
      CustomTileEOSConfig config) {
    return new MysteryBoxCarouselDrawerSection(cellPresenterFactory, manager, config);
  }
}
