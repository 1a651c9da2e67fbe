package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.CarLogo

/**
 * One car icon that the device's detail editor offers.
 */
class CarLogoViewData(data: CarLogo) : ListItem<CarLogo>(data)
