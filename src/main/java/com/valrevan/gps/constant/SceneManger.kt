/*
 * Builds the function entries (label, icon resource, function id) that a device screen shows,
 * picked by an integer scene type. getFunctionScene gives the main function grid and
 * getBottomScene gives the bottom bar. A scene type that matches no branch yields an empty list.
 * Only scene 1 of getFunctionScene also fills an icon URI string from imageToString and a display
 * order read from the shared, mutable menuIDs map, so any change made to that map shows up in
 * later calls.
 */
package com.valrevan.gps.constant

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import com.cyriro.BaseFrame
import com.valrevan.gps.R
import com.valrevan.gps.bean.FuncBean

/**
 * A singleton, so menuIDs is one map shared by every caller in the process.
 */
object SceneManger {

    /**
     * The scene type may be null, which matches no branch and returns an empty list; each call
     * builds a fresh list whose entries keep the order in which they are added.
     */
    fun getFunctionScene(sceneType: Int?): List<FuncBean> {
        val result = mutableListOf<FuncBean>()
        when (sceneType) {
            1 -> {//亲情号监控场景
                // Scene 1 uses the five-argument FuncBean: the icon is passed both as a resource
                // id and as an android.resource URI string, and the last value is the display
                // order from menuIDs, or 0 if the id has no entry; for example id -6 gives 13, -13
                // gives 8 and -1 gives 10.
                result.add(FuncBean("行程记录", R.drawable.icon_func_trip_history, -6,imageToString(R.drawable.icon_func_trip_history), menuIDs[-6] ?: 0))
                result.add(FuncBean("导航查TA", R.drawable.icon_func_navi, -1,imageToString(R.drawable.icon_func_navi), menuIDs[-1] ?: 0))
                result.add(FuncBean("关联服务", R.drawable.icon_func_relation_service, -5,imageToString(R.drawable.icon_func_relation_service), menuIDs[-5] ?: 0))
                result.add(FuncBean("亲友守护", R.drawable.icon_func_friend, -13,imageToString(R.drawable.icon_func_friend), menuIDs[-13] ?: 0))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5,imageToString(R.drawable.icon_func_statistics), menuIDs[5] ?: 0))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7,imageToString(R.drawable.icon_func_detail), menuIDs[-7] ?: 0))
            }
            // Scenes 2 to 9 use the three-argument FuncBean, so no icon URI or display order is
            // set here; a function keeps the same id across scenes, for example 4 is always the
            // fence entry.
            2 -> {//gps、北斗、GPRS
                result.add(FuncBean("远程查找", R.drawable.icon_func_query, -8))
                result.add(FuncBean("导航寻车", R.drawable.icon_func_navi, -1))
                result.add(FuncBean("围栏管理", R.drawable.icon_func_fence, 4))
                result.add(FuncBean("增值服务", R.drawable.icon_func_extra_service, -5))
                result.add(FuncBean("远程控制", R.drawable.icon_func_command, -2))
                result.add(FuncBean("报警设置", R.drawable.icon_func_alarm, 6))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7))
            }
            3 -> {//OBD
                result.add(FuncBean("围栏管理", R.drawable.icon_func_fence, 4))
                result.add(FuncBean("增值服务", R.drawable.icon_func_extra_service, -5))
                result.add(FuncBean("远程控制", R.drawable.icon_func_command, -2))
                result.add(FuncBean("报警设置", R.drawable.icon_func_alarm, 6))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7))
            }
            4 -> {//三合一（默认）
                result.add(FuncBean("导航寻车", R.drawable.icon_func_navi, -1))
                result.add(FuncBean("远程控制", R.drawable.icon_func_command, -2))
                result.add(FuncBean("围栏管理", R.drawable.icon_func_fence, 4))
                result.add(FuncBean("报警设置", R.drawable.icon_func_alarm, 6))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7))
                result.add(FuncBean("增值服务", R.drawable.icon_func_extra_service, -5))
            }
            5 -> {//摩托车
                result.add(FuncBean("导航寻车", R.drawable.icon_func_navi, -1))
                result.add(FuncBean("增值服务", R.drawable.icon_func_extra_service, -5))
                result.add(FuncBean("远程控制", R.drawable.icon_func_command, -2))
                result.add(FuncBean("围栏管理", R.drawable.icon_func_fence, 4))
                result.add(FuncBean("报警设置", R.drawable.icon_func_alarm, 6))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7))
            }
            6 -> {//大货车
                result.add(FuncBean("导航寻车", R.drawable.icon_func_navi, -1))
                result.add(FuncBean("增值服务", R.drawable.icon_func_extra_service, -5))
                result.add(FuncBean("远程控制", R.drawable.icon_func_command, -2))
                result.add(FuncBean("围栏管理", R.drawable.icon_func_fence, 4))
                result.add(FuncBean("报警设置", R.drawable.icon_func_alarm, 6))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7))
            }
            7 -> {//北斗
                result.add(FuncBean("远程查找", R.drawable.icon_func_query, -8))
                // Same id -1 as the 导航寻车 entries in other scenes, only the label differs, so
                // anything keyed on the id treats them alike.
                result.add(FuncBean("快速导航", R.drawable.icon_func_navi, -1))
                result.add(FuncBean("围栏管理", R.drawable.icon_func_fence, 4))
                result.add(FuncBean("增值服务", R.drawable.icon_func_extra_service, -5))
                result.add(FuncBean("远程控制", R.drawable.icon_func_command, -2))
                result.add(FuncBean("报警设置", R.drawable.icon_func_alarm, 6))
                // Id -12 appears only in scene 7.
                result.add(FuncBean("寻宠启示", R.drawable.icon_func_pet, -12))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7))
            }
            // Scenes 4 and 8 list identical entries in identical order, as do scenes 5 and 6.
            8 -> {//单兵
                result.add(FuncBean("导航寻车", R.drawable.icon_func_navi, -1))
                result.add(FuncBean("远程控制", R.drawable.icon_func_command, -2))
                result.add(FuncBean("围栏管理", R.drawable.icon_func_fence, 4))
                result.add(FuncBean("报警设置", R.drawable.icon_func_alarm, 6))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7))
                result.add(FuncBean("增值服务", R.drawable.icon_func_extra_service, -5))
            }
            9->{ //自动
                result.add(FuncBean("导航寻车", R.drawable.icon_func_navi, -1))
                result.add(FuncBean("围栏管理", R.drawable.icon_func_fence, 4))
                result.add(FuncBean("增值服务", R.drawable.icon_func_extra_service, -5))
                result.add(FuncBean("远程控制", R.drawable.icon_func_command, -2))
                result.add(FuncBean("报警设置", R.drawable.icon_func_alarm, 6))
                result.add(FuncBean("数据统计", R.drawable.icon_func_statistics, 5))
                result.add(FuncBean("详情", R.drawable.icon_func_detail, -7))
            }
        }
        // Returned as a read-only List type, though the object underneath is the mutable list
        // built above.
        return result
    }

    // Function id -> display order; -1 appears twice, the later entry wins
    var menuIDs = mutableMapOf(Pair(2, 1),
            Pair(-2, 2),
            Pair(1, 3),
            Pair(4, 4),
            Pair(5, 5),
            Pair(6, 6),
            Pair(-5, 7),
            Pair(-13, 8),
            Pair(-1, 9),
            Pair(-1, 10),
            Pair(-8, 11),
            Pair(-12, 12),
            Pair(-6, 13),
            Pair(-7, 14)
    )

    private fun imageToString(res: Int): String {
        // Resources come from BaseFrame rather than a passed-in Context, so this method needs no
        // caller-supplied context.
        val resources: Resources = BaseFrame.getResources()
        val uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + resources.getResourcePackageName(res) + "/" + resources.getResourceTypeName(res) + "/" + resources.getResourceEntryName(res))
        return uri.toString()
    }

    /**
     * Unlike getFunctionScene this takes a non-null Int; any value outside 1 to 9 falls through
     * and yields an empty list.
     */
    fun getBottomScene(sceneType: Int): List<FuncBean> {
        val result = mutableListOf<FuncBean>()
        when (sceneType) {
            // Scene 1 shows no replay or more button, only trip record and detail, reusing ids -6
            // and -7 from the function grid.
            1 -> {//亲情号监控场景
                result.add(FuncBean("行程记录", R.drawable.ic_bottom_trip_record, -6))
                result.add(FuncBean("详情", R.drawable.ic_bottom_detail, -7))
            }
            // This group differs from the next only by the audio entry with id 1; id -9 appears
            // only in the bottom bar, never in the function grid.
            2, 4, 5, 7 -> {//gps、三合一、摩托车、北斗
                result.add(FuncBean("轨迹回放", R.drawable.ic_bottom_replay, 2))
                result.add(FuncBean("防盗音频", R.drawable.ic_bottom_voice, 1))
                result.add(FuncBean("更多", R.drawable.ic_bottom_more, -9))
            }
            3, 6, 8, 9 -> {//OBD、大货车、单兵、自动
                result.add(FuncBean("轨迹回放", R.drawable.ic_bottom_replay, 2))
                result.add(FuncBean("更多", R.drawable.ic_bottom_more, -9))
            }
        }
        // Each call returns a new list, so callers may hold or change it without affecting other
        // calls.
        return result
    }

}
