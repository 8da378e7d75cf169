package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

/**
 * Base of the Words3 game list holders: inflates the layout and binds the views through the
 * game list ViewHolder.
 */
public abstract class W3ViewHolder<T> extends ViewHolder<T> {

    public W3ViewHolder(ViewGroup container, @LayoutRes int layoutId) {
        super(container, layoutId);
    }
}
