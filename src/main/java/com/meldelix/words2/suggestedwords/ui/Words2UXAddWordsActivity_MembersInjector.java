/*
 * Dagger members injector that fills in the add-words activity's suggested-words manager.
 * injectMembers resolves the provider and hands the value to the static setter, which does the
 * assignment.
 */
package com.meldelix.words2.suggestedwords.ui;

import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class Words2UXAddWordsActivity_MembersInjector implements MembersInjector<Words2UXAddWordsActivity> {
  private final Provider<SuggestedWordsManager> mSuggestedWordsManagerProvider;

  public Words2UXAddWordsActivity_MembersInjector(Provider<SuggestedWordsManager> mSuggestedWordsManagerProvider) {
    this.mSuggestedWordsManagerProvider = mSuggestedWordsManagerProvider;
  }

  public static MembersInjector<Words2UXAddWordsActivity> create(Provider<SuggestedWordsManager> mSuggestedWordsManagerProvider) {
    return new Words2UXAddWordsActivity_MembersInjector(mSuggestedWordsManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXAddWordsActivity instance) {
    injectMSuggestedWordsManager(instance, mSuggestedWordsManagerProvider.get());
  }

  public static void injectMSuggestedWordsManager(Words2UXAddWordsActivity instance, SuggestedWordsManager mSuggestedWordsManager) {
    // This is a plain field assignment, and it compiles from this package only because the
    // activity declares mSuggestedWordsManager public; narrowing that field would break this
    // injector.
    instance.mSuggestedWordsManager = mSuggestedWordsManager;
  }
}
