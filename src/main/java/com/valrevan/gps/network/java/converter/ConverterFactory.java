package com.valrevan.gps.network.java.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands the answers of methods marked with {@link ResponseConverter} to the base converter; the
 * others go on to the next factory.
 */
public class ConverterFactory extends Converter.Factory {
    private final UqConverterBase base;

    private ConverterFactory(UqConverterBase base) {
        this.base = base;
    }

    public static ConverterFactory create(UqConverterBase base) {
        return new ConverterFactory(base);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseConverter && "JSON".equals(((ResponseConverter) annotation).value())) {
                return base.converter(type);
            }
        }
        return null;
    }
}
