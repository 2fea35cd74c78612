// Stand-in for the AppsFlyer purchase connector's store enum (com.appsflyer:purchase-connector, not served).
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
