package com.valrevan.gps.util;

/**
 * The name part of the code calls DateUtils by; its members are those of DateUtils.
 */
public class DateUtils2 extends DateUtils {
}
