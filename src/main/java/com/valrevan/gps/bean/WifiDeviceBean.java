/*
 * Pairs a created flag with a public list of WifiBean entries.
 */
package com.valrevan.gps.bean;

import java.util.List;

public class WifiDeviceBean {
    public boolean created;
    public List<WifiBean> powerSavingDtoList;
}
