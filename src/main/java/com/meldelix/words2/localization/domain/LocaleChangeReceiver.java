/*
 * Turns every broadcast this receiver gets into a LOCALE_CHANGED event on the shared EventBus. The
 * intent's action and extras are never read, so which broadcasts arrive depends only on how the
 * receiver is registered.
 */
package com.meldelix.words2.localization.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;

public class LocaleChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {      
        // send an event
        EventBus.getInstance().dispatchEvent(new Event(Type.LOCALE_CHANGED));
    }
}
