package com.valrevan.gps.util

import java.util.regex.Pattern

/**
 * 密码验证工具类
 */
object PasswordValidator {

    /**
     * 密码过滤正则
     *
     * 规则说明：
     * - ^ 表示开头
     * - [0-9a-zA-Z_.\-!@/#$%^&*(),\[\]{}/] 允许的字符：数字、字母(大小写)、下划线、点、中划线、*、!、@、#、$、%、^、&、(、)、,、[、]、{、}、/
     * - {6,20} 长度限制 6-20 位
     * - $ 表示结尾
     */
    private const val PASSWORD_REGEX = "^[0-9a-zA-Z_.\\-!@/#$%^&*(),\\[\\]{}/]{6,20}\$"

    /**
     * 验证密码是否有效
     *
     * @param password 需要验证的密码
     * @return true 如果密码有效，false 如果密码无效
     */
    @JvmStatic
    fun isValidPassword(password: String): Boolean {
        // The whole string must match, so only 6 to 20 listed characters pass; spaces and
        // non-ASCII letters fail.
        return Pattern.matches(PASSWORD_REGEX, password)
    }
}
