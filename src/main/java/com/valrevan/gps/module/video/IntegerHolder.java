/*
 * A mutable box around one nullable Integer that callers read and replace through value.
 */
package com.valrevan.gps.module.video;

public class IntegerHolder {
    public Integer value;

    public IntegerHolder(Integer value) {
        this.value = value;
    }
}
