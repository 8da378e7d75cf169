/*
 * Bundles a user targeting context with optional per-network contexts into a holder that cannot be
 * reassigned. It is built either through the public constructor or through ZadeContextBuilder.
 * Both paths replace a null UserContext with a fresh empty one, so getUserContext is never null,
 * while the network contexts may stay null.
 */
package com.meldelix.sdk.mobileads.config;

public class ZadeContext {
    private final UserContext mUserContext;
    private final AmazonPrebidContext mAmazonPrebidContext;
    private final NimbusContext mNimbusContext;
    private final RadxContext mRadxContext;
    private final MoPubPreinitContext mMoPubPreinitContext;

    /**
     * Used by build(). It copies the builder's current references, so setter calls made on the
     * builder afterwards do not change an instance already built. The builder's user context is
     * already non-null here.
     */
    ZadeContext(ZadeContextBuilder builder) {
        this.mUserContext = builder.mUserContext;
        this.mAmazonPrebidContext = builder.mAmazonPrebidContext;
        this.mNimbusContext = builder.mNimbusContext;
        this.mRadxContext = builder.mRadxContext;
        this.mMoPubPreinitContext = builder.mMoPubPreinitContext;
    }

    public ZadeContext(
            UserContext userContext,
            AmazonPrebidContext amazonPrebidContext,
            NimbusContext nimbusContext,
            RadxContext radxContext,
            MoPubPreinitContext moPubPreinitContext) {
        this.mUserContext = userContext == null? new UserContext() : userContext;
        // The network contexts are stored as given; null means that context was not supplied.
        this.mAmazonPrebidContext = amazonPrebidContext;
        this.mNimbusContext = nimbusContext;
        this.mRadxContext = radxContext;
        this.mMoPubPreinitContext = moPubPreinitContext;
    }

    public UserContext getUserContext() {
        return mUserContext;
    }

    public AmazonPrebidContext getAmazonPrebidContext() {
        return mAmazonPrebidContext;
    }

    public NimbusContext getNimbusContext() {
        return mNimbusContext;
    }

    public RadxContext getRadxContext() {
        return mRadxContext;
    }

    public MoPubPreinitContext getMoPubPreinitContext() {
        return mMoPubPreinitContext;
    }

    /**
     * The user context is fixed when the builder is created, and each setter replaces any earlier
     * value and returns the builder for chaining. Calling build() more than once gives separate
     * ZadeContext objects that share the same context instances.
     */
    public static class ZadeContextBuilder {
        final UserContext mUserContext;
        AmazonPrebidContext mAmazonPrebidContext;
        NimbusContext mNimbusContext;
        RadxContext mRadxContext;
        MoPubPreinitContext mMoPubPreinitContext;

        public ZadeContextBuilder(UserContext userContext) {
            this.mUserContext = userContext == null? new UserContext() : userContext;
        }

        public ZadeContextBuilder setAmazonPrebidContext(AmazonPrebidContext amazonPrebidContext) {
            this.mAmazonPrebidContext = amazonPrebidContext;
            return this;
        }

        public ZadeContextBuilder setNimbusContext(NimbusContext nimbusContext) {
            this.mNimbusContext = nimbusContext;
            return this;
        }

        public ZadeContextBuilder setRadxContext(RadxContext radxContext) {
            this.mRadxContext = radxContext;
            return this;
        }

        public ZadeContextBuilder setMoPubPreinitContext(MoPubPreinitContext preinitContext) {
            this.mMoPubPreinitContext = preinitContext;
            return this;
        }

        public ZadeContext build() {
            return new ZadeContext(this);
        }
    }
}
