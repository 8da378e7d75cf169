/*
 * Singleton that holds the injected TaxonomyUseCase, received once through its constructor and
 * kept in a final field for the helper's lifetime.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the terms-of-service screens.
 */
@Singleton
public class TosTaxonomyHelper {
    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public TosTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }
}
