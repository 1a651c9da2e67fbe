package com.valrevan.gps.core.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a response body as JSON of the given type.
 */
public class JsonConverter<T> {

    private final Type type;

    public JsonConverter(Type type) {
        this.type = type;
    }

    public JsonConverter(Class<T> clazz) {
        this.type = clazz;
    }

    /**
     * An empty body gives null. The response is closed either way.
     */
    public T convertResponse(Response response) throws Throwable {
        try (Response closing = response) {
            ResponseBody body = closing.body();
            if (body == null) {
                return null;
            }
            return new Gson().fromJson(body.charStream(), type);
        }
    }
}
