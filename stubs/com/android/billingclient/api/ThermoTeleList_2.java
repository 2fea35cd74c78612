// Stand-in for one of billing's internal marker annotations on its alternative-billing and
// external-offer listeners (billing is a plain stand-in here); it carries nothing.
package com.android.billingclient.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@interface ThermoTeleList_2 {
}
