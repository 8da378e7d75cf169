/*
 * Concrete granted-product class whose package-private constructor passes its long, int and two
 * strings, in that order, to the superclass constructor.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf2.free.BaseDailyLoginBonusGrantResponseProductsGranted;

final class AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted extends BaseDailyLoginBonusGrantResponseProductsGranted {
    AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted(long j, int i, String str, String str2) {
        super(j, i, str, str2);
    }
}
