package com.valrevan.gps.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.bean.BlueToothRes
import com.valrevan.gps.bean.CarInfo
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FeedbackDetailBean
import com.valrevan.gps.bean.FileID
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.MessageBox
import com.valrevan.gps.bean.MsgCodeResp
import com.valrevan.gps.bean.MsgStatus
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.SleepTime
import com.valrevan.gps.bean.SleepTimeDate
import com.valrevan.gps.bean.TrackUsedDay
import com.valrevan.gps.bean.UsePhoneTimeBean
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.bean.VoiceQuery
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.LocaleHelper
import kotlinx.coroutines.launch

/**
 * Base view model that keeps one LiveData per request and launches every call in viewModelScope,
 * so pending work is cancelled when the view model is cleared.
 */
open class AppViewModel : PagedListViewModel() {
    private val dataResult = MutableLiveData<Result<DataBean>>()
    private val msgCodeLiveData = MutableLiveData<Result<MsgCodeResp>>()

    private val deviceResult = MutableLiveData<Result<Device>>()


    private val commandSendLiveData = MutableLiveData<Result<CommandSerNO>>()

    private val pushInfoListLiveData = MutableLiveData<Result<List<PushInfo>>>()

    private val pushInfoDetailLiveData = MutableLiveData<Result<PushInfo>>()

    private val voiceBalanceLiveData = MutableLiveData<Result<VoiceBalance>>()

    private val voiceQueryLiveData = MutableLiveData<Result<VoiceQuery>>()

    private val trackUsedDayLiveData = MutableLiveData<Result<TrackUsedDay>>()

    private val pointTimeLiveData = MutableLiveData<Result<PointTime>>()

    private val readMessageLiveData = MutableLiveData<Result<ReadMessageBean>>()

    /**
     * Unlike most holders here, this one carries the query result directly rather than inside a
     * Result.
     */
    private val recordLiveData = MutableLiveData<AlarmSettingQueryResult>()

    private val opResultLiveData = MutableLiveData<AlarmSettingUpdateResult>()

    private val hashMapResultLiveData = MutableLiveData<HashMap<String, Any>>()

    private val stringLiveData = MutableLiveData<Result<String>>()

    private val friendNotice = MutableLiveData<Result<FriendNotice>>()

    private val relateFriendsResult = MutableLiveData<Result<RelateFriendsFunc>>()

    private val positionShareDetailLiveData = MutableLiveData<Result<PositionShareResp>>()


    /**
     * Public and mutable so that screens can observe or reset it directly, without an accessor.
     */
    val hideCloseLiveData = MutableLiveData<Result<DataBean>>()


    private val bindResultLiveData = MutableLiveData<Result<DataBean>>()

    val msgStatusLiveData = MutableLiveData<Result<MsgStatus>>()

    private val operationResultLiveData = MutableLiveData<Result<DataBean>>()

    private val blueToothLiveData = MutableLiveData<Result<BlueToothRes>>()

    private val stringListLiveData = MutableLiveData<Result<List<String>>>()

    private val fenceActionLiveData = MutableLiveData<Result<DataBean>>()

    private val actionResultLiveData = MutableLiveData<Result<DataBean>>()

    private val requestResultLiveData = MutableLiveData<Result<DataBean>>()

    private val packageLiveData = MutableLiveData<Result<PackageBean>>()

    private val messageBoxLiveData = MutableLiveData<Result<List<MessageBox>>>()

    private val petInfoLiveData = MutableLiveData<Result<PetInfo>>()

    private val textResultLiveData = MutableLiveData<Result<String>>()

    private val usePhoneTimeLiveData = MutableLiveData<Result<UsePhoneTimeBean>>()

    private val sleepTimeLiveData = MutableLiveData<Result<SleepTime>>()

    private val sleepTimeDateLiveData = MutableLiveData<Result<List<SleepTimeDate>>>()

    private val fileIdLiveData = MutableLiveData<Result<List<FileID>>>()

    private val feedbackDetailLiveData = MutableLiveData<Result<FeedbackDetailBean>>()

    /**
     * Result of a request, tagged with the id of the request that produced it.
     */
    data class TripRecordQuery<T>(val requestId: Long, val result: Result<T>)

    /**
     * These accessors return the MutableLiveData itself, so a caller can post to it as well as
     * observe it.
     */
    fun msgCodeLiveData() = msgCodeLiveData

    fun commandSendLiveData() = commandSendLiveData

    fun pushInfoListLiveData() = pushInfoListLiveData

    fun opResultLiveData() = opResultLiveData



    /**
     * Hook with an empty default body; subclasses override it to react to a control result, and
     * serNO may be null.
     */
    open fun onControlResult(controlType: Int, serNO: String?) {

    }

    fun helpList(){
        viewModelScope.launch{
            val result = NetworkApi.helpList()
            // viewModelScope runs on the main dispatcher, so writing value directly from the
            // coroutine is allowed here.
            this@AppViewModel.helpList.value = result
        }
    }

    fun updateStatus(status: Int) {
        viewModelScope.launch{
            RoutineToggleTask(status, this@AppViewModel)
        }
    }

    fun setRing(ring:Int){
        viewModelScope.launch{
            RingSettingUpdater(ring, this@AppViewModel)
        }
    }

    fun requestCarDetail(carId:String){
        viewModelScope.launch{
            ChangePositionModeCoroutine(carId)
        }
    }

    /**
     * Exposes recordLiveData, not a Result-wrapped holder.
     */
    fun getStatusLiveData()=recordLiveData

    /**
     * Worked out again on every call, so a locale change takes effect on the next call: "email"
     * when LocaleHelper.isNotChinese() is true, otherwise "phone".
     */
    fun getAccountType() = if (LocaleHelper.isNotChinese()){
        "email"
    }else{
        "phone"
    }

    fun queryDeviceScene(deviceId:String,sceneType:Int){
        viewModelScope.launch{
            MonthQueryLoader(deviceId, sceneType, this@AppViewModel)
        }
    }

    fun hideClose(){
        viewModelScope.launch{
            val result = NetworkApi.hideClose()
            // setValue needs the main thread, which viewModelScope already provides.
            hideCloseLiveData.setValue(result)
        }
    }

    fun settingPetInfo(carInfo: CarInfo){
        viewModelScope.launch{
            SaveCarInfoTask(carInfo, this@AppViewModel)
        }
    }

    /**
     * Sends the fixed switch key "searchPhoneSwitch" with the given on/off state for this device.
     */
    fun switchSearchPhone(deviceId: String, isOpen: Boolean){
        updateDeviceSwitch(deviceId,"searchPhoneSwitch",isOpen)
    }

    fun pushCheckCoroutine(carId:String,userId:String,isCheck:Int,sceneType:Int){
        viewModelScope.launch{
            CheckContactCoroutine(carId, userId, isCheck, sceneType, this@AppViewModel)
        }
    }

    fun packageLiveData() = packageLiveData

    fun stringListLiveData() = stringListLiveData

    fun getPushLiveData() = pushInfoDetailLiveData

    fun requestCircleSet(circleId: String?, type:Int, subjectType: Int){
        viewModelScope.launch{
            ReportSettingRequest(circleId, type, subjectType, this@AppViewModel)
        }
    }

    fun typeImages(type:Int){
        viewModelScope.launch{
            IdentityOptionsLoader(type, this@AppViewModel)
        }
    }

    fun submitFeedback(request: HashMap<String, Any>){
        viewModelScope.launch{
            // Feedback submission results go to activityData rather than to a dedicated holder.
            this@AppViewModel.activityData.value = NetworkApi.saveFeedback(request)
        }
    }

    fun updatePhoneSwitch(isOpen: Boolean){
        viewModelScope.launch{
            SharedAlarmSwitchCoroutine2(isOpen, this@AppViewModel)
        }
    }

    fun feedbackDetailLiveData() = feedbackDetailLiveData

    /**
     * Returns stringLiveData; textResultLiveData is a separate holder and is not what this
     * returns.
     */
    fun getTextLiveData() = stringLiveData

    fun queryShareData(){
        viewModelScope.launch{
            val result = NetworkApi.getShare()
            this@AppViewModel.positionShareResult.value = result
        }
    }

    fun addSettingForParent(circleId:String,deviceId:String,identityId:String,ageRangeId:String?){
        viewModelScope.launch{
            IdentitySettingUpdater(circleId, deviceId, identityId, ageRangeId, this@AppViewModel)
        }
    }

    fun submitRequest(request: HashMap<String, Any>){
        viewModelScope.launch{
            SaveOrUpdate(request, this@AppViewModel)
        }
    }

    fun deleteSound(voiceId: String){
        viewModelScope.launch{
            MarkVoiceRead(voiceId)
        }
    }

    fun createCircle(circleName:String,identityTypeId:String,identityId:String?,identityAttributeId:String?,ageRangeId:String?){
        viewModelScope.launch{
            CreateCircle(circleName, identityTypeId, identityId, identityAttributeId, ageRangeId, this@AppViewModel)
        }
    }

    fun getMapLiveData() = hashMapResultLiveData

    fun actionResultLiveData() = actionResultLiveData

    /**
     * Open so that subclasses can change how message status is fetched; the default writes the
     * result to the public msgStatusLiveData.
     */
    open fun queryAppMessage() {
        viewModelScope.launch {
            val result = NetworkApi.getMsgStatus()
            msgStatusLiveData.value = result
        }
    }

    fun inviteByWechat(){
        viewModelScope.launch{
            val result = NetworkApi.inviteByWeChar()
            shareData.value = result
        }
    }

    fun circleSortPush(circleId: String?, type: Int, enable: Boolean, settingType: Int?, subjectType: Int){
        viewModelScope.launch{
            SaveSettingsCoroutine(circleId, type, enable, settingType, subjectType)
        }
    }

    fun setTimeZone(timeZoneId: String){
        viewModelScope.launch{
            UpdateTimeZone(timeZoneId, this@AppViewModel)
        }
    }

    fun quitOrShare(circleId:String){
        viewModelScope.launch{
            DeleteCircle(circleId, this@AppViewModel)
        }
    }

    /**
     * Save results arrive on fenceActionLiveData, the same holder as the fence actions.
     */
    fun getSaveResultLiveData() = fenceActionLiveData

    fun getPositionLiveData() = positionShareDetailLiveData

}
