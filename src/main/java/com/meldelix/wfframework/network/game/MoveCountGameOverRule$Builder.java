/*
 * Builder contract for MoveCountGameOverRule; moveCount and doNotCountSwaps take primitives, while
 * gameOverDelay takes a boxed Integer and so accepts null.
 */
package com.meldelix.wfframework.network.game;

public abstract class MoveCountGameOverRule$Builder{
        public abstract MoveCountGameOverRule$Builder moveCount(int moveCount);

        public abstract MoveCountGameOverRule$Builder doNotCountSwaps(boolean doNotCountSwaps);

        public abstract MoveCountGameOverRule$Builder gameOverDelay(Integer gameOverDelay);

        public abstract MoveCountGameOverRule build();
    }
