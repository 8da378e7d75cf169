package com.meldelix.wwf2.free;

import com.meldelix.words2.base.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * One registration on the EventBus: the handler, held weakly, and the args given at registration (null for none).
 */
public class RegisteredHandler
{
  public final WeakReference<EventBus.IEventHandler> handlerReference;
  public final Object[] args;
  final EventBus bus;

  public RegisteredHandler(EventBus bus, WeakReference<? extends EventBus.IEventHandler> handlerReference, Object[] args)
  {
    this.bus = bus;
    this.handlerReference = (WeakReference<EventBus.IEventHandler>) handlerReference;
    this.args = args;
  }
}
