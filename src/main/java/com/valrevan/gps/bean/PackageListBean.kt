package com.valrevan.gps.bean

/**
 * The packages on sale, by scene; each scene lists the devices with their packages (natureList,
 * by kind) and the packages already bought (packageDeviceDetailVos). isShowDiscount 1 shows the
 * discount offer (discount, for discountDay days).
 */
data class PackageListBean(
    var isShowDiscount: Int = 0,
    var discount: Int = 0,
    var discountDay: Int = 0,
    var sceneList: List<SceneListDTO> = emptyList()
) {
    data class SceneListDTO(
        var sceneType: Int = 0,
        var sceneName: String? = null,
        var devicePackageList: List<DevicePackageListDTO> = emptyList()
    ) {
        data class DevicePackageListDTO(
            var deviceId: String? = null,
            var imei: String? = null,
            var machineName: String? = null,
            var packTypeName: String? = null,
            var machineCategory: Int = 0,
            var carType: Int = 0,
            var sceneType: Int = 0,
            var isBuy: Int = 0,
            var isAutoSub: Int = 0,
            var isShowPurchaseDevicePackage: Boolean = false,
            var currentSubscriptionId: String? = null,
            var labels: List<String> = emptyList(),
            var natureList: List<NatureListDTO>? = null,
            var packageDeviceDetailVos: List<DevicePackAgeBean> = emptyList()
        ) {
            data class NatureListDTO(
                var packageList: List<PackageBean> = emptyList()
            )
        }
    }
}
