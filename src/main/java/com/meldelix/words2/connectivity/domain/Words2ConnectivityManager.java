/*
 * Tracks whether the device has a network connection and reports changes, after a one-second delay
 * on the main thread, to the event bus, to weakly held listeners and to Words2Callbacks. onReceive
 * reads the active network, falling back to CurrentDevice.hasActiveNetwork, and passes the result
 * to setConnectedState, which stores it and reschedules notifyRunnable. When notifyRunnable runs
 * it dispatches whatever value is stored at that moment and marks the state known, so listeners
 * added afterwards get an immediate callback. Every field access goes through the instance
 * monitor, and a CONNECTIVITY_REFRESH_REQUESTED event repeats the check.
 */
package com.meldelix.words2.connectivity.domain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.jni.Words2Callbacks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class Words2ConnectivityManager implements EventBus.IEventHandler {
    public interface ConnectionChangedListener {
        void onConnected();
        void onDisconnected();
    }

    /**
     * Weak references let a registered listener be garbage collected; cleared entries are dropped
     * by dispatchConnectivityChange and removeConnectivityListener.
     */
    private ArrayList<WeakReference<ConnectionChangedListener>> connectionListeners = new ArrayList<>();
    private Context                               appContext;
    private Handler                              handler = new Handler(Looper.getMainLooper());
    private EventBus                             eventBus;

    /**
     * connected may already hold a value that has not been dispatched yet; stateKnown becomes true
     * only after the first dispatch.
     */
    boolean connected;
    boolean stateKnown;
    /**
     * Once set, updatePosted is never cleared, so only the very first setConnectedState call posts
     * even when the value equals the default false.
     */
    private boolean updatePosted;

    @Inject
    public Words2ConnectivityManager(@Named("application_context") Context appContext, EventBus eventBus) {
        this.connected = false;
        this.stateKnown = false;
        this.updatePosted = false;

        this.appContext = appContext;
        this.eventBus = eventBus;

        // The initial check only schedules the first dispatch, so stateKnown stays false for about
        // one second after construction.
        onReceive(this.appContext);
        this.eventBus.registerEvent(Event.Type.CONNECTIVITY_REFRESH_REQUESTED, this);
    }

    private Runnable notifyRunnable = new Runnable() {
        @Override
        public final void run() {
            // The lock is taken on the outer instance because the runnable's own monitor is a
            // different object; connected is read at run time, so the latest stored value wins.
            synchronized (Words2ConnectivityManager.this) {
                dispatchConnectivityChange(connected);
                stateKnown = true;
            }
        }
    };

    public synchronized void onReceive(Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null system service is treated like having no active network info and falls through to
        // the CurrentDevice check.
        NetworkInfo network = manager != null ? AdjustNetworkBridge.connectivityManagerGetActiveNetworkInfo(manager) : null;
        
        if (network != null && network.getState() == NetworkInfo.State.CONNECTED) {
            setConnectedState(true);
        }
        else if (CurrentDevice.hasActiveNetwork(context)) {
            setConnectedState(true);
        }
        else {
            setConnectedState(false);
        }
    }

    public synchronized void addConnectivityListener(ConnectionChangedListener listener) {
        this.addConnectivityListener(listener, true);
    }

    public synchronized void addConnectivityListener(ConnectionChangedListener listener, boolean notifyIfKnown) {
        WeakReference<ConnectionChangedListener> weakListener = new WeakReference<>(listener);
        connectionListeners.add(weakListener);

        // Before the first dispatch no immediate callback is made; the listener is reached by that
        // first dispatch instead. A listener added twice is called twice per dispatch.
        if (notifyIfKnown && stateKnown) {
            if (isConnected()) {
                listener.onConnected();
            }
            else {
                listener.onDisconnected();
            }
        }
    }

    public synchronized void removeConnectivityListener(ConnectionChangedListener listenerToRemove) {
        Iterator<WeakReference<ConnectionChangedListener>> listiter = connectionListeners.iterator();

        while (listiter.hasNext()) {
            WeakReference<ConnectionChangedListener> ref = listiter.next();
            ConnectionChangedListener listener = ref.get();

            // This removes every entry that refers to listenerToRemove, including duplicates, and also every
            // entry whose referent has been collected.
            if (listener != null && listener != listenerToRemove) {
                continue;
            }

            listiter.remove();
        }
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    private synchronized void setConnectedState(boolean connected) {
        // An unchanged value returns without rescheduling, while a change cancels the pending
        // runnable and restarts the 1000 ms window. Example: true at 0 ms and false at 500 ms give
        // a single dispatch of false at about 1500 ms.
        if (updatePosted) {
            if (this.connected == connected) {
                return;
            }
        }

        this.connected = connected;
        handler.removeCallbacks(notifyRunnable);
        handler.postDelayed(notifyRunnable, 1000);
        updatePosted = true;
    }

    final synchronized void dispatchConnectivityChange(boolean connected) {

        if (connected) {
            eventBus.dispatchEvent(new Event(Event.Type.NETWORK_CONNECTED));
        }
        else {
            eventBus.dispatchEvent(new Event(Event.Type.NETWORK_DISCONNECTED));
        }
        
        // Live entries are shifted left by the number of cleared ones seen so far, then the tail
        // is cut. Example: size 4 with entry 1 cleared moves entries 2 and 3 to slots 1 and 2, and
        // subList(3, 4) is cleared.
        int numRemovedItems = 0;
        int size = connectionListeners.size();

        for (int i = 0; i < size; ++i) {
            WeakReference<ConnectionChangedListener> ref = connectionListeners.get(i);
            ConnectionChangedListener listener = ref.get();

            if (listener != null) {
                if (connected) {
                    listener.onConnected();
                }
                else {
                    listener.onDisconnected();
                }

                connectionListeners.set(i - numRemovedItems, ref);
            }
            else
                ++numRemovedItems;
        }

        connectionListeners.subList(size - numRemovedItems, size).clear();
        // Words2Callbacks is told only after the event bus and every live listener have been
        // notified.
        Words2Callbacks.onNetworkConnectivityChanged(connected);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Every other event type is ignored.
        if (event.getEventType() == Event.Type.CONNECTIVITY_REFRESH_REQUESTED) {
            onReceive(appContext);
        }
    }
}
