/*
 * Every public method funnels into the private track(), which fixes the counter, the kingdom and
 * the timestamp flag. The methods therefore differ only in the phylum and class they hardcode and
 * in which arguments land in family, genus and value. Apart from the TaxonomyUseCase nothing is
 * stored, and each call builds one event and hands it over at once.
 */
package com.meldelix.wwf3.mysterybox;

import android.text.TextUtils;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Builds the "flows" counts of the mystery box screens: the grant and rewards overlays, the
 * preview, and the rewards drawer, and hands them to TaxonomyUseCase. The class and genus a box
 * was surfaced with go in the family and genus; the package identifier, or for a claim-all the
 * number of boxes, goes in the value.
 */
public class MysteryBoxTaxonomyHelper {
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MysteryBoxTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackPackageGrantOverlayView(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        track("package_grant_overlay", "viewed", taxonomyClass, taxonomyGenus, packageIdentifier);
    }

    public void trackPackageGrantOverlayClick(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        track("package_grant_overlay", "clicked", taxonomyClass, taxonomyGenus, packageIdentifier);
    }

    public void trackRewardsGrantOverlayView(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        track("rewards_grant_overlay", "viewed", taxonomyClass, taxonomyGenus, packageIdentifier);
    }

    public void trackRewardsGrantOverlayClick(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        track("rewards_grant_overlay", "clicked", taxonomyClass, taxonomyGenus, packageIdentifier);
    }

    public void trackRewardsGrantOverlayClaimError(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        track("rewards_grant_overlay", "error", taxonomyClass, taxonomyGenus, packageIdentifier);
    }

    /**
     * Departs from the class-and-genus pattern: the trackingId goes in family and genus is left
     * null.
     */
    public void trackPreviewClick(String packageIdentifier, String trackingId) {
        track("mystery_box_preview", "clicked", trackingId, null, packageIdentifier);
    }

    public void trackClaimMysteryBoxRewardsDrawer(String packageIdentifier, String taxonomyClass, String taxonomyGenus) {
        track("rewards_drawer", "claim_clicked", taxonomyClass, taxonomyGenus, packageIdentifier);
    }

    public void trackMysteryBoxFromRewardsDrawerClaimed() {
        // Sends only phylum and class. Family, genus and value are all null, so no package or
        // count is recorded.
        track("rewards_drawer", "claimed", null, null, null);
    }

    /** The family lists the identifiers of the boxes the claim-all covers. */
    public void trackDrawerClaimAllClick(int boxCount, List<String> identifiers) {
        // The value is boxCount as given, not the list size. For identifiers ["a", "b"] and
        // boxCount 2, family is "a,b" and value is "2".
        track("rewards_drawer", "claim_all_clicked", join(identifiers), null, String.valueOf(boxCount));
    }

    public void trackDrawerClaimAllGreatClick(int greatPackAmount, int boxCount, List<String> identifiers) {
        // Same layout as the plain claim-all, plus the great pack amount as a string in genus. For
        // example, 3 great packs over 2 boxes gives genus "3" and value "2".
        track("rewards_drawer", "claim_all_great_clicked", join(identifiers), String.valueOf(greatPackAmount),
                String.valueOf(boxCount));
    }

    public void trackDrawerClaimAllError(int boxCount, List<String> identifiers) {
        track("rewards_drawer", "claim_all_error", join(identifiers), null, String.valueOf(boxCount));
    }

    private static String join(List<String> identifiers) {
        // A null list gives a null family instead of throwing. Otherwise the identifiers are
        // joined with commas and no spaces, in list order.
        return identifiers == null ? null : TextUtils.join(",", identifiers);
    }

    /**
     * includeTimestamp(true) is set on every event sent from here, and null arguments are handed
     * to the builder as they are.
     */
    private void track(String phylum, String clazz, String family, String genus, String value) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("mystery_box")
                .phylum(phylum)
                .clazz(clazz)
                .family(family)
                .genus(genus)
                .value(value)
                .includeTimestamp(true)
                .build());
    }
}
