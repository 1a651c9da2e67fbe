/*
 * Loads a trip record and its benefit data by running the trip query and the equity query at the
 * same time, then merging both into one Result. Both queries are constructor lambdas that default
 * to NetworkApi calls, so they can be replaced.
 */
package com.valrevan.gps.module.replay

import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.BenefitBean
import com.valrevan.gps.bean.TripParamBean
import com.valrevan.gps.bean.TripRecord
import com.valrevan.gps.network.NetworkApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

class ReplayRepository(
    private val queryTrip: suspend (TripParamBean) -> Result<TripRecord> = {
        NetworkApi.getPhoneTripRecord(it)
    },
    private val queryEquity: suspend (String, String, Int) -> Result<BenefitBean> = { deviceId, imei, sceneType ->
        NetworkApi.deviceEquity(deviceId, imei, sceneType)
    }
) : AppViewModel() {

    data class PhoneContent(
        val trip: TripRecord,
        val benefit: BenefitBean
    )

    suspend fun queryDeviceEquity(
        deviceId: String,
        funcId: String,
        sceneType: Int
    ): Result<BenefitBean> = queryEquity(deviceId, funcId, sceneType)

    suspend fun loadTripWithBenefit(
        tripParam: TripParamBean,
        deviceId: String,
        imei: String,
        localBenefit: BenefitBean?
    ): Result<PhoneContent> = try {
        coroutineScope {
            val tripDeferred = async { queryTrip(tripParam) }
            // A benefit supplied by the caller skips the equity query
            val benefitDeferred = async {
                localBenefit?.let { Result.success(it) }
                    ?: queryDeviceEquity(deviceId, imei, tripParam.sceneType)
            }

            val tripResult = tripDeferred.await()
            val benefitResult = benefitDeferred.await()
            // Throws if the scope was cancelled while awaiting, so no result is built for a
            // cancelled call.
            ensureActive()

            // The trip error takes precedence: if both queries fail, the trip query's exception is
            // returned.
            val error = tripResult.exceptionOrNull() ?: benefitResult.exceptionOrNull()
            val benefit = benefitResult.getOrNull()
            // A successful but null trip falls back to a default TripRecord, while a null benefit
            // becomes a failure.
            when {
                error != null -> Result.failure(error)
                benefit == null -> Result.failure(IllegalStateException("Missing trip benefit data"))
                else -> Result.success(PhoneContent(tripResult.getOrNull() ?: TripRecord(), benefit))
            }
        }
    } catch (cancellation: CancellationException) {
        // Rethrown so cancellation spreads instead of being wrapped in a failed Result.
        throw cancellation
    } catch (e: Exception) {
        // A query that throws instead of returning a failure ends up here, after coroutineScope
        // has cancelled the other query.
        Result.failure(e)
    }
}
