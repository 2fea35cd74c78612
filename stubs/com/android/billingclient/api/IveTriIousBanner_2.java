// Stand-in for the billing library's internal marker class that selects AeroScriboBroad_2's builder
// constructor (billing is a plain stand-in here).
package com.android.billingclient.api;

final class IveTriIousBanner_2 {
}
