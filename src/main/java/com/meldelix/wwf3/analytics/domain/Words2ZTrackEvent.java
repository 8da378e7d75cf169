package com.meldelix.wwf3.analytics.domain;

/**
 * One taxonomy count for ZTrack: counter, kingdom, phylum, class, family and genus, with an
 * optional value and milestone. Words2ZTrackHelper sends it as a ztCount whose eight fields are,
 * in order, the counter, kingdom, phylum, class, family, genus, value and milestone. With
 * includeTimestamp set and no milestone given, the milestone carries the send time in seconds.
 */
public final class Words2ZTrackEvent {
    private final String counter;
    private final String kingdom;
    private final String phylum;
    private final String clazz;
    private final String family;
    private final String genus;
    private final String value;
    private final String milestone;
    private final boolean includeTimestamp;

    private Words2ZTrackEvent(Builder builder) {
        this.counter = builder.counter;
        this.kingdom = builder.kingdom;
        this.phylum = builder.phylum;
        this.clazz = builder.clazz;
        this.family = builder.family;
        this.genus = builder.genus;
        this.value = builder.value;
        this.milestone = builder.milestone;
        this.includeTimestamp = builder.includeTimestamp;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The counter, sent as the ztCount category. */
    public String getFamily() {
        return counter;
    }

    public String getZid() {
        return kingdom;
    }

    public String getPy() {
        return phylum;
    }

    public String getSubid1() {
        return clazz;
    }

    public String getSubid2() {
        return family;
    }

    public String getSubid3() {
        return genus;
    }

    public String getSubid4() {
        return value;
    }

    public String getSubid5() {
        if (milestone == null && includeTimestamp) {
            return String.valueOf(System.currentTimeMillis() / 1000L);
        }
        return milestone;
    }

    /** Taxonomy counts go out with the next batch, never on their own. */
    public boolean isImmediate() {
        return false;
    }

    @Override
    public String toString() {
        return "Words2ZTrackEvent{counter=" + counter + ", kingdom=" + kingdom + ", phylum=" + phylum
                + ", class=" + clazz + ", family=" + family + ", genus=" + genus + ", value=" + value
                + ", milestone=" + milestone + ", includeTimestamp=" + includeTimestamp + "}";
    }

    public static final class Builder {
        private String counter;
        private String kingdom;
        private String phylum;
        private String clazz;
        private String family;
        private String genus;
        private String value;
        private String milestone;
        private boolean includeTimestamp;

        private Builder() {
        }

        public Builder counter(String counter) {
            this.counter = counter;
            return this;
        }

        public Builder kingdom(String kingdom) {
            this.kingdom = kingdom;
            return this;
        }

        public Builder phylum(String phylum) {
            this.phylum = phylum;
            return this;
        }

        public Builder clazz(String clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder family(String family) {
            this.family = family;
            return this;
        }

        public Builder genus(String genus) {
            this.genus = genus;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder milestone(String milestone) {
            this.milestone = milestone;
            return this;
        }

        public Builder includeTimestamp(boolean includeTimestamp) {
            this.includeTimestamp = includeTimestamp;
            return this;
        }

        public Words2ZTrackEvent build() {
            return new Words2ZTrackEvent(this);
        }
    }
}
