/*
 * Loads one page of notifications and splits it by isOther into notificationListResult (0) and
 * uploadResult (1). It then rebuilds the result's own list in place as a sectioned list, which it
 * publishes to notificationLive. Each section is a header bean with type 1 followed by its items,
 * typed 2 or 3, whose background marks their position in the group.
 */
package com.valrevan.gps.base

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.NotificationBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppHelper

/**
 * 通知和消息列表
 */
suspend fun AppViewModel.notificationListCoroutine(id: String, page: Int) {
    // 获取数据源
    val result = NetworkApi.getNotificationList(id, page)
    if (result.isSuccess) {
        val filterList = result.getOrNull()?.filter { it.isOther == 0 }?.toMutableList()
        notificationListResult.value = Result.success(filterList)

        val filterList2 = result.getOrNull()?.filter { it.isOther == 1 }?.toMutableList()
        uploadResult.value = Result.success(filterList2)
    } else {
        // On a failure with a message, both lists become empty successes and the message is
        // toasted; a failure without a message leaves them untouched.
        result.exceptionOrNull()?.message?.let {
            notificationListResult.value = Result.success(java.util.ArrayList())
            uploadResult.value = Result.success(java.util.ArrayList())
            AppHelper.showToast(it)
        }
    }
    // 整理数据源
    val beanList = result.getOrNull() as? MutableList<NotificationBean>
    if (beanList != null && !CollectionUtils.isEmpty(beanList)) {
        // 新建列表，依次加入表头和分组数据
        val items = java.util.ArrayList<NotificationBean>()
        val head1 = NotificationBean(StringUtils.getString(R.string.notification), 1)
        items.add(head1)
        val arr1 = java.util.ArrayList(beanList.filter { it.isOther == 0 }) as ArrayList<NotificationBean>
        // A lone item gets background 0; otherwise the first is 1, the last 3 and the middle ones
        // 2, so three items give 1, 2, 3 and two give 1, 3. An empty group still gets its header.
        if (arr1.size == 1) {
            arr1[0].background = 0
            arr1[0].type = 2
        } else {
            arr1.forEachIndexed { index, demo ->
                demo.type = 2
                if (index == 0) {
                    demo.background = 1
                } else if (index == arr1.size - 1) {
                    demo.background = 3
                } else {
                    demo.background = 2
                }
            }
        }
        items.addAll(arr1)
        val head2 = NotificationBean(StringUtils.getString(R.string.upload_info), 1)
        items.add(head2)
        val arr2 = java.util.ArrayList(beanList.filter { it.isOther == 1 }) as ArrayList<NotificationBean>
        if (arr2.size == 1) {
            arr2[0].background = 0
            arr2[0].type = 3
        } else {
            arr2.forEachIndexed { index, notification ->
                notification.type = 3
                if (index == 0) {
                    notification.background = 1
                } else if (index == arr2.size - 1) {
                    notification.background = 3
                } else {
                    notification.background = 2
                }
            }
        }
        items.addAll(arr2)
        // Filtering copies the lists but not the beans, so the lists published earlier share these
        // beans and also see the type and background changes.
        beanList.clear()
        beanList.addAll(items)
    }
    notificationLive.value = result
}
