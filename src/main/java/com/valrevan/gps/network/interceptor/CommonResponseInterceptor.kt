package com.valrevan.gps.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands every answer on as it came: the envelope's ret, code and msg are read by NetworkApi and by
 * the PosClient callers, and an HTTP error status reaches them as a Retrofit HttpException.
 */
class CommonResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
