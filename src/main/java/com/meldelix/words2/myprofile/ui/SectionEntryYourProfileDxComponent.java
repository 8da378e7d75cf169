package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the your-profile entry of the game list.
 */
@Subcomponent(modules = {SectionEntryYourProfileDxModule.class})
@PerFragment
public interface SectionEntryYourProfileDxComponent {
}
