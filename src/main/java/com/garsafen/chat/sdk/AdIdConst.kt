/*
 * String IDs for the ad slots, grouped by format, plus per-platform app IDs. GDT_APP_ID,
 * KUAI_SHOU_APP_ID and CSJ_APP_ID are vars, because XMSdkHelper overwrites them with configured
 * values.
 */
package com.garsafen.chat.sdk

/**
 * 信息流广告位
 */
const val AD_ID_FEED_INFO_ID_1 = "20048"
const val AD_ID_FEED_INFO_ID_2 = "20049"
const val AD_ID_FEED_INFO_ID_3 = "20050"
const val AD_ID_FEED_INFO_ID_4 = "20051"


/**
 * WQ信息流广告位
 */
const val AD_ID_FEED_INFO_WQ_ID_1 = "20052"
const val AD_ID_FEED_INFO_WQ_ID_2 = "20053"
const val AD_ID_FEED_INFO_WQ_ID_3 = "20054"
const val AD_ID_FEED_INFO_WQ_ID_4 = "20055"

/**
 * 插屏广告位
 */
const val AD_ID_INTERSTITIAL_ID = "20047"

/**
 * 开屏广告
 */
const val AD_ID_SPLASH_ID = "20045"

/**
 * 视频广告位
 */
const val AD_ID_VIDEO_ID = "20046"

var GDT_APP_ID = "YOUR_GDT_APP_ID"
var KUAI_SHOU_APP_ID = "YOUR_KUAI_SHOU_APP_ID"
const val XM_APP_ID = "YOUR_XM_APP_ID"
var CSJ_APP_ID = "YOUR_CSJ_APP_ID"
