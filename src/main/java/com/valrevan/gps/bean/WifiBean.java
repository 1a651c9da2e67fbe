/*
 * Plain holder for a Wi-Fi point: two coordinate pairs, network name, MAC address and related ids,
 * all public and set directly.
 */
package com.valrevan.gps.bean;

public class WifiBean {
    public double latc;
    public double lonc;
    public double lat;
    public double lon;
    public String carId;
    public long id;
    public String mac;
    public String name;
    public int status;
    public String wifiName;
    public int mapType;

    public WifiBean() {
    }

    @Override
    public String toString() {
        // Prints only the coordinates, mac and wifiName; carId, id, name, status and mapType are
        // omitted.
        return "WifiData{" +
                "lat=" + lat +
                ", latc=" + latc +
                ", lon=" + lon +
                ", lonc=" + lonc +
                ", mac='" + mac + '\'' +
                ", wifiName='" + wifiName + '\'' +
                '}';
    }

    /**
     * Coordinates stay 0 and other reference fields stay null.
     */
    public WifiBean(String wifiName, String mac) {
        this.wifiName = wifiName;
        this.mac = mac;
    }
}
