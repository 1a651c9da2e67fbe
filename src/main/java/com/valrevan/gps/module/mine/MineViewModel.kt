/*
 * Fetches provider info and submits password changes through NetworkApi inside viewModelScope,
 * then publishes each Result to its own LiveData for a screen to observe. Failures arrive as
 * failed Results rather than exceptions.
 */
package com.valrevan.gps.module.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.ProviderInfo
import com.valrevan.gps.bean.request.PswRequest
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    /**
     * Carries either a failure, or a success holding the first provider returned (null when the
     * list is empty).
     */
    val providerLiveData: MutableLiveData<Result<ProviderInfo?>> = MutableLiveData()
    val pswLiveData: MutableLiveData<Result<DataBean>> = MutableLiveData()

    /**
     * 查询服务商信息
     */
     fun queryParentUserInfo(){
        viewModelScope.launch {
            val queryParentUserInfoResult = NetworkApi.queryParentUserInfo()
            // map only transforms a success and lets a failure pass through unchanged; for
            // example, a list of two providers publishes the first one, and an empty list
            // publishes a success holding null.
            providerLiveData.value = queryParentUserInfoResult.map { it.firstOrNull() }
            queryParentUserInfoResult.getOrNull()
        }
     }
    /**
     * 修改密码
     */
    fun updatePsw(oldPassword:String,newPassword:String){
        viewModelScope.launch {
            val requestParamsMap = PswRequest(oldPassword, newPassword)
            val updatePswResult = NetworkApi.updatePsw(requestParamsMap)
            // The whole Result is published so observers can tell success from failure.
            pswLiveData.value = updatePswResult
            updatePswResult.getOrNull()
        }
    }

    override fun getPageName() = "mine"
}
