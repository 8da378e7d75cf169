package com.meldelix.words2.myprofile.ui;

import dagger.Module;

/**
 * The bindings of the your-profile entry of the game list's child graph.
 */
@Module
public class SectionEntryYourProfileDxModule {
}
