// Stands in for Prebid Mobile's VideoBaseAdUnit: a video configuration with its OpenRTB video parameters.
package org.prebid.mobile;

import java.util.List;

/**
 * Holds a video configuration's parameters; the nested Parameters keeps each setter's argument as
 * given and, unlike Prebid Mobile, has no getters to read them back.
 */
public abstract class VideoBaseAdUnit extends AdUnit {
    private Parameters mParameters;

    VideoBaseAdUnit(String configId) {
        super(configId);
    }

    public void setParameters(Parameters parameters) {
        mParameters = parameters;
    }

    public Parameters getParameters() {
        return mParameters;
    }

    public static class Parameters {
        private List<Signals.Api> api;
        private Integer maxBitrate;
        private Integer minBitrate;
        private Integer maxDuration;
        private Integer minDuration;
        private List<String> mimes;
        private Signals.Placement placement;
        private List<Signals.PlaybackMethod> playbackMethod;
        private List<Signals.Protocols> protocols;

        public void setApi(List<Signals.Api> api) {
            this.api = api;
        }

        public void setMaxBitrate(Integer maxBitrate) {
            this.maxBitrate = maxBitrate;
        }

        public void setMinBitrate(Integer minBitrate) {
            this.minBitrate = minBitrate;
        }

        public void setMaxDuration(Integer maxDuration) {
            this.maxDuration = maxDuration;
        }

        public void setMinDuration(Integer minDuration) {
            this.minDuration = minDuration;
        }

        public void setMimes(List<String> mimes) {
            this.mimes = mimes;
        }

        public void setPlacement(Signals.Placement placement) {
            this.placement = placement;
        }

        public void setPlaybackMethod(List<Signals.PlaybackMethod> playbackMethod) {
            this.playbackMethod = playbackMethod;
        }

        public void setProtocols(List<Signals.Protocols> protocols) {
            this.protocols = protocols;
        }
    }
}
