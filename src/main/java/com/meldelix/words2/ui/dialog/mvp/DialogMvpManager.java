package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A manager to maintain MVP presenters for alerts and dialogs.  Dialogs, alerts, and menus
 * will be launched by a presenter calling .show and will be tracked here.  They will be tracked
 * in a stack.
 */
public class DialogMvpManager implements EventBus.IEventHandler
{
    /**
     * The head is the most recently shown presenter. Package access lets DialogMvpPresenter push
     * onto it directly.
     */
    Deque<DialogPresenter> presenterStack;

    private static DialogMvpManager instance;

    /**
     * Created lazily once. It registers itself on the event bus at creation.
     */
    public static DialogMvpManager getInstance() {
        if (instance == null) {
            synchronized (DialogMvpManager.class) {
                if (instance == null) {
                    instance = new DialogMvpManager();
                }
            }
        }
        return instance;
    }

    private DialogMvpManager()
    {
        this.presenterStack = new ArrayDeque<>();
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.DIALOG_DISMISSED}, this);
    }

    @UiThread
    public void closeActiveDialogs()
    {
        // removePresenter always removes the current head, so the loop ends and each presenter's
        // dialog views are closed.
        while (!presenterStack.isEmpty()) {
            removePresenter(presenterStack.peek());
        }
    }

    @UiThread
    public void cleanup()
    {
        if (presenterStack.isEmpty()) {
            return;
        }

        // Only the top presenter's activity is checked. If it is gone, is not the current
        // activity, or is finishing, the whole stack is closed.
        Activity parentActivity = presenterStack.peek().getActivity();

        if (parentActivity == null ||
                parentActivity != Words2Application.getInstance().getCurrentActivity() ||
                parentActivity.isFinishing()) {

            // An exception from one close is reported and the remaining presenters are still
            // closed. The stack is then cleared.
            for (DialogPresenter dialogPresenter: presenterStack) {
                try {
                    dialogPresenter.close();
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
            presenterStack.clear();
        }
    }

    @UiThread
    final boolean removePresenter(@NonNull DialogPresenter presenter)
    {
        // Matching is by identity. An absent presenter returns false and its views are left
        // untouched.
        for (DialogPresenter presenterInStack: presenterStack) {
            if (presenter == presenterInStack) {
                presenterStack.remove(presenter);
                presenter.closeAllDialogViews();
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a dialog presenter on top of the stack, as DialogMvpPresenter.show does: stale
     * presenters are closed first, then this one becomes the head and is made visible.
     */
    @UiThread
    public boolean showDialog(@NonNull DialogPresenter presenter)
    {
        cleanup();
        presenterStack.push(presenter);
        presenter.makeVisible();
        return true;
    }

    /**
     * Takes a dialog presenter off the stack and closes its views; false if it was not shown.
     */
    @UiThread
    public boolean closeDialog(@NonNull DialogPresenter presenter)
    {
        return removePresenter(presenter);
    }

    @Override
    public void onEventDispatched(Event event)
    {
        if (event == null) {
            return;
        }

        switch (event.getEventType()) {
            //Place event bus actions here
        }
    }

    /**
     * True while a dialog shown through this manager is on screen.
     */
    public boolean isShowingPopup()
    {
        return !presenterStack.isEmpty();
    }
}
