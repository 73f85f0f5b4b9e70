/*
 * A single, lazily created GlobalConfig holds a mutable ConfigBean of per-platform ids and
 * secrets; it stays null until assigned, and every field in it may be null.
 */
package com.garsafen.chat.config

/**
 * 全局配置，configBean 由服务端下发
 */
class GlobalConfig private constructor() {
    var configBean: ConfigBean? = null

    companion object {
        val getInstance: GlobalConfig by lazy { GlobalConfig() }
    }
}

data class ConfigBean(
    var wxAppId: String? = null,
    var wxAppSecret: String? = null,
    var gdtAppId: String? = null,
    var csjAppId: String? = null,
    var kuaiShouAppId: String? = null,
    var jlAppId: String? = null
)
