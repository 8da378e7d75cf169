package com.meldelix.wwf3.mysterybox.ui;

/**
 * Which part of the mystery box flow MysteryBoxActivity opens on ("intent_claim_flow"): collecting
 * a box or opening one. Without it the box itself is shown.
 */
public enum ClaimFlow {
    OPEN,
    EXIT
}
