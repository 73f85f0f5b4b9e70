/*
 * Every call goes through MMKV.defaultMMKV(), so init must run first, which App.onCreate does;
 * reads return the given default when the key is absent.
 */
package com.garsafen.base.utils

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * 键值存储
 */
object MMKVUtil {
    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun getInformation(key: String, defaultValue: String): String? =
        MMKV.defaultMMKV().decodeString(key, defaultValue)

    fun getInformation(key: String, defaultValue: Boolean): Boolean =
        MMKV.defaultMMKV().decodeBool(key, defaultValue)

    fun saveInformation(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
