package com.valrevan.gps.network.java.converter;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a JSON answer with the given Gson into the method's declared type, leniently, whatever
 * content type the server sends.
 */
public class UqConverterBase {
    private final Gson gson;

    public UqConverterBase(Gson gson) {
        this.gson = gson;
    }

    public Converter<ResponseBody, ?> converter(Type type) {
        return body -> {
            try (ResponseBody value = body) {
                JsonReader reader = gson.newJsonReader(value.charStream());
                reader.setLenient(true);
                return gson.fromJson(reader, type);
            } catch (RuntimeException e) {
                throw new IOException(e);
            }
        };
    }
}
