/*
 * Presenter for the loading dialog. It is built by injection with its view, dialog manager, event
 * bus and leak monitor, adds nothing beyond construction, and passes null as the base presenter's
 * last argument.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;

public class LoadingDialogPresenter extends BaseDialogPresenter<LoadingDialogView, Void> {

    @Inject
    LoadingDialogPresenter(LoadingDialogView view,
                           DialogMvpManager dialogMvpManager,
                           EventBus eventBus,
                           MemoryLeakMonitor memoryLeakMonitor) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
    }
}
