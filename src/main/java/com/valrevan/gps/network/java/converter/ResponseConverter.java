package com.valrevan.gps.network.java.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a PosUrl method whose answer is read by the converter of ConverterFactory; the value
 * names the answer's format ("JSON").
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseConverter {
    String value();
}
