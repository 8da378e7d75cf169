/*
 * Bound service that exposes a ZAuthAuthenticator: onCreate builds it before any bind, and onBind
 * returns that authenticator's binder to each client.
 */
package com.meldelix.wwf3.zlivesso.domain;

import android.app.Service;
import com.meldelix.words2.zlivesso.domain.ZAuthAuthenticator;
import android.content.Intent;
import android.os.IBinder;

public class ZAuthAuthenticationService extends Service {
  private ZAuthAuthenticator authenticator;

  @Override
  public void onCreate() {
    authenticator = new ZAuthAuthenticator(this);
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return authenticator.getIBinder();
  }
}
