/*
 * Keeps, for each event type, a list of weakly held handlers and delivers dispatched events to
 * them on one background looper thread. Registration and removal lock the shared table. Along the
 * way they drop handlers that have been garbage collected. Deregistration also removes a type
 * whose list ends up empty. Dispatch posts a task that prunes and copies the list under the lock,
 * then calls each live handler outside it. A handler's own register or deregister calls therefore
 * never change the list being walked. Handlers registered with arguments get those arguments back
 * on delivery.
 */
package com.meldelix.toybox.EventBus;

import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.wwf2.free.HandlerRegistration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class EventBus
{
  private static final String threadName = EventBus.class.getSimpleName();
  private static final String className = EventBus.class.getSimpleName();

  private Handler handler = null;
  private HandlerThread handlerThread = null;

  /**
   * Every read and write of this map, and of the lists it holds, happens inside a synchronized
   * block on the map itself.
   */
  Hashtable<Event.Type, HandlerList>  listenersByType = null;

  /**
   * Hands back whatever bus the application's component provides rather than building one here.
   */
  public static EventBus getInstance()
  {
    return BaseApplication.getInstance().getWords2DxComponent().provideEventBus();
  }

  public EventBus()
  {
    // Create a new instance of the Hashtable class
    listenersByType = new Hashtable<Event.Type, HandlerList>();

    // Spawn a new worker thread for handling events
    handlerThread = new HandlerThread(threadName);
    // The thread must be started before getLooper, which returns null for an unstarted thread.
    // Binding the Handler to that looper makes posted dispatches run one at a time, in posting
    // order.
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
  }

  /**
   * Returns false for a null handler, or if the same handler instance is already listed for this
   * type. Only a weak reference is kept, so the caller must keep the handler reachable or it is
   * silently pruned. A null type makes the Hashtable throw NullPointerException.
   */
  public boolean registerEvent(Event.Type type, IEventHandler eventHandler)
  {
    if (listenersByType == null || eventHandler == null) {
      return false;
    }
    synchronized (listenersByType) {
      HandlerList currentHandlersList = listenersByType.get(type);
      if (currentHandlersList == null) {
        currentHandlersList = new HandlerList();
        listenersByType.put(type, currentHandlersList);
      }

      for (Iterator<HandlerRegistration> iterator = currentHandlersList.iterator();
           iterator.hasNext(); ) {
        IEventHandler handler;
        if (iterator.hasNext()) {
          handler = iterator.next().handlerRef.get();
        } else {
          handler = null;
        }
        // The referent was collected, so the registration is dead and is removed while the lock is
        // held.
        if (handler == null) {
          // dead pool
          iterator.remove();
          continue;
        }
        if (handler == eventHandler) {
          return false;
        }
      }

      // Args are null here, so dispatch calls onEventDispatched even if the handler also
      // implements the args interface.
      return currentHandlersList.add(new HandlerRegistration(this, new WeakReference<IEventHandler>(eventHandler), null));
    }
  }

  /**
   * Calling this with no trailing arguments stores an empty array rather than null. Dispatch then
   * calls onEventDispatchedWithArgs with a zero-length array.
   */
  public boolean registerEventWithArgs(Event.Type type, IEventHandlerWithArgs eventHandler, Object... args)
  {
    if (listenersByType == null || eventHandler == null) {
      return false;
    }

    synchronized (listenersByType) {
      HandlerList currentHandlersList = listenersByType.get(type);
      if (currentHandlersList == null) {
        currentHandlersList = new HandlerList();
        listenersByType.put(type, currentHandlersList);
      }

      for (Iterator<HandlerRegistration> iterator = currentHandlersList.iterator();
           iterator.hasNext(); ) {
        IEventHandler handler;
        if (iterator.hasNext()) {
          handler = iterator.next().handlerRef.get();
        } else {
          handler = null;
        }
        if (handler == null) {
          // dead pool
          iterator.remove();
          continue;
        }
        if (handler == eventHandler) {
          return false;
        }
      }

      // If the handler is already registered for this type, the call returns false before this
      // line, and the stored args stay as they were.
      return currentHandlersList.add(new HandlerRegistration(this, new WeakReference<IEventHandler>(eventHandler), args));
    }
  }

  /**
   * Tries every type even after one fails and returns true only if each succeeded. For example,
   * with types {A, B} and the handler already on A, it still registers B but returns false. An
   * empty array returns true.
   */
  public boolean registerEvent(Event.Type[] types, IEventHandler eventHandler)
  {
    boolean success = false;
    if (listenersByType != null && eventHandler != null) {
      success = true;
      for (int i = 0; i < types.length; i++) {
        if (!registerEvent(types[i], eventHandler)) {
          success = false;
        }
      }
    }

    return success;
  }

  public boolean registerEventWithArgs(Event.Type[] types, IEventHandlerWithArgs eventHandler, Object... args)
  {
    boolean success = false;
    if (listenersByType != null && eventHandler != null) {
      success = true;
      for (int i = 0; i < types.length; i++) {
        if (!registerEventWithArgs(types[i], eventHandler, args)) {
          success = false;
        }
      }
    }

    return success;
  }

  /**
   * Stops at the first match, so dead entries after it stay until a later pass.
   */
  public void deregisterEvent(Event.Type type, IEventHandler eventHandler)
  {
    if (listenersByType == null || eventHandler == null) {
      return;
    }

    synchronized (listenersByType) {
      HandlerList currentHandlersList = listenersByType.get(type);
      if (currentHandlersList == null) {
        return;
      }

      for (Iterator<HandlerRegistration> iterator = currentHandlersList.iterator();
           iterator.hasNext(); ) {
        IEventHandler handler;
        if (iterator.hasNext()) {
          handler = iterator.next().handlerRef.get();
        } else {
          handler = null;
        }
        if (handler == null) {
          // dead pool
          iterator.remove();
          continue;
        }
        if (handler == eventHandler) {
          iterator.remove();
          break;
        }
      }

      // Dropping the empty list lets dispatch for this type return early at the lookup.
      if (currentHandlersList.size() == 0) {
        listenersByType.remove(type);
      }
    }
  }

  /**
   * Unlike deregisterEvent, this visits every type and every entry, removing this handler and any
   * dead references wherever they appear.
   */
  public void deregisterHandler(IEventHandler eventHandler)
  {
    if (listenersByType == null || eventHandler == null || listenersByType == null) {
      return;
    }

    synchronized (listenersByType) {
      Enumeration<Event.Type> eventKeys = listenersByType.keys();
      while (eventKeys.hasMoreElements()) {
        Event.Type type = eventKeys.nextElement();
        HandlerList currentHandlersList = listenersByType.get(type);
        if (currentHandlersList == null) {
          listenersByType.remove(type);
          continue;
        }

        for (Iterator<HandlerRegistration> iterator = currentHandlersList.iterator();
             iterator.hasNext(); ) {
          IEventHandler handler;
          if (iterator.hasNext()) {
            handler = iterator.next().handlerRef.get();
          } else {
            handler = null;
          }
          if (handler == null || handler == eventHandler) {
            // dead pool or the handler being removed
            iterator.remove();
          }
        }

        if (currentHandlersList.size() == 0) {
          listenersByType.remove(type);
        }
      }
    }
  }

  /**
   * @param event Dispatched asynchronously on the handler thread to all the registered handlers;
   *              dead weak references are removed along the way.
   */
  public void dispatchEvent(final Event event)
  {
    // The null check happens before posting, so a null event never reaches the thread. The caller
    // returns at once, without waiting for delivery.
    if (event == null) {
      return;
    }

    handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (listenersByType == null || event == null) {
          return;
        }

        HandlerList handlers;
        synchronized (listenersByType) {
          // The event type is read when the task runs on the handler thread, not when
          // dispatchEvent is called.
          HandlerList currentHandlersList = listenersByType.get(event.getEventType());
          if (currentHandlersList == null) {
            return; //there's nobody there listening to this event
          }

          for (Iterator<HandlerRegistration> iterator = currentHandlersList.iterator();
               iterator.hasNext(); ) {
            IEventHandler handler;
            if (iterator.hasNext()) {
              handler = iterator.next().handlerRef.get();
            } else {
              handler = null;
            }
            if (handler == null) {
              // dead pool
              iterator.remove();
            }
          }

          // Make a shallow copy of the handlers (copies the WeakReferences only) so they can be
          // dispatched to outside the lock. If clone() throws an AssertionError, report it and give up.
          try {
            // ArrayList.clone copies only the list, so the copy shares the same
            // HandlerRegistration objects and their weak references.
            handlers = (HandlerList)currentHandlersList.clone();
          } catch (AssertionError ae) {
            BaseApplication.getInstance().caughtException(ae);
            return;
          }
        }

        for (Iterator<HandlerRegistration> iterator = handlers.iterator();
             iterator.hasNext(); ) {
          // Removals from here on affect only the copy, never the registered list.
          HandlerRegistration pair = iterator.next();
          if (pair == null) {
            iterator.remove();
            continue;
          }

          IEventHandler handler = pair.handlerRef.get();
          // A handler can still be collected between the pruning pass and this check, so it is
          // tested again.
          if (handler == null) {
            // dead pool
            iterator.remove();
            continue;
          }

          try {
            // The args method is chosen only for an args handler registered with non-null args. An
            // args handler registered through registerEvent gets onEventDispatched instead.
            if (handler instanceof IEventHandlerWithArgs) {
              if (pair.args == null) {
                handler.onEventDispatched(event);
              } else {
                ((IEventHandlerWithArgs)handler).onEventDispatchedWithArgs(event, pair.args);
              }
            } else {
              handler.onEventDispatched(event);
            }
          } catch (Exception exception) {
            // An Exception from one handler is reported, and the loop goes on to deliver the event
            // to the remaining handlers.
            BaseApplication.getInstance().caughtException(exception);
            // caught an exception while dispatching this event to this handler
          }
        }
      }
    });
  }

  /**
   * With its private constructor, only EventBus code can create a list.
   */
  class HandlerList extends ArrayList<HandlerRegistration> {

    private HandlerList() {
    }
  }

  public interface IEventHandler
  {
    void onEventDispatched(Event event);
  }

  /**
   * Extends IEventHandler so args handlers live in the same lists and can fall back to
   * onEventDispatched when registered without args.
   */
  public interface IEventHandlerWithArgs extends IEventHandler
  {
    void onEventDispatchedWithArgs(Event event, Object[] args);
  }
}
