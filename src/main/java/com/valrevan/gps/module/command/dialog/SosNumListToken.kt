/*
 * Carries the List<String> type for Gson to parse SOS number lists.
 */
package com.valrevan.gps.module.command.dialog

import com.google.gson.reflect.TypeToken

class SosNumListToken : TypeToken<List<String>>()
