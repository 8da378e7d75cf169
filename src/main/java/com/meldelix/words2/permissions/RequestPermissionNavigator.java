/*
 * Runs one runtime-permission request for the current activity and records each step as a taxonomy
 * tracking event. execute stores the request data, then either shows a two-button rationale dialog
 * first or goes straight to the system prompt. requestPermission subscribes this object to the
 * event bus before asking the system, and onEventDispatched matches the result against the stored
 * permission. Then it unsubscribes and either posts a granted runnable or dismisses the navigator.
 * All callbacks read the shared requestData field, so a new execute replaces the permission that
 * later results are matched against.
 */
package com.meldelix.words2.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RequestPermissionNavigator extends BaseNavigator<PermissionRequestNavigatorData> implements EventBus.IEventHandler {
    /**
     * Set on every execute that passes the activity check; read later by the dialog callbacks and
     * by onEventDispatched, and null before the first such call.
     */
    PermissionRequestNavigatorData requestData;
    TaxonomyUseCase taxonomyUseCase;
    UpdatePermissionRequestedTimestampUseCase updateTimestampUseCase;
    private EventBus eventBus;

    @Inject
    public RequestPermissionNavigator(Words2UXBaseActivity activity,
                                      TaxonomyUseCase taxonomyUseCase,
                                      UpdatePermissionRequestedTimestampUseCase updateTimestampUseCase,
                                      EventBus eventBus) {
        super(activity);
        this.taxonomyUseCase = taxonomyUseCase;
        this.updateTimestampUseCase = updateTimestampUseCase;
        this.eventBus = eventBus;
    }

    /**
     * Callbacks are carried weakly in PermissionRequestNavigatorData rather than held by this
     * navigator.
     */
    public interface Listener{
        void onPermissionGranted(String permission);
        void onPermissionDenied(String permission);
    }

    @Override
    public void execute(PermissionRequestNavigatorData data) {
        final Activity activity = getActivity();

        // With no live activity nothing is tracked or requested, and requestData keeps whatever
        // the previous call stored.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        requestData = data;

        // The pre-prompt "viewed" event is logged before the branch, so it is recorded even when
        // the rationale dialog is skipped.
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(requestData.taxonomyKingdom())
                .phylum(requestData.taxonomyPhylum())
                .clazz("dial_contact_pre_prompt")
                .family("viewed")
                .includeTimestamp(true)
                .build());

        // The platform returns true after an earlier denial without "don't ask again"; a first
        // request or a permanent denial takes the else branch and goes straight to the system
        // prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, data.permission())) {
            TwoButtonDialogPresenter presenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {

                    // A true result counts as "yes": it logs the click and the system prompt's
                    // view, then requests the permission; any other answer follows the "no" path.
                    if (result) {
                        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(requestData.taxonomyKingdom())
                            .phylum(requestData.taxonomyPhylum())
                            .clazz("dial_contact_pre_prompt")
                            .family("clicked")
                            .value("yes")
                            .includeTimestamp(true)
                            .build());

                        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(requestData.taxonomyKingdom())
                            .phylum(requestData.taxonomyPhylum())
                            .clazz("dial_contact_actual_prompt")
                            .family("viewed")
                            .includeTimestamp(true)
                            .build());

                        requestPermission(activity);
                    } else {
                        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(requestData.taxonomyKingdom())
                            .phylum(requestData.taxonomyPhylum())
                            .clazz("dial_contact_pre_prompt")
                            .family("clicked")
                            .value("no")
                            .includeTimestamp(true)
                            .build());

                        // Declining stores a fresh request timestamp for this permission and
                        // dismisses without ever showing the system prompt.
                        updateTimestampUseCase.execute(requestData.permission());
                        dismissOnUiThread();
                    }
                }
            });

            // Cancelling the dialog, for example with back, is treated exactly like the negative
            // answer: tracked as "no", timestamp updated, navigator dismissed.
            presenter.setCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {

                    taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(requestData.taxonomyKingdom())
                            .phylum(requestData.taxonomyPhylum())
                            .clazz("dial_contact_pre_prompt")
                            .family("clicked")
                            .value("no")
                            .includeTimestamp(true)
                            .build());

                    updateTimestampUseCase.execute(requestData.permission());
                    dismissOnUiThread();
                }
            });

            // Title and message come from the per-request resource ids; the two button labels are
            // shared app strings.
            presenter.setTitle(
                activity.getString(requestData.permissionDialogTitle()),
                activity.getString(requestData.permissionDialogMessage()),
                activity.getString(R.string.permission_request_dialog_negative_button),
                activity.getString(R.string.permission_request_dialog_positive_button));

            presenter.show(activity);
        } else {
            // Without a rationale, tracking jumps directly to the system prompt being viewed.
            taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(requestData.taxonomyKingdom())
                .phylum(requestData.taxonomyPhylum())
                .clazz("dial_contact_actual_prompt")
                .family("viewed")
                .includeTimestamp(true)
                .build());

            requestPermission(activity);
        }
    }

    /**
     * Used by the negative, cancel, denied and interrupted paths; the dismissal runs through
     * UIUtils' UI-thread runner wrapped in a DismissNavigatorRunnable.
     */
    final void dismissOnUiThread() {
        UIUtils.runOnUIThreadImmediate(new DismissNavigatorRunnable(this));
    }

    /**
     * Registering before requestPermissions means the handler is in place before any result can be
     * dispatched. Exactly one permission is requested, with request code 1, which the length == 1
     * check in onEventDispatched relies on.
     */
    final void requestPermission(Activity activity) {
        eventBus.registerEvent(Event.Type.PERMISSION_GRANT_RESULT, this);
        ActivityCompat.requestPermissions(activity, new String[]{requestData.permission()}, 1);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Other event types are ignored. Results for a different permission or for several
        // permissions leave the handler registered, so it keeps waiting for its own result.
        if (event instanceof PermissionGrantResultEvent) {
            final PermissionGrantResultEvent permissionEvent = (PermissionGrantResultEvent) event;
            final String[] permissions = permissionEvent.getPermissions();

            if (permissions.length == 1 && requestData.permission().equalsIgnoreCase(permissions[0])) {
                eventBus.deregisterHandler(this);

                // With a single requested permission, its grant result sits at index 0.
                final boolean gotPermission = (permissionEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED);

                if (gotPermission) {

                    taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(requestData.taxonomyKingdom())
                            .phylum(requestData.taxonomyPhylum())
                            .clazz("dial_contact_actual_prompt")
                            .family("clicked")
                            .value("yes")
                            .includeTimestamp(true)
                            .build());

                    // The granted path posts PermissionGrantedRunnable instead of calling
                    // dismissOnUiThread here.
                    UIUtils.runOnUIThreadImmediate(new PermissionGrantedRunnable(this));
                } else {
                    taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                            .counter("flows")
                            .kingdom(requestData.taxonomyKingdom())
                            .phylum(requestData.taxonomyPhylum())
                            .clazz("dial_contact_actual_prompt")
                            .family("clicked")
                            .value("no")
                            .includeTimestamp(true)
                            .build());

                    dismissOnUiThread();
                }
            } else if (permissions.length == 0) {
                // An interrupted request delivers empty arrays and is treated as a cancellation.
                eventBus.deregisterHandler(this);
                // Unlike a denial, this path logs no "clicked" event and updates no timestamp.
                dismissOnUiThread();
            }
        }
    }
}
