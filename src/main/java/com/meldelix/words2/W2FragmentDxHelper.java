package com.meldelix.words2;

import com.meldelix.words2.creategame.ui.NewCreateFragment;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;

/**
 * Builds the object graphs of the words2 fragments from the application component.
 */
public class W2FragmentDxHelper {

  public W2CreateGameFragmentDxComponent provideCreateGameFragmentDxComponent(NewCreateFragment fragment) {
    return W2ComponentProvider.get().newCreateGameFragmentComponent(new W2CreateGameFragmentDxModule(fragment));
  }
}
