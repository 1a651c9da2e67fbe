/*
 * Carries MutableList<String> past type erasure so Gson can parse SosCommandDialog2's number
 * lists.
 */
package com.valrevan.gps.module.command.dialog

import com.google.gson.reflect.TypeToken

class SosNumberListToken : TypeToken<MutableList<String>>() {
}
