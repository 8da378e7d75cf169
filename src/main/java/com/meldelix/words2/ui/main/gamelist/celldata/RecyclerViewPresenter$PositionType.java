package com.meldelix.words2.ui.main.gamelist.celldata;

/**
     * Represents where in the stack of cells this one is.
     */
    public enum RecyclerViewPresenter$PositionType {
        /**
         * A presenter's position type stays null, not Unknown, until setPositionType is called.
         */
        Unknown, Top, Middle, Bottom, Standalone;

        /** The same position as Bottom, under the name the newer game list sections use. */
        public static final RecyclerViewPresenter$PositionType BOTTOM = Bottom;
    }
