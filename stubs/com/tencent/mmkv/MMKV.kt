// Stand-in for Tencent's MMKV, whose native library does not load on the JVM here: the calls that
// MMKVUtil makes, handed on to Android's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    fun encode(key: String, value: String) = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()

    fun decodeString(key: String, defaultValue: String?) = prefs.getString(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    companion object {
        private lateinit var context: Context

        // Only stores the context; MMKV's initialize also loads its native library and sets a
        // storage directory.
        fun initialize(context: Context) {
            this.context = context
        }

        fun defaultMMKV() = MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
    }
}
