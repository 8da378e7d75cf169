/*
 * Dagger subcomponent that joins the scheduler and mystery box modules; its single method fills a
 * MysteryBoxFragment's injected fields.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxModule;
import com.meldelix.wwf3.mysterybox.MysteryBoxFragment;
import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(
  modules = {
    SchedulersDxModule.class,
    MysteryBoxModule.class
  }
)
public interface MysteryBoxDxComponent {
  void inject(MysteryBoxFragment mysteryBoxFragment);
}
