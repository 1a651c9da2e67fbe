/*
 * Declares the app's HTTP endpoints as a Retrofit service interface; Retrofit builds an
 * implementation whose methods return unstarted Call objects, and each Call can be run only once
 * through execute() or enqueue(). Relative paths such as toClient/... resolve against the Retrofit
 * base URL, while annotation values starting with https and arguments passed through @Url replace
 * it, so one interface covers both the app backend and outside geocoding services. Most backend
 * replies are wrapped in BaseResponse with the payload type as its parameter; the outside services
 * and a few backend calls map straight to their own types.
 */
package com.valrevan.gps.network.java;

import com.valrevan.gps.bean.AreaLatLngBean;
import com.valrevan.gps.bean.BenefitBean;
import com.valrevan.gps.bean.CacheAddressBaiduData;
import com.valrevan.gps.bean.CacheGpsData;
import com.valrevan.gps.bean.CarAndStatus;
import com.valrevan.gps.bean.CreateFence;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.bean.DataOverview;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.bean.GeoKeyList;
import com.valrevan.gps.bean.GoogleGEO;
import com.valrevan.gps.bean.GroupCreateResp;
import com.valrevan.gps.bean.GroupResp;
import com.valrevan.gps.bean.History;
import com.valrevan.gps.bean.MachineChannel;
import com.valrevan.gps.bean.MapBoxResponse;
import com.valrevan.gps.bean.OpenStreetMapResponse;
import com.valrevan.gps.bean.PickPointResponse;
import com.valrevan.gps.bean.RegionBean;
import com.valrevan.gps.bean.Status;
import com.valrevan.gps.bean.TencentResponse;
import com.valrevan.gps.bean.TripParamBean;
import com.valrevan.gps.bean.TripRecord;
import com.valrevan.gps.bean.TripRecordBean;
import com.valrevan.gps.bean.VideoResp;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.converter.ResponseConverter;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 使用retrofit接口管理网络请求
 * 相对路径基于baseUrl，也可使用完整的 https 地址
 */
public interface PosUrl {
    /**
     * 获取地址信息，百度逆地址解析
     */
    @GET
    Call<CacheAddressBaiduData> getCacheAddress(@Url String absoluteUrl, @Query("lat") String lat, @Query("lon") String lon, @Query("mapType") String mapType);

    /**
     * 腾讯地址解析
     *
     * @param location: "39.984154,116.307490" 纬度,经度
     */
    @GET("https://apis.map.qq.com/ws/geocoder/v1/")
    Call<TencentResponse> getAddressTencent(@Query("location") String location, @Query("key") String key);

    /**
     * 谷歌地址解析
     *
     * @param latlng 经纬度"33.762909,87.281739,"
     */
    @ResponseConverter("JSON")
    @POST("https://maps.googleapis.com/maps/api/geocode/json")
    Call<GoogleGEO> getAddressGoogle(@Query("latlng") String latlng, @Query("key") String key,
                                     @Query("language") String language);

    /**
     * 查询行政区域数据
     *
     * @param level  级别
     * @param parent 上级区域
     */
    @GET("toClient/carFence/getAreaData.do")
    Call<BaseResponse<List<RegionBean>>> getAreaData(@Query("level") Integer level, @Query("parent") String parent);

    /**
     * PickPoint地址解析
     *
     * @param lat 纬度
     * @param lng 经度
     */
    @GET("https://api.pickpoint.io/v1/reverse/")
    Call<PickPointResponse<String>> getAddressPickPoint(@Query("lat") double lat, @Query("lon") double lng, @Query("key") String key);

    /**
     * 上传经纬度操作处理
     *
     * @param url     请求地址
     * @param jsonStr 上传的定位数据
     */
    @ResponseConverter("JSON")
    @POST
    Call<BaseResponse<DataBean>> savaGps(@Url String url, @Body CacheGpsData jsonStr);

    /**
     * 获取区域围栏的经纬度数据
     */
    @GET("lib/file/fence/{path}.json")
    Call<AreaLatLngBean> getAreaLatLngBean(@Path("path") String path);

    /**
     * mapType is sent as a decimal query value; a null circleId is left out of the query string,
     * as Retrofit skips null query values.
     */
    @GET("v3/device/monitor/getAll.do")
    Call<BaseResponse<List<GroupResp>>> getAll(@Query("mapType") int mapType,
                                               @Query("circleId") String circleId);

    /**
     * The caller supplies the address; carId and mapType travel as a form-encoded body, not as
     * query parameters.
     */
    @POST
    @FormUrlEncoded
    Call<BaseResponse<CarAndStatus>> getCarAndStatus(@Url String url1,
                                                     @Field("carId") String carId,
                                                     @Field("mapType") int mapType);

    /**
     * Both arguments go into the query string exactly as given, so times must already be in the
     * form the server parses.
     */
    @GET("toClient/position/getTimeWithTrack.do")
    Call<BaseResponse<List<String>>> getExistTravelDate(@Query("carId") String carId, @Query("times") String times);

    /**
     * The three query values are appended to the caller's URL, after any query it already carries.
     */
    @GET
    Call<MapBoxResponse> getMapbox(@Url String url, @Query("access_token") String accessToken,
                                   @Query("cachebuster") String cachebuster, @Query("autocomplete") String autocomplete);

    /**
     * Every part of the request, query included, must already be in the passed URL, since no other
     * parameter is added.
     */
    @GET
    Call<OpenStreetMapResponse> getOpenStreetMap(@Url String url);

    /**
     * carIds is one form field holding all ids in a single string, and the reply is parsed as a
     * list of Status objects.
     */
    @POST
    @FormUrlEncoded
    Call<BaseResponse<List<Status>>> getCarStatus(@Url String url, @Field("carIds") String carIds,
                                                  @Field("mapType") int mapType);

    /**
     * Each map entry becomes a form field; Retrofit throws IllegalArgumentException for a map with
     * a null key or value.
     */
    @POST
    @FormUrlEncoded
    Call<BaseResponse<VideoResp>> getPlayAddress(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Sends a VideoResp as the serialized body and reads a VideoResp back, so one type serves as
     * both request and reply.
     */
    @POST
    Call<BaseResponse<VideoResp>> getPullStatus(@Url String url, @Body VideoResp videoResp);

    /**
     * Same body and reply types as the status query; only the caller's URL picks the operation.
     */
    @POST
    Call<BaseResponse<VideoResp>> startPull(@Url String url, @Body VideoResp videoResp);

    /**
     * 获取行程记录
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/position/getDistanceSta.do")
    Call<BaseResponse<List<TripRecordBean>>> getTripRecord(@Body TripParamBean params);

    /**
     * Takes the same TripParamBean as getTripRecord but posts to a phone path and yields a single
     * TripRecord rather than a list.
     */
    @Headers("Content-Type: application/json")
    @POST("phone/statistics/routeSta.do")
    Call<BaseResponse<TripRecord>> getPhoneTripRecord(@Body TripParamBean params);

    /**
     * 行驶里程详情 (ConstantUrl.distanceDetailUrl)
     */
    @POST
    Call<BaseResponse<List<DataOverview>>> getDistanceDetail(@Url String url, @Body Map<String, Object> params);

    /**
     * 获取视频列表
     */
    @POST
    @FormUrlEncoded
    Call<BaseResponse<VideoResp>> getVideoList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * filter is sent as the text true or false; startTime and endTime are passed as given, so
     * their format must match what the server parses.
     */
    @POST
    @FormUrlEncoded
    Call<BaseResponse<List<History>>> getHistory(@Url String url, @Field("carId") String carId,
                                                 @Field("mapType") int mapType, @Field("filter") boolean filter,
                                                 @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Posts one MachineChannel as the body yet expects a list of them in reply.
     */
    @POST
    Call<BaseResponse<List<MachineChannel>>> getMachineInfo(@Url String url, @Body MachineChannel machineChannel);

    /**
     * The option map is serialized as the body and the Content-Type header marks it as JSON; the
     * reply payload is parsed as CreateFence.
     */
    @Headers({"Content-Type: application/json"})
    @POST("toClient/carFence/addFence.do")
    Call<BaseResponse<CreateFence>> addSettingFenceByUser(@Body Map<String, Object> options);

    /**
     * Same map-body shape as adding, but the reply payload is parsed as DataBean.
     */
    @Headers({"Content-Type: application/json"})
    @POST("toClient/carFence/updateFence.do")
    Call<BaseResponse<DataBean>> updateSettingFenceByUser(@Body Map<String, Object> options);

    /**
     * 围栏：批量删除、列表、按位置新增、绑定与解绑设备
     */
    @Headers({"Content-Type: application/json"})
    @POST("toClient/carFence/batchDelFence.do")
    Call<BaseResponse<String>> delSettingFence(@Body Map<String, Object> params);

    /**
     * The param map forms the JSON body, and the reply is a list of FenceManager entries.
     */
    @Headers({"Content-Type: application/json"})
    @POST("toClient/carFence/getCarFenceList.do")
    Call<BaseResponse<List<FenceManager>>> getFenceList(@Body Map<String, Object> params);

    /**
     * Posts to the same path as addSettingFenceByUser but as form fields; fenceShape is sent under
     * fence_type and fenceType under its own name, so the two must not be swapped. The raw
     * ResponseBody comes back unparsed and must be closed by the caller.
     */
    @POST("toClient/carFence/addFence.do")
    @FormUrlEncoded
    Call<ResponseBody> addSettingFenceByUserTest(@Field("fence_type") int fenceShape, @Field("rudis") int radius,
                                                 @Field("poStr") String points, @Field("userId") String userId,
                                                 @Field("store_name") String name, @Field("fence_input") boolean alarmIn,
                                                 @Field("fence_out") boolean alarmOut, @Field("mapType") int mapType,
                                                 @Field("fenceType") int fenceType, @Field("boolAll") boolean all,
                                                 @Field("province") String province, @Field("city") String city);

    /**
     * Form-encoded binding with the fence id and all car ids each in one field; boundBatchFence
     * posts the same kind of request as a JSON map.
     */
    @POST("toClient/carFence/boundBatch.do")
    @FormUrlEncoded
    Call<BaseResponse<String>> boundBatch(@Field("carFenceId") String carFenceId, @Field("carIds") String carIds);

    @Headers({"Content-Type: application/json"})
    @POST("toClient/carFence/boundBatchFence.do")
    Call<BaseResponse<String>> boundBatchFence(@Body Map<String, Object> params);

    /**
     * Counterpart of boundBatchFence for removing bindings, taking the same JSON map body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("toClient/carFence/unBoundBatchFence.do")
    Call<BaseResponse<String>> unBoundBatchFence(@Body Map<String, Object> params);

    /**
     * The reply is parsed straight into GeoKeyList without the BaseResponse wrapper.
     */
    @Headers({"Content-Type: application/json"})
    @POST("toClient/geoKey/findAvailableGeoKey.do")
    Call<GeoKeyList> getGoogleKeyList(@Body Map<String, Object> options);

    /**
     * 绑定设备
     */
    @Headers({"Content-Type: application/json"})
    @POST("toClient/userCarBound/v2/boundCar")
    Call<BaseResponse<Device>> boundCar(@Body Map<String, Object> param);

    /**
     * Posts the join parameters as JSON and parses a GroupCreateResp from the wrapped reply.
     */
    @Headers("Content-Type: application/json")
    @POST("user-circle/join-circle.do")
    Call<BaseResponse<GroupCreateResp>> circleJoin(@Body Map<String, Object> param);

    /**
     * sceneType is a primitive and so always sent; a null deviceId or funcId is dropped from the
     * query.
     */
    @GET("toClient/package/device-equity.do")
    Call<BaseResponse<BenefitBean>> deviceEquity(@Query("deviceId") String deviceId, @Query("funcId") String funcId, @Query("sceneType") int sceneType);

    /**
     * As in the JSON map posts that follow, the map is serialized as the body and only the
     * wrapper's DataBean payload is typed.
     */
    @Headers("Content-Type: application/json")
    @POST("v3/device/monitor/double-click.do")
    Call<BaseResponse<DataBean>> doubleClick(@Body Map<String, Object> param);


    @Headers("Content-Type: application/json")
    @POST("common/uploadBuriedPoint")
    Call<BaseResponse<DataBean>> uploadBuriedPoint(@Body Map<String, Object> param);

    /**
     * Sends the position fields as a JSON map body to the phone position path.
     */
    @Headers("Content-Type: application/json")
    @POST("phone/position/uploadPosition.do")
    Call<BaseResponse<DataBean>> uploadPosition(@Body Map<String, Object> param);

    /**
     * Uses PUT with no Content-Type header, so the body's media type comes from the configured
     * converter alone.
     */
    @PUT("bluetooth/disconnect.do")
    Call<BaseResponse<DataBean>> bluetoothDisconnect(@Body Map<String, Object> param);

    /**
     * Same PUT form as the disconnect call, on the connect path.
     */
    @PUT("bluetooth/connect.do")
    Call<BaseResponse<DataBean>> bluetoothConnected(@Body Map<String, Object> param);

    /**
     * The reply payload is a plain String rather than DataBean.
     */
    @Headers("Content-Type: application/json")
    @POST("common/popup/mark-read.do")
    Call<BaseResponse<String>> popUPMarkRead(@Body Map<String, Object> param);

    @Headers("Content-Type: application/json")
    @POST("activity/integral/start-activity")
    Call<BaseResponse<DataBean>> startActivity(@Body Map<String, Object> param);

    @Headers("Content-Type: application/json")
    @POST("download-report/boot")
    Call<BaseResponse<DataBean>> boot(@Body Map<String, Object> param);

    @Headers("Content-Type: application/json")
    @POST("v2/device/monitor/notify-pos-permission.do")
    Call<BaseResponse<DataBean>> notifyPermission(@Body Map<String, Object> param);

    /**
     * The body is a map whose values are lists of maps, so each key carries an array of JSON
     * objects.
     */
    @Headers("Content-Type: application/json")
    @POST("phone/position/upload-tag-position.do")
    Call<BaseResponse<DataBean>> uploadTag(@Body Map<String, List<Map<String, Object>>> param);
}
