/*
 * Holds a single string value, needOpenAdvertise, exposed through an unchecked getter and setter.
 */
package com.valrevan.gps.bean;

public class AdBean {

    private String needOpenAdvertise;

    public String getNeedOpenAdvertise() {
        return needOpenAdvertise;
    }

    public void setNeedOpenAdvertise(String needOpenAdvertise) {
        this.needOpenAdvertise = needOpenAdvertise;
    }
}
