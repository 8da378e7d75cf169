package com.meldelix.words2.badge.ui;

/**
 * Badge case presenter name that the badge case screens log under.
 */
public class W2BadgeCaseFragmentPresenter {
}
