// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads,
// not served by any registry): the global request settings; nothing is kept or sent.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    RequestConfiguration() {
    }

    public enum PublisherPrivacyPersonalizationState {
        DEFAULT
    }

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public Builder setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState state) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
