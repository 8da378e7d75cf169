/*
 * Generic row holder that passes the container and layout to its superclass and binds its
 * annotated view fields to itemView with ButterKnife in bind().
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

public class W3ViewHolder<T> extends ViewHolder<T>
{
    public W3ViewHolder(ViewGroup container, @LayoutRes int layoutId)
    {
        super(container, layoutId);
    }

    @Override
    protected void bind()
    {
        ButterKnife.bind(this, this.itemView);
    }
}
