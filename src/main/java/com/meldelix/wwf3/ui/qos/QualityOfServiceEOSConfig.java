/*
 * Holds the text and on/off flag for the TVT unavailable dialog, read through EOSManager from the
 * optimization "wwf3_quality_of_service". When the remote title or body is empty, it falls back to
 * app string resources. The constructor loads the three variables once and registers on the
 * EventBus for EOS_ASSIGN_SUCCEEDED. Each such event re-reads all three, so later getter calls
 * return the latest assignment. The class is annotated @Singleton for its component.
 */
package com.meldelix.wwf3.ui.qos;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words3.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QualityOfServiceEOSConfig implements IEventHandler
{
    private boolean showTVTUnavailableDialog;
    private String tvtUnavailableDialogTitle;
    private String tvtUnavailableDialogBody;

    private final EOSManager eosManager;
    private final Context context;

    @Inject
    public QualityOfServiceEOSConfig(EOSManager eosManager,
                                     Words2Application context,
                                     EventBus eventBus)
    {
        this.eosManager = eosManager;
        this.context = context;

        // Loading before registering means the getters return values at once, even if no
        // assignment event ever arrives.
        loadOptimizationVariables();

        eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    private void loadOptimizationVariables()
    {
        Optimization optimization = this.eosManager.getOptimization("wwf3_quality_of_service");
        // The defaults are a hidden dialog with an empty title and body; empty strings make the
        // getters below fall back to resources.
        this.showTVTUnavailableDialog = EOSManager.getOptimizationVariable(optimization, "tvt_show_unavailable_dialog", false);
        this.tvtUnavailableDialogTitle = EOSManager.getOptimizationVariable(optimization, "tvt_unavailable_dialog_title", "");
        this.tvtUnavailableDialogBody = EOSManager.getOptimizationVariable(optimization, "tvt_unavailable_dialog_description", "");
    }

    public boolean shouldShowTVTUnavailableDialog()
    {
        return this.showTVTUnavailableDialog;
    }

    public String getTVTUnavailableDialogTitle()
    {
        // TextUtils.isEmpty treats both null and "" as empty. Example: a remote title of "" yields
        // R.string.coop_dialog_error_header, while a remote title of "Oops" is returned as is.
        return TextUtils.isEmpty(this.tvtUnavailableDialogTitle) ?
                this.context.getString(R.string.coop_dialog_error_header) :
                this.tvtUnavailableDialogTitle;
    }

    public String getTVTUnavailableDialogBody()
    {
        return TextUtils.isEmpty(this.tvtUnavailableDialogBody) ?
                this.context.getString(R.string.coop_dialog_error_body) :
                this.tvtUnavailableDialogBody;
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // Only EOS_ASSIGN_SUCCEEDED is handled; any other event type falls through with no effect.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                loadOptimizationVariables();
                break;
        }
    }
}
