/*
 * Configures a security menu dialog for one opponent, with flags that show or disable individual
 * actions. builder() returns the SecurityMenuDialogDataBuilderImpl implementation.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback;
import com.meldelix.wwf2.free.SecurityMenuDialogDataBuilderImpl;

import java.lang.ref.WeakReference;

public abstract class SecurityMenuDialogData {
    public static SecurityMenuDialogData$Builder builder() {
        return new SecurityMenuDialogDataBuilderImpl();
    }

    public abstract long opponentId();
    public abstract String opponentName();
    public abstract String titleText();
    /**
     * The callback is optional and held through a WeakReference, so it does not keep its target
     * alive. Readers must handle both a null reference and one whose target has been cleared.
     */
    @Nullable public abstract WeakReference<SecurityMenuDialogResultCallback> callback();
    public abstract boolean fromChat();
    public abstract boolean showClearConversation();
    public abstract boolean disableClearConversation();
    public abstract boolean disableReportUser();
    public abstract boolean disableBlockUser();
}
