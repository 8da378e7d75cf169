/*
 * Dagger module that hands the FTUE fragment's view to the graph and derives the activity from it.
 * view.getActivity() is cast, so the host must be a Words2UXBaseActivity.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3SoloProgressionFTUEDxModule {
  private final W3SoloProgressionFTUEView view;

  public W3SoloProgressionFTUEDxModule(W3SoloProgressionFTUEView view) {
    this.view = view;
  }

  @Provides
  @PerFragment
  public W3SoloProgressionFTUEView provideBadgeCaseView() {
    return view;
  }

  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) view.getActivity();
  }
}
