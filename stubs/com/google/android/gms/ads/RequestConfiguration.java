// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads,
// not served by any registry): the global request settings, kept by MobileAds; nothing is sent.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final List<String> testDeviceIds;
    private final PublisherPrivacyPersonalizationState personalizationState;

    RequestConfiguration(Builder builder) {
        testDeviceIds = builder.testDeviceIds;
        personalizationState = builder.personalizationState;
    }

    public enum PublisherPrivacyPersonalizationState {
        DEFAULT
    }

    public static class Builder {
        private List<String> testDeviceIds = new ArrayList<>();
        private PublisherPrivacyPersonalizationState personalizationState = PublisherPrivacyPersonalizationState.DEFAULT;

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        public Builder setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState state) {
            this.personalizationState = state;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
