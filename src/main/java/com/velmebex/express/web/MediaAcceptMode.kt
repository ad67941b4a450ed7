/*
 * Distinguishes image-only, video-only, mixed and other media acceptance modes.
 */
package com.velmebex.express.web

enum class MediaAcceptMode {
    IMAGE_ONLY,
    VIDEO_ONLY,
    IMAGE_AND_VIDEO,
    OTHER
}
