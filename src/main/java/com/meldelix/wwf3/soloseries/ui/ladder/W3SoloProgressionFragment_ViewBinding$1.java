/*
 * Click listener that the view binding attaches to the coin count text; doClick forwards each
 * accepted click to the fragment's onCoinCountClicked. As a DebouncingOnClickListener, it drops
 * clicks that arrive in rapid succession.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3SoloProgressionFragment_ViewBinding$1 extends DebouncingOnClickListener
{
    final W3SoloProgressionFragment_ViewBinding binding;
    final W3SoloProgressionFragment fragment;

    W3SoloProgressionFragment_ViewBinding$1(W3SoloProgressionFragment_ViewBinding binding, W3SoloProgressionFragment fragment)
    {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view)
    {
        fragment.onCoinCountClicked();
    }
}
