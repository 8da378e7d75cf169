/*
 * Reports each of two permissions the app lacks. On construction it checks the contacts-reading
 * and phone-state permissions against the application context and sends an "off" status count to
 * the tracking manager for each missing one. Because of the singleton scope, this check runs once
 * per component that holds the instance.
 */
package com.meldelix.wwf3.permissions.domain;

import android.Manifest;
import android.app.Application;

import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.common.utils.PermissionsUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionsManager {

    private Application application;

    private ZTrackManager trackManager;

    @Inject
    public PermissionsManager(final Application application, final ZTrackManager trackManager) {
        this.application = application;
        this.trackManager = trackManager;

        reportIfNotGranted(Manifest.permission.READ_CONTACTS);
        reportIfNotGranted(Manifest.permission.READ_PHONE_STATE);
    }

    private void reportIfNotGranted(final String permission) {
        if (!PermissionsUtils.hasPermission(this.application, permission)) {
            // Only the permission name and "off" are filled in; the other slots are null.
            this.trackManager.ztCount("status", permission, null, null, null, "off", null, null, true);
        }
    }
}
