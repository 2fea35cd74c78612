/*
 * Holds the string keys under which the billing code stores purchased items, the last config fetch
 * time, config data, pending notifications, notify status and the purchase-page show count.
 */
package com.bribeza.iap

/**
 * The first two keys are var and can be reassigned at runtime; the rest are compile-time
 * constants.
 */
internal object IstGeoIshNeoSpeical_2 {

    // 存储已购买商品信息
    var purchasedItemInfoKey = "sp_iap_purchased_item_info"

    // 存储最近一次配置表获取的时间
    var updateConfigTimeKey = "sp_iap_update_config_time"

    // 存储的配置表对象
    internal const val PURCHASE_CONFIG_DATA_KEY = "sp_iap_purchase_config_data"

    // 待通知给研发的商品信息
    internal const val UN_NOTIFY_PRODUCT_DETAILS_STR_KEY = "sp_iap_un_notify_product_details_str"

    // 是否已经有待通知的服务端订单 key
    internal const val NOTIFY_STATUS_KEY = "sp_iap_notify_status"

    internal const val SHOW_PURCHASE_PAGE_COUNT_KEY = "sp_iap_show_purchase_page_count"

    /**
     * 待通知给业务研发的服务端订单信息
     */
    internal const val UN_NOTIFY_SERVER_ORDER_INFO_STR_KEY =
        "sp_iap_un_notify_server_order_info_str"
}
