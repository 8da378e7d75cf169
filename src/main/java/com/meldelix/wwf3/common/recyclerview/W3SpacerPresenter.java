/*
 * Describes a spacer row for W3SpacerViewHolder: its position relative to neighbouring content,
 * which decides the glows, and whether the spacer background shows. The holder reads both values
 * through its Presenter interface on each bind.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;

public class W3SpacerPresenter extends RecyclerViewPresenter<Void> implements BaseSpacerPresenter, W3SpacerViewHolder.Presenter
{
    private SpacerPosition configuration;
    private boolean backgroundVisible;
    private boolean visible;

    /**
     * This constructor leaves backgroundVisible false, so the holder hides the spacer background.
     */
    public W3SpacerPresenter(SpacerPosition configuration, boolean spacerVisible)
    {
        super(W3SpacerViewHolder.class);
        this.configuration = configuration;
        this.visible = spacerVisible;
    }

    public W3SpacerPresenter(SpacerPosition configuration, boolean spacerVisible, boolean backgroundVisible)
    {
        super(W3SpacerViewHolder.class);
        this.configuration = configuration;
        this.visible = spacerVisible;
        this.backgroundVisible = backgroundVisible;
    }

    @Override
    public SpacerPosition getConfiguration()
    {
        return configuration;
    }

    @Override
    public boolean isBackgroundVisible()
    {
        return backgroundVisible;
    }
}
