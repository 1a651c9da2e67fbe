/*
 * Reports a profile incomplete when it is null, has a type other than 32 or 31, or lacks weight or
 * birth.
 */
package com.valrevan.gps.module.pet.health

import com.valrevan.gps.bean.PetInfo

/**
 * 是否存在未完善的动物档案数据
 */
fun isInfoIncomplete(petInfo: PetInfo?): Boolean {
    return petInfo == null || (petInfo.type != 32 && petInfo.type != 31)
            || !petInfo.hasWeight() || !petInfo.hasBirth()
}
