/*
 * Flattens each SOS contact into a string map and posts them with the business type, shows any
 * failure message as a toast, then publishes the result to groupCreate whether or not it failed.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.SosContactBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

suspend fun AppViewModel.addSosContacts(contacts: List<SosContactBean>, businessType: Int) {
    val params = HashMap<String, Any>()
    val list = mutableListOf<Map<String, String>>()
    contacts.forEach { contact ->
        list.add(
            HashMap<String, String>().apply {
                put("contactInformation", contact.contactInformation)
                put("name", contact.name)
                // A null id leaves the key out entirely, so that contact is sent without one.
                contact.id?.let { put("id", it) }
            }
        )
    }
    params["businessType"] = businessType
    params["contacts"] = list
    val result = NetworkApi.addSosContact(params)
    result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
    groupCreate.value = result
}
