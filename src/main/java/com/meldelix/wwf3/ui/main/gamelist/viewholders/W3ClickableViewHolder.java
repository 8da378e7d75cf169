/*
 * Base view holder for game-list cells whose whole container can be tapped; subclasses supply the
 * layout and decide what a tap does.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words3.R;

public abstract class W3ClickableViewHolder<T> extends W3ViewHolder<T> {
    /**
     * Every subclass layout must contain this view id, because the binding looks it up as a
     * required view.
     */
    @BindView(R.id.cell_click_viewgroup)
    protected ViewGroup mBaseContainer;

    public W3ClickableViewHolder(@NonNull ViewGroup container, @LayoutRes int layoutId) {
        super(container, layoutId);
    }

    /**
     * The generated binding routes clicks on the container to this method.
     */
    @OnClick(R.id.cell_click_viewgroup)
    public abstract void onContainerClicked();
}
