// Stands for the R8-shortened member names that the decompiled code calls on Glide 4.16.0's RequestManager and
// RequestBuilder (a minified build renamed them); each extension hands on to the real member.
@file:JvmName("GlideR8")

package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

/** load(url) */
fun RequestManager.r(url: String?): RequestBuilder<Drawable> = load(url)

/** load(url) */
fun RequestManager.s(url: String?): RequestBuilder<Drawable> = load(url)

/** applyDefaultRequestOptions */
fun RequestManager.i(options: RequestOptions): RequestManager = applyDefaultRequestOptions(options)

/** placeholder(resId) */
fun <R> RequestBuilder<R>.T(resourceId: Int): RequestBuilder<R> = placeholder(resourceId)

/** error(resId) */
fun <R> RequestBuilder<R>.h(resourceId: Int): RequestBuilder<R> = error(resourceId)

/** circleCrop */
fun <R> RequestBuilder<R>.c(): RequestBuilder<R> = circleCrop()

/** apply(options) */
fun <R> RequestBuilder<R>.a(options: BaseRequestOptions<*>): RequestBuilder<R> = apply(options)

/** listener */
fun <R> RequestBuilder<R>.u0(listener: RequestListener<R>?): RequestBuilder<R> = listener(listener)

/** into(view) */
fun <R> RequestBuilder<R>.u0(view: ImageView): ViewTarget<ImageView, R> = into(view)

/** into(view) */
fun <R> RequestBuilder<R>.s0(view: ImageView): ViewTarget<ImageView, R> = into(view)
