package com.meldelix.words2.game.domain;

/**
 * Why a game ended, as the game over screens and tracking tell it.
 */
public enum GameOverReason
{
    d,
    h,
    g,
    c,
    a,
    b,
    e,
    f,
    WON_USER,
    WON_OPPONENT,
    DRAW,
    RESIGNED_USER,
    RESIGNED_OPPONENT,
    DECLINED_USER,
    DECLINED_OPPONENT,
    OUT_OF_SYNC
}
