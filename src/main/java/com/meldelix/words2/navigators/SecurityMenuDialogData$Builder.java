/*
 * Abstract fluent builder for SecurityMenuDialogData. Every setter returns the builder, so the
 * opponent id and name, title, chat origin, result callback and the clear, report and block flags
 * can be chained before build.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback;
import java.lang.ref.WeakReference;

/**
 * Builder of SecurityMenuDialogData: set each property, then build.
 */
public abstract class SecurityMenuDialogData$Builder {
    public abstract SecurityMenuDialogData$Builder opponentId(long value);

    public abstract SecurityMenuDialogData$Builder opponentName(String value);

    public abstract SecurityMenuDialogData$Builder titleText(String value);

    /**
     * The callback is held only through a WeakReference, so when the result arrives the reference
     * may already be cleared if its receiver was collected.
     */
    public abstract SecurityMenuDialogData$Builder callback(WeakReference<SecurityMenuDialogResultCallback> value);

    public abstract SecurityMenuDialogData$Builder fromChat(boolean value);

    public abstract SecurityMenuDialogData$Builder showClearConversation(boolean value);

    public abstract SecurityMenuDialogData$Builder disableClearConversation(boolean value);

    public abstract SecurityMenuDialogData$Builder disableReportUser(boolean value);

    public abstract SecurityMenuDialogData$Builder disableBlockUser(boolean value);

    public abstract SecurityMenuDialogData build();
}
