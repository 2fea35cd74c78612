// Stand-in for Google User Messaging Platform (not served by any registry): no consent form, only the members this app calls.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final String admobAppId;

    private ConsentRequestParameters(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public String getAdMobAppId() {
        return admobAppId;
    }

    public static final class Builder {
        private String admobAppId;

        public Builder setAdMobAppId(String admobAppId) {
            this.admobAppId = admobAppId;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(admobAppId);
        }
    }
}
