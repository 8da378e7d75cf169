/*
 * Value wrapping the list of offer package entries, which is handed unchanged to
 * OffersConfigDataBase.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.OffersConfigDataBase;

import java.util.List;

final class AutoValue_OffersConfigData extends OffersConfigDataBase {

  AutoValue_OffersConfigData(
      List<OffersConfigData.PackageData> packages) {
    super(packages);
  }

}
