package com.meldelix.words2.gdpr.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import javax.inject.Inject;

/**
 * Tracks the GDPR screens through the taxonomy use case.
 */
public class GdprTaxonomyHelper {
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public GdprTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }
}
