package com.meldelix.wwf3.common.recyclerview;

/**
 * Base of the presenter interfaces of the wwf3 view holders; it asks for nothing beyond what each
 * view holder's own Presenter declares.
 */
public interface W3ViewHolderPresenter {
}
