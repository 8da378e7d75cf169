/*
 * Stores the title and the two side values of one comparison row. The section classes fill it
 * through setValues, and ComparativeStatViewHolder reads it back through the getters on bind.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * Holds what ComparativeStatViewHolder reads on bind; the sections refill it when stats arrive.
 */
public class ComparativeStatPresenter extends RecyclerViewPresenter<Void> implements ComparativeStatViewHolder$Presenter {
    /**
     * Rows start as empty strings, so a row bound before setValues shows blank text rather than
     * null.
     */
    private String statTitle = "";
    private String leftValue = "";
    private String rightValue = "";

    public ComparativeStatPresenter() {
        super(ComparativeStatViewHolder.class);
    }

    /**
     * Replaces all three values together and only stores them. Nothing here redraws a row already
     * on screen.
     */
    public void setValues(String statTitle, String leftValue, String rightValue) {
        this.statTitle = statTitle;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    @Override
    public String getStatTitle() {
        return statTitle;
    }

    @Override
    public String getLeftValue() {
        return leftValue;
    }

    @Override
    public String getRightValue() {
        return rightValue;
    }
}
