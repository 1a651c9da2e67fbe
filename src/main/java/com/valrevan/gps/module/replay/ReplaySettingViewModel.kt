/*
 * Extends BaseRecyclerViewModel, reports the page name "login", and starts signIn and loadData
 * work as coroutines in viewModelScope, which are cancelled when the view model is cleared.
 */
package com.valrevan.gps.module.replay

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import kotlinx.coroutines.launch

class ReplaySettingViewModel : BaseRecyclerViewModel() {

    override fun getPageName(): String {
        return "login"
    }

    fun signIn(name: String, password: String) {
        viewModelScope.launch {

        }
    }

    override fun loadData(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {

        }
    }
}
