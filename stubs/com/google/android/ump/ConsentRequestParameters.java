// Stand-in for Google User Messaging Platform (not served by any registry): no consent form, only the members this app calls.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static final class Builder {
        public Builder setAdMobAppId(String admobAppId) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
