/*
 * Dialog base whose back press runs the normal Dialog back handling and then broadcasts a
 * BACK_PRESSED event on the shared EventBus.
 */
package com.meldelix.words2.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;

@Deprecated
public class BaseLocalizationGridDialog extends Dialog
{
    public BaseLocalizationGridDialog(Context theActivity)
    {
        super(theActivity);
    }

    @Override
    public void onBackPressed()
    {
        // Runs before the dispatch, so listeners hear the event only after the dialog itself has
        // handled the press.
        super.onBackPressed();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.BACK_PRESSED));
    }
}
