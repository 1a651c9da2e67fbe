/*
 * Builds the fixed catalogue of fifteen vehicle icons that the vehicle-edit screen picks from, and
 * publishes it through postData. getCarLogo produces one CarLogo per type id, and refreshCarLogo
 * wraps each in CarLogoViewData inside viewModelScope before posting the list.
 */
package com.valrevan.gps.module.detail

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.CarLogo
import com.valrevan.gps.item.CarLogoViewData
import kotlinx.coroutines.launch

/**
 * 车辆信息编辑 vm
 */
class DetailEditViewModel : BaseApiViewModel() {
    /**
     * The carType given here decides which entry is marked selected. For example,
     * refreshCarLogo(3) posts fifteen items with only the car icon selected.
     */
    fun refreshCarLogo(carType: Int) {
        viewModelScope.launch {
            val list = ArrayList<CarLogoViewData>()
            getCarLogo(carType).forEach {
                list.add(CarLogoViewData(it))
            }
            postData(false, list)
        }
    }

    /**
     * Ids run 1 to 15, and each flag is set by comparing carType with that id. So exactly one
     * entry is selected when carType is 1 to 15, and none when carType is 0, negative or above 15.
     */
    private fun getCarLogo(carType: Int): List<CarLogo> {
        val list = ArrayList<CarLogo>()
        list.add(CarLogo(1, R.drawable.logo_myselef, carType == 1, "位置"))
        list.add(CarLogo(2, R.drawable.logo_people, carType == 2, "人"))
        list.add(CarLogo(3, R.drawable.logo_car, carType == 3, "轿车"))
        list.add(CarLogo(4, R.drawable.logo_motor, carType == 4, "摩托车"))
        list.add(CarLogo(5, R.drawable.logo_van, carType == 5, "小货车"))
        list.add(CarLogo(6, R.drawable.logo_wagon, carType == 6, "大货车"))
        list.add(CarLogo(7, R.drawable.logo_bus, carType == 7, "巴士"))
        list.add(CarLogo(8, R.drawable.logo_truck, carType == 8, "搅拌车"))
        list.add(CarLogo(9, R.drawable.logo_taxi, carType == 9, "出租车"))
        list.add(CarLogo(10, R.drawable.logo_police, carType == 10, "警车"))
        list.add(CarLogo(11, R.drawable.logo_tractor, carType == 11, "农车"))
        list.add(CarLogo(12, R.drawable.logo_ship, carType == 12, "船"))
        list.add(CarLogo(13, R.drawable.logo_train, carType == 13, "火车"))
        list.add(CarLogo(14, R.drawable.logo_loader, carType == 14, "转载机"))
        list.add(CarLogo(15, R.drawable.logo_excavator, carType == 15, "挖掘机"))
        return list
    }
}
