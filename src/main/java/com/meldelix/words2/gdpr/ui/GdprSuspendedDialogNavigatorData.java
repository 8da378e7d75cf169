package com.meldelix.words2.gdpr.ui;

/**
 * Data of the "account locked" dialog; it carries nothing, the dialog's texts are fixed.
 */
public abstract class GdprSuspendedDialogNavigatorData {

    public static GdprSuspendedDialogNavigatorData create() {
        return new GdprSuspendedDialogNavigatorData() {
        };
    }
}
