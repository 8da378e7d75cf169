/*
 * Holds one value under a key and replaces null with the default. It pushes each real change to
 * its observers; a set that leaves the value unchanged notifies nobody.
 */
package com.meldelix.words2.reactnative;

import java.util.ArrayList;
import java.util.List;

/**
 * A value shared with React Native under a property name. Setting a different value hands it to
 * every observer added.
 */
public abstract class RNObservable<T> {

  public interface RNObserver<T> {
    void onChanged(T value);
  }

  private final String key;
  private final T defaultValue;
  private T value;
  private final List<RNObserver<T>> observers = new ArrayList<>();

  protected RNObservable(String key, T initialValue, T defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
    this.value = initialValue != null ? initialValue : defaultValue;
  }

  public String getKey() {
    return key;
  }

  public synchronized T get() {
    return value;
  }

  /**
   * Example: the default is false and the value is true; set(null) becomes false, which differs,
   * so observers get false; a second set(false) returns early. Observers run on the caller's
   * thread from a copied list, outside this object's lock, so they may add, remove or set without
   * concurrent modification.
   */
  public void set(T newValue) {
    if (newValue == null) {
      newValue = defaultValue;
    }
    List<RNObserver<T>> toNotify;
    synchronized (this) {
      if (value == null ? newValue == null : value.equals(newValue)) {
        return;
      }
      value = newValue;
      toNotify = new ArrayList<>(observers);
    }
    for (RNObserver<T> observer : toNotify) {
      observer.onChanged(newValue);
    }
  }

  public synchronized void addObserver(RNObserver<T> observer) {
    observers.add(observer);
  }

  public synchronized void removeObserver(RNObserver<T> observer) {
    observers.remove(observer);
  }
}
