// Stand-in for Amazon Device Messaging's job-based message handler (no registry serves it): a job service that
// hands the message its job carries (the job's extras) to the callbacks a handler job implements.
package com.amazon.device.messaging;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class ADMMessageHandlerJobBase extends JobService {
    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistrationError(Context context, String error);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    public boolean onStartJob(JobParameters params) {
        onMessage(this, new Intent().putExtras(new Bundle(params.getExtras())));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
