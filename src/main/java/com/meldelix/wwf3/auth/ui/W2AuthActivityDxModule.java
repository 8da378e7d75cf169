/*
 * Dagger module that only holds the Words2AuthActivity it is built with, so a factory can hand it
 * out.
 */
package com.meldelix.wwf3.auth.ui;

import dagger.Module;

@Module
public class W2AuthActivityDxModule {
  final Words2AuthActivity activity;

  W2AuthActivityDxModule(Words2AuthActivity activity) {
    this.activity = activity;
  }
}
