/*
 * Runs one runtime permission request for an activity and reports the outcome to a listener.
 * execute stores the request data, logs a pre-prompt view and either shows a two-button rationale
 * dialog or goes straight to the system request. Accepting the dialog leads to requestPermission.
 * Declining or cancelling it updates the stored request count and timestamp and reports a decline.
 * requestPermission registers on the event bus before asking the system. onEventDispatched then
 * matches the single-permission result, deregisters, logs yes or no and calls the listener on the
 * UI thread. Every callback reads the shared requestData, so a later execute replaces it for any
 * pending request.
 */
package com.meldelix.wwf3.permissions.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import javax.inject.Inject;

public class RequestPermissionNavigator extends BaseNavigator<PermissionRequestNavigatorData> implements EventBus.IEventHandler {

    /**
     * Set by execute only after its activity check passes; every dialog and bus callback reads the
     * current value rather than a captured copy.
     */
    PermissionRequestNavigatorData requestData;

    TaxonomyUseCase taxonomyUseCase;

    UpdatePermissionRequestedTimestampUseCase updateTimestampUseCase;

    /**
     * Holds this navigator as a handler only between requestPermission and a matching result.
     */
    private EventBus eventBus;

    /**
     * At most one of these is called per handled outcome, always through the UI thread helper, and
     * neither is called if the listener has been collected.
     */
    public interface Listener {
        void onPermissionGranted();
        void onPermissionDeclined();
    }

    @Inject
    public RequestPermissionNavigator(final Words2UXBaseActivity activity, final TaxonomyUseCase taxonomyUseCase, final UpdatePermissionRequestedTimestampUseCase updateTimestampUseCase, final EventBus eventBus) {
        super(activity);
        this.taxonomyUseCase = taxonomyUseCase;
        this.updateTimestampUseCase = updateTimestampUseCase;
        this.eventBus = eventBus;
    }

    /**
     * If the weak reference has been cleared, get() yields null and the decline goes unreported.
     */
    void notifyPermissionDeclined() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                Listener listener = requestData.listener().get();
                if (listener != null) {
                    listener.onPermissionDeclined();
                }
            }
        });
    }

    /**
     * Handles only a result for exactly one permission whose name matches the requested one,
     * ignoring case. Any other event, including a result for several permissions, leaves this
     * handler registered and still waiting.
     */
    @Override
    public void onEventDispatched(Event event) {
        if (event instanceof PermissionGrantResultEvent) {
            PermissionGrantResultEvent permissionEvent = (PermissionGrantResultEvent)event;
            String[] permissions = permissionEvent.getPermissions();
            if (permissions.length == 1 && requestData.permission().equalsIgnoreCase(permissions[0])) {
                // Deregisters before acting so later results for the same permission are not
                // handled again for this request.
                this.eventBus.deregisterHandler(this);
                // Only the first grant result is read; any value other than PERMISSION_GRANTED,
                // such as a denial, takes the decline branch.
                boolean permissionGranted = permissionEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    final PermissionRequestNavigatorData data = requestData;
                    // Logs the system prompt's answer as clicked yes, tagged with this request's
                    // taxonomy strings.
                    this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom(data.taxonomyKingdom())
                        .phylum(data.taxonomyPhylum())
                        .clazz("dial_contact_actual_prompt")
                        .family("clicked")
                        .value("yes")
                        .includeTimestamp(true)
                        .build());

                    // Same weak-reference null check as the decline path, so a collected listener
                    // is skipped.
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override
                        public void run() {
                            Listener listener = requestData.listener().get();
                            if (listener != null) {
                                listener.onPermissionGranted();
                            }
                        }
                    });
                } else {
                    final PermissionRequestNavigatorData data = requestData;
                    this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom(data.taxonomyKingdom())
                        .phylum(data.taxonomyPhylum())
                        .clazz("dial_contact_actual_prompt")
                        .family("clicked")
                        .value("no")
                        .includeTimestamp(true)
                        .build());

                    // Unlike declining the pre-prompt, a system denial does not run the
                    // request-count and timestamp update.
                    notifyPermissionDeclined();
                }
            }
        }
    }

    final void requestPermission(final Activity activity) {
        // Registration comes first so the handler is already on the bus when the system's answer
        // is published.
        eventBus.registerEvent(Event.Type.PERMISSION_GRANT_RESULT, this);

        // Asks for the single permission with request code 1; the answer is matched in
        // onEventDispatched by permission name, not by this code.
        ActivityCompat.requestPermissions(activity, new String[] { requestData.permission() }, 1);
    }

    @Override
    public void execute(PermissionRequestNavigatorData data) {
        final Activity activity = getActivity();
        // A missing or finishing activity ends the call silently: requestData is not replaced,
        // nothing is logged and the listener is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        requestData = data;

        // Logged as a pre-prompt view even on the path where no pre-prompt is shown.
        this.taxonomyUseCase.execute(Words2ZTrackEvent.builder()
            .counter("flows")
            .kingdom(data.taxonomyKingdom())
            .phylum(data.taxonomyPhylum())
            .clazz("dial_contact_pre_prompt")
            .family("viewed")
            .includeTimestamp(true)
            .build());

        // Show a pre-prompt if needed and allowed
        if (data.checkForPrePrompt() && ActivityCompat.shouldShowRequestPermissionRationale(activity, data.permission())) {
            // accepted true logs the pre-prompt yes, logs the system prompt as viewed, then opens
            // the system request; false is handled as a decline.
            final TwoButtonDialogPresenter presenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
                @Override
                public void onComplete(Boolean accepted) {
                    if (accepted) {
                        // requestData is read again here, so the events carry whatever request is
                        // current when the dialog is answered.
                        PermissionRequestNavigatorData data = requestData;
                        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(data.taxonomyKingdom())
                            .phylum(data.taxonomyPhylum())
                            .clazz("dial_contact_pre_prompt")
                            .family("clicked")
                            .value("yes")
                            .includeTimestamp(true)
                            .build());

                        PermissionRequestNavigatorData data2 = requestData;
                        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(data2.taxonomyKingdom())
                            .phylum(data2.taxonomyPhylum())
                            .clazz("dial_contact_actual_prompt")
                            .family("viewed")
                            .includeTimestamp(true)
                            .build());

                        // Uses the activity captured when execute ran, not a fresh getActivity()
                        // result.
                        requestPermission(activity);
                    } else {
                        PermissionRequestNavigatorData data = requestData;
                        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(data.taxonomyKingdom())
                            .phylum(data.taxonomyPhylum())
                            .clazz("dial_contact_pre_prompt")
                            .family("clicked")
                            .value("no")
                            .includeTimestamp(true)
                            .build());

                        // Declining the pre-prompt counts as a request: the count and timestamp
                        // update is started before the listener hears of the decline.
                        updateTimestampUseCase.execute(requestData.permission());
                        notifyPermissionDeclined();
                    }
                }
            });

            // Consider cancel as declining the permission
            presenter.setCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialogInterface) {
                    PermissionRequestNavigatorData data = requestData;
                    taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom(data.taxonomyKingdom())
                        .phylum(data.taxonomyPhylum())
                        .clazz("dial_contact_pre_prompt")
                        .family("clicked")
                        .value("no")
                        .includeTimestamp(true)
                        .build());
                    updateTimestampUseCase.execute(requestData.permission());
                    notifyPermissionDeclined();
                }
            });

            // Title and message come from the resource ids in the request data; the two button
            // labels are the same for every request.
            presenter.setTitle(
                activity.getString(requestData.permissionDialogTitle()),
                activity.getString(requestData.permissionDialogMessage()),
                activity.getString(R.string.permission_request_dialog_positive_button),
                activity.getString(R.string.permission_request_dialog_negative_button)
            );
            presenter.show(activity);

            // Returns so the system request waits for the dialog's answer instead of running now.
            return;
        }

        // Reached when pre-prompts are disabled or the system reports no rationale is needed; the
        // system-prompt view event is not logged on this path.
        requestPermission(activity);
    }
}
