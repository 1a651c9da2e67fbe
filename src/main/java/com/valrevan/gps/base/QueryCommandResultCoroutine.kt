package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

/**
 * 查询命令结果协程
 * @param i Int
 * @param commandId String
 * @param viewModel AppViewModel
 */
suspend fun queryCommandResultCoroutine(i: Int, commandId: String, viewModel: AppViewModel) {
    NetworkApi.queryCommandResult(i, commandId).let {
        viewModel.instructionResult.value = it
        // instructionResult is set before onResult runs, so onResult can already read the new
        // value.
        viewModel.onResult(it)
    }
}
