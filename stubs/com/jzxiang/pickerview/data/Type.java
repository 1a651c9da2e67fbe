// Stand-in for jzxiang TimePickerDialog's Type (com.jzxiang.pickerview, not served here): which wheels the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
