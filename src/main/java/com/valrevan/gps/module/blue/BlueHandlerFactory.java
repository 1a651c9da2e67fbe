/*
 * Picks the BLE handler for a device alias: direct-write aliases get BlueDirectWriter and every
 * other alias gets BlueNotifyManager, both shared singletons.
 */
package com.valrevan.gps.module.blue;

import com.valrevan.gps.constant.SceneTypes;

/**
 * 处理策略工厂
 */
public class BlueHandlerFactory {

    public static BleDeviceHandler selectHandler(String alias) {
        if (SceneTypes.INSTANCE.isDirectWrite(alias)) {
            return BlueDirectWriter.getInstance();
        } else {
            return BlueNotifyManager.getInstance();
        }
    }
}
