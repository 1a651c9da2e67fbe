/*
 * Parcelable holder that bundles a name, a Locale and a language string.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LangBean(val name: String,val locale: Locale,val language: String): Parcelable
