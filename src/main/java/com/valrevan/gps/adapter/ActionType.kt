/*
 * Lists four item action kinds: jump to a fragment, open a URL, copy text, or open an app or URL.
 */
package com.valrevan.gps.adapter

enum class ActionType {
    JUMP_FRAGMENT, // 跳转Fragment页面
    OPEN_URL, // 打开URL
    COPY_TEXT,
    OPEN_APP_OR_URL,
}
