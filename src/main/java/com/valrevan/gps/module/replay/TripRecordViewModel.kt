/*
 * Extends BaseRecyclerViewModel with the page name "login" and a loadData that launches in
 * viewModelScope. It also has a private builder for a fixed catalogue of CarLogo entries, each
 * pairing a numeric id with a drawable resource.
 */
package com.valrevan.gps.module.replay

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import com.valrevan.gps.bean.CarLogo
import kotlinx.coroutines.launch

class TripRecordViewModel : BaseRecyclerViewModel() {

    override fun getPageName(): String {
        return "login"
    }

    /**
     * The launched coroutine belongs to viewModelScope, so it is cancelled with the view model and
     * needs no manual cleanup.
     */
    override fun loadData(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {

        }
    }

    /**
     * Builds a fresh list on each call, with ids 1 to 15 in order. Only the id 3 entry passes true
     * as a third argument; every other entry omits it.
     */
    private fun getCarLogo(): List<CarLogo> {
        val mutableListOf = mutableListOf<CarLogo>()
        mutableListOf.add(CarLogo(1, R.drawable.logo_myselef))//自己
        mutableListOf.add(CarLogo(2, R.drawable.logo_people))//人
        mutableListOf.add(CarLogo(3, R.drawable.logo_car, true)) //车
        mutableListOf.add(CarLogo(4, R.drawable.logo_motor))//摩托车
        mutableListOf.add(CarLogo(5, R.drawable.logo_van))//面包车
        mutableListOf.add(CarLogo(6, R.drawable.logo_wagon)) //旅行车
        mutableListOf.add(CarLogo(7, R.drawable.logo_bus)) //公共汽车
        mutableListOf.add(CarLogo(8, R.drawable.logo_truck))//卡车
        mutableListOf.add(CarLogo(9, R.drawable.logo_taxi))//出租车
        mutableListOf.add(CarLogo(10, R.drawable.logo_police)) //警车
        mutableListOf.add(CarLogo(11, R.drawable.logo_tractor))//拖拉机
        mutableListOf.add(CarLogo(12, R.drawable.logo_ship))//船只
        mutableListOf.add(CarLogo(13, R.drawable.logo_train)) //火车
        mutableListOf.add(CarLogo(14, R.drawable.logo_loader))//装载机
        mutableListOf.add(CarLogo(15, R.drawable.logo_excavator)) //挖掘机
        return mutableListOf
    }

}
