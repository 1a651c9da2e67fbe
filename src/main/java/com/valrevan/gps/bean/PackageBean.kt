package com.valrevan.gps.bean

/**
 * A service package on sale. Prices are text as the server formats them; discount is in tenths
 * (1 to 99 means a discount is shown); renewType 0 is a one-off purchase, anything else renews.
 */
data class PackageBean(
    var packId: String = "",
    var packName: String? = null,
    var packContent: String? = null,
    var additionalDesc: String? = null,
    var agentConfigId: String = "",
    var actualPrice: String = "0",
    var actualPayPrice: String? = null,
    var salePrice: String? = null,
    var dailyPrice: String? = null,
    var priceUnit: String? = null,
    var commission: String? = null,
    var discount: Int = 0,
    var renewType: Int = 0,
    var payment: Int = 0,
    var firstPurchase: Boolean? = null,
    var comparativeEquity: String? = null,
    var equityDescList: List<EquityDescBean>? = null,
    var selected: Boolean = false
) {

    /**
     * The rows of the purchase page for this package: the activity banner when one is configured,
     * the benefits, the payment methods, then the description.
     */
    fun getPackageItemList(
        sceneType: Int,
        payments: MutableList<Int>,
        config: ActivityConfigBean.ConfigDTO?
    ): MutableList<PackageItemEntity> {
        val items = mutableListOf<PackageItemEntity>()
        config?.let { items.add(PackageItemEntity.ImageItem(it, sceneType)) }
        items.add(PackageItemEntity.BenefitsItem(comparativeEquity, equityDescList.orEmpty()))
        items.add(PackageItemEntity.PaymentItem(payments))
        items.add(PackageItemEntity.TextItem(packContent, sceneType))
        return items
    }
}
