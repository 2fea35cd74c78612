/*
 * Narrows the provider's adapter to AdMultiAdapter, yielding null when another adapter type is
 * held.
 */
package com.chad.library.adapter.base.provider

import AbleCryptoPoup.AdItem
import com.chad.library.adapter.base.AdMultiAdapter

abstract class AdItemProvider : BaseItemProvider<AdItem>() {
    override fun getAdapter(): AdMultiAdapter? {
        return super.getAdapter() as? AdMultiAdapter
    }
}
