package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.List;

/**
 * Credits earned from rewarded ads, kept until the app has processed them.
 */
public interface IncentivizedCreditQueue extends AdService {
    void addCredit(IncentivizedCredit credit);

    void onCreditProcessed(IncentivizedCredit credit);

    List<IncentivizedCredit> getCredits();
}
