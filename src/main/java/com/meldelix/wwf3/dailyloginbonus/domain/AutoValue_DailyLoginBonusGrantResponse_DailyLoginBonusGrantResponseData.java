/*
 * Concrete grant-response data class whose package-private constructor passes the reason string
 * and the list of granted products, in that order, to the superclass constructor.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf2.free.BaseDailyLoginBonusGrantResponseData;

import java.util.List;

final class AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData extends BaseDailyLoginBonusGrantResponseData {
    AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData(String str, List<DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted> list) {
        super(str, list);
    }
}
