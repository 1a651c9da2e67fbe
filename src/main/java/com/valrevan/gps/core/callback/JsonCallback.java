/*
 * Base OkGo callback that adds the account token as a "token" header when each request starts. It
 * turns the response into T through JsonConverter. Subclasses set responseType or responseClass,
 * or else supply a concrete type argument that is read by reflection.
 */
package com.valrevan.gps.core.callback;

import com.valrevan.gps.util.AccountManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

abstract public class JsonCallback<T> extends com.lzy.okgo.callback.AbsCallback<T> {

    public Class<T> responseClass;
    public Type responseType;

    public JsonCallback() {
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        request.headers("token", AccountManager.INSTANCE.getAccountToken());
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Without an explicit type, use the given class, else the subclass's generic argument
        if (responseType == null) {
            Class<T> responseClass = this.responseClass;
            if (responseClass != null) {
                return new JsonConverter<>(responseClass).convertResponse(response);
            }
            // The reflected argument is cached in responseType so later calls skip reflection. It
            // throws ClassCastException when the subclass gives no concrete type argument.
            responseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return new JsonConverter<T>(responseType).convertResponse(response);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
    }

}
