/*
 * Queries data for a month and index, then posts the result unchanged to stringListLiveData for
 * observers.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class MonthQueryLoader(
    private val month: String,
    private val index: Int,
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        val result = NetworkApi.getMonth(month, index)
        viewModel.stringListLiveData.value = result
    }
}
