package com.meldelix.words2.creategame.ui;

/**
 * The create-game fragment's subcomponent; each app's graph extends it with the fragment it injects.
 */
public interface CreateGameFragmentDxComponent {
}
