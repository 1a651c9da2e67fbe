package com.valrevan.gps.bean

/**
 * The packages on sale, by scene; each scene lists the devices with their packages (natureList,
 * by kind) and the packages already bought (packageDeviceDetailVos).
 */
data class PackageListBean(
    var sceneList: List<SceneListDTO>? = null
) {
    data class SceneListDTO(
        var sceneType: Int = 0,
        var devicePackageList: List<DevicePackageListDTO>? = null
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
            var packageDeviceDetailVos: List<DevicePackAgeBean>? = null
        ) {
            data class NatureListDTO(
                var packageList: List<PackageBean> = emptyList()
            )
        }
    }
}
