/*
 * Reports whether captcha is turned on by reading the "enabled" variable of the wwf2_captcha
 * optimization through EOSManager, passing false as the fallback.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CaptchaConfig {

  public static final String CAPTCHA_OPTIMIZATION = "wwf2_captcha";

  private final EOSManager eosManager;

  @Inject
  public CaptchaConfig(EOSManager eosManager) {
    this.eosManager = eosManager;
  }

  public boolean isCaptchaEnabled() {
    return EOSManager.getOptimizationVariable(eosManager.getOptimization(CAPTCHA_OPTIMIZATION), "enabled", false);
  }
}
