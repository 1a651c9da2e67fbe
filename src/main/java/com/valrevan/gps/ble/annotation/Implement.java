/*
 * Tags a type with one Class value, retained at runtime for reading by reflection.
 */
package com.valrevan.gps.ble.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Implement
{
    Class value();
}
