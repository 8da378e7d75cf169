package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for FriendsListDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class FriendsListDxComponentImpl implements com.meldelix.words2.ui.friendslist.FriendsListDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.ui.friendslist.FriendsListDxModule friendsListDxModule;

  public FriendsListDxComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.ui.friendslist.FriendsListDxModule friendsListDxModule, byte b) {
    this.parent = parent;
    this.friendsListDxModule = friendsListDxModule;
  }

  @Override
  public void inject(com.meldelix.words2.ui.friendslist.W2FriendsListFragment target) {

  }

}
