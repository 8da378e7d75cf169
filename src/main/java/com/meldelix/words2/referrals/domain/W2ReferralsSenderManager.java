/*
 * Singleton that receives the referrals manager through constructor injection and keeps it in a
 * field.
 */
package com.meldelix.words2.referrals.domain;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReferralsSenderManager
{
  @SuppressWarnings("unused")
  private W2ReferralsManager referralsManager;

  @Inject
  public W2ReferralsSenderManager(W2ReferralsManager referralsManager)
  {
    this.referralsManager = referralsManager;
  }
}
