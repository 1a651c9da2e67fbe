package com.valrevan.gps.persistence

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * The app's key-value store, one SharedPreferences file, so every value outlives a restart.
 * init(context) must run first (MyApplication does). AppPreferences and getMmkv(id) are this same
 * store under the names their callers use.
 */
object PreferenceStore {
    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        preferences = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE)
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = preferences.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = preferences.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun get(key: String): Boolean = getBoolean(key)

    /** Reads the value stored under key as the type of default; default when none is stored. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> getBoolean(key, default)
        is Int -> getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Float -> preferences.getFloat(key, default)
        is String -> getString(key, default)
        else -> default
    } as T

    fun <T> put(key: String, value: T) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> preferences.edit().putLong(key, value).apply()
            is Float -> preferences.edit().putFloat(key, value).apply()
            else -> putString(key, value?.toString())
        }
    }

    /** Stores the parcel of value, as MMKV does; decodeParcelable reads it back. */
    @JvmStatic
    fun putParcelable(key: String, value: Parcelable?) {
        if (value == null) return remove(key)
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    fun <T : Parcelable> decodeParcelable(key: String, clazz: Class<T>): T? {
        val encoded = getString(key).ifEmpty { return null }
        val bytes = Base64.decode(encoded, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return clazz.cast(parcel.readParcelable(clazz.classLoader))
        } finally {
            parcel.recycle()
        }
    }

    /** All ids share this one store. */
    fun getMmkv(id: String): PreferenceStore = this

    @JvmStatic
    fun remove(key: String) = preferences.edit().remove(key).apply()

    @JvmStatic
    fun clear() = preferences.edit().clear().apply()

    /** The same store under the name the login and map screens use. */
    object AppPreferences {
        @JvmStatic
        @JvmOverloads
        fun getString(key: String, default: String = "") = PreferenceStore.getString(key, default)

        @JvmStatic
        fun putString(key: String, value: String?) = PreferenceStore.putString(key, value)

        @JvmStatic
        fun getBoolean(key: String, default: Boolean) = PreferenceStore.getBoolean(key, default)

        @JvmStatic
        fun putBoolean(key: String, value: Boolean) = PreferenceStore.putBoolean(key, value)

        @JvmStatic
        fun getInt(key: String, default: Int) = PreferenceStore.getInt(key, default)

        @JvmStatic
        fun putInt(key: String, value: Int) = PreferenceStore.putInt(key, value)

        /** Clears the login's own values (its token, user id and user); the saved accounts and the app's settings stay. */
        @JvmStatic
        fun clear() = listOf("account_token", "account_user_id", "account_user").forEach(PreferenceStore::remove)
    }
}
