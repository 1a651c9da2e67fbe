/*
 * Builds the fixed catalogue of work modes offered for a device code, each entry a WorkModeBean
 * with a numeric first argument, a Chinese title and a description. getWorkModes walks a single
 * when chain, testing six FeatureFlags predicates first and then literal codes, and returns the
 * list of the first branch that matches. Descriptions in most branches embed bold HTML fragments
 * from formatBoldHtml, so they carry markup rather than plain text. No state is kept: every call
 * builds new beans, and a code that no branch accepts yields an empty list.
 */
package com.valrevan.gps.module.command

import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.WorkModeBean
import com.valrevan.gps.constant.FeatureFlags

/**
 * Declares no fields of its own, so both members here compute their result on each call. Repeated
 * calls with the same code give equal catalogues, apart from the bold font size, which follows
 * SizeUtils' reading of the current font scale.
 */
class WorkModeViewModel : BaseApiViewModel() {
    /**
     * Wraps text in a bold dark-grey font tag, with the size attribute set to SizeUtils.sp2px(14f) plus a
     * "px" suffix. The result is an HTML fragment, so bold only shows where the description is
     * rendered as HTML; elsewhere the tags appear as literal text.
     */
    fun formatBoldHtml(content: String) =
        String.format(
            "<font size=\"%spx\" color=\"#333333\"><b>%s</b></font>",
            SizeUtils.sp2px(14f),
            content
        )

    /**
     * Accepts any Int and falls to the else branch for an unmatched one. Across all branches a
     * given first argument is paired with one title: 0 关闭定位模式 (location off), 1 省电模式 (power
     * saving), 2 正常模式 (normal), 3 性能模式 (performance), 4 秒定模式 (second-level positioning), 5 手动定位模式
     * (manual), 7 日常模式 (daily), 8 精准模式 (precise), 9 休眠模式 (sleep). Each branch builds its list
     * separately, so keep that pairing when adding entries.
     */
    fun getWorkModes(mode: Int): List<WorkModeBean> {
        // This when has no subject, so branches are tried top to bottom and only the first true
        // one runs. The FeatureFlags predicates come before the literal comparisons. A code
        // accepted by any predicate never reaches a literal branch below it, even one that names
        // that code exactly, so reordering branches can change which list a code gets.
        return when {
            // Five entries in the order 0, 4, 1, 2, 3, with only 3 flagged recommended and no
            // iconRes passed for 0. The stated intervals for 1, 2 and 3 are 5 minutes, 2 minutes
            // and 30 seconds, and 4 is described as second-level reporting. Each formatBoldHtml
            // call is evaluated while the list is built. With a scaled density of 3, sp2px(14f)
            // gives 42, so every bold fragment reads size="42px".
            FeatureFlags.isAllModes(mode) -> {
                listOf(
                    // 关闭定位模式
                    WorkModeBean(
                        0,
                        "关闭定位模式",
                        "关闭定位模式，设备不上传定位数据，可以提高续航时间。"
                    ),
                    // 秒定模式
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备每隔${formatBoldHtml("秒定位")}上报数据，并且开启拐点补传，数据${formatBoldHtml("上传频率非常高")}，耗电量增加。可查询轨迹数据完整，轨迹完美。",
                        iconRes = R.drawable.ic_mode_performance
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("5分钟")}上报一次定位数据，数据上传频率偏低，${formatBoldHtml("可查询轨迹数据也较少")}，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("2分钟")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    )
                )
            }
            // Four entries, 0, 1, 2, 3, in ascending order and without entry 4, with recommended
            // on 3. The text matches the 0–3 entries of the branch above, except that here the
            // power-saving entry bolds 上传频率偏低 instead of 可查询轨迹数据也较少.
            FeatureFlags.isBasicModes(mode) -> {
                listOf(
                    // 关闭定位模式
                    WorkModeBean(
                        0,
                        "关闭定位模式",
                        "关闭定位模式，设备不上传定位数据，可以提高续航时间。"
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("5分钟")}上报一次定位数据，数据${formatBoldHtml("上传频率偏低")}，可查询轨迹数据也较少，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("2分钟")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    )
                )
            }
            // Starts at 4 and descends through 4, 3, 2, 1, with no location-off entry, and 3 is
            // recommended. Only the interval itself is bolded in each description (second-level,
            // 30 seconds, 2 minutes, 5 minutes). The branches above also bold the frequency
            // phrases.
            FeatureFlags.isSecondaryModes(mode) -> {
                listOf(
                    // 秒定模式
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备${formatBoldHtml("秒定位")}上报数据，并且开启拐点补传，数据上传频率非常高。可查询轨迹数据完整，轨迹流畅且连贯。",
                        iconRes = R.drawable.ic_mode_performance
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据上传频率较高。可查询轨迹数据较多，轨迹流畅且连贯。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("2分钟")}上报一次定位数据，并且开启拐点补传，数据上传频率适中。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("5分钟")}上报一次定位数据，数据上传频率偏低，可查询轨迹数据也较少，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    )
                )
            }
            // Uses the same 4, 3, 2, 1 order and recommended flag as the previous branch, but with
            // shorter intervals: 3 seconds, 10 seconds, 30 seconds and 60 seconds. Here the 4
            // entry omits the turning-point back-fill clause (拐点补传) that entries 3 and 2 carry.
            // The power-saving entry 1 has that clause in no branch.
            FeatureFlags.isSecondaryModesAlt(mode) -> {
                listOf(
                    // 秒定模式
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备每隔${formatBoldHtml("3秒")}上报一次定位数据，数据上传频率较高，耗电量增加。${formatBoldHtml("可查询轨迹数据较多")}，轨迹流畅且连贯。",
                        iconRes = R.drawable.ic_mode_performance
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("10秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("60秒")}上报一次定位数据，数据上传频率偏低，${formatBoldHtml("可查询轨迹数据也较少")}，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    )
                )
            }
            // Uses the same ids, order, intervals and recommended flag as the isBasicModes branch.
            // The only difference is in the power-saving description, which bolds 可查询轨迹数据也较少
            // rather than 上传频率偏低.
            FeatureFlags.isBasicModesAlt(mode) -> {
                listOf(
                    // 关闭定位模式
                    WorkModeBean(
                        0,
                        "关闭定位模式",
                        "关闭定位模式，设备不上传定位数据，可以提高续航时间。"
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("5分钟")}上报一次定位数据，数据上传频率偏低，${formatBoldHtml("可查询轨迹数据也较少")}，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("2分钟")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    )
                )
            }
            // Builds the same five entries as the isAllModes branch, with the same order, text,
            // icons and recommended flag. A code accepted by both predicates is handled by the
            // earlier branch, which produces an equal list anyway.
            FeatureFlags.isAllModesAlt(mode) -> {
                listOf(
                    // 关闭定位模式
                    WorkModeBean(
                        0,
                        "关闭定位模式",
                        "关闭定位模式，设备不上传定位数据，可以提高续航时间。"
                    ),
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备每隔${formatBoldHtml("秒定位")}上报数据，并且开启拐点补传，数据${formatBoldHtml("上传频率非常高")}，耗电量增加。可查询轨迹数据完整，轨迹完美。",
                        iconRes = R.drawable.ic_mode_performance
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("5分钟")}上报一次定位数据，数据上传频率偏低，${formatBoldHtml("可查询轨迹数据也较少")}，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("2分钟")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    )
                )
            }
            // Three entries, 2, 8 and 9, with plain-text descriptions. No formatBoldHtml call is
            // made, so these strings contain no HTML. Recommended is on 2, not on a
            // performance-style entry as in most other branches. The text of entry 9 states hourly
            // updates and that the device powers off when not uploading, so switching away may
            // need waiting or a restart.
            FeatureFlags.isPreciseModes(mode) -> {
                listOf(
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "平衡电量消耗和定位精确度，轨迹记录清晰连续",
                        recommended = true,
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 精准模式
                    WorkModeBean(
                        8,
                        "精准模式",
                        "时刻记录精确位置，轨迹更清晰，此模式耗电量较高，建议在有实际需求情况下启用",
                        iconRes = R.drawable.ic_mode_performance
                    ),
                    // 休眠模式
                    WorkModeBean(
                        9,
                        "休眠模式",
                        "节约电量，更少耗能。位置更新1小时一次，轨迹记录可能不连续（不上传定位时设备会关机，选择该模式后切换回其他模式需要等待或重启设备，请谨慎选择）",
                        iconRes = R.drawable.ic_mode_power_save
                    )
                )
            }
            // Only three entries, 4, 3 and 2, with no power-saving or location-off option. Entry 4
            // passes selected = false explicitly. The intervals read 3 seconds, 30 seconds and 120
            // seconds, the last written in seconds rather than as 2 minutes. Recommended is on 3.
            mode == 133 -> {
                listOf(
                    // 秒定模式
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备每隔${formatBoldHtml("3秒")}上报一次定位数据，数据上传频率较高，耗电量增加，${formatBoldHtml("可查询轨迹数据也较多")}，轨迹流畅且呈连贯。",
                        selected = false, iconRes = R.drawable.ic_mode_performance
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("120秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    )
                )
            }
            // Produces the same four entries 0–3 as the isBasicModes branch, with identical text,
            // icons and bolding. This literal branch only applies when no FeatureFlags predicate
            // above has already accepted 182.
            mode == 182 -> {
                listOf(
                    // 关闭定位模式
                    WorkModeBean(
                        0,
                        "关闭定位模式",
                        "关闭定位模式，设备不上传定位数据，可以提高续航时间。"
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("5分钟")}上报一次定位数据，数据${formatBoldHtml("上传频率偏低")}，可查询轨迹数据也较少，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("2分钟")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    )
                )
            }
            // Two entries, 7 and 1, both with itemType = 1, which no other branch sets. Their
            // icons are ic_mode_daily and ic_mode_power_saving; the latter is a different resource
            // from the ic_mode_power_save used elsewhere. The descriptions are short plain text
            // with no HTML, and 7 is recommended.
            mode == 340 -> {
                listOf(
                    // 日常模式
                    WorkModeBean(
                        7,
                        "日常模式",
                        "均衡设备性能电量，功耗适中（92%用户选择）",
                        recommended = true,
                        iconRes = R.drawable.ic_mode_daily, itemType = 1
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "显著提升续航时间，但会减少定位频次",
                        iconRes = R.drawable.ic_mode_power_saving, itemType = 1
                    )
                )
            }
            // Four entries, 4, 3, 2 and 1, at second-level, 10 seconds, 3 minutes and 1 hour.
            // Unlike most four-entry lists, recommended is placed on 2, not 3. Entry 4 passes
            // selected = false, and its description also bolds 完美.
            mode == 254 -> {
                listOf(
                    // 秒定模式
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备${formatBoldHtml("秒定位")}上报数据，并且开启拐点补传，数据${formatBoldHtml("上传频率非常高")}，耗电量增加。可查询轨迹数据完整，轨迹${formatBoldHtml("完美")}。",
                        selected = false, iconRes = R.drawable.ic_mode_performance
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("10秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}，耗电量增加。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("3分钟")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}，续航时间稍长。",
                        iconRes = R.drawable.ic_mode_normal, recommended = true
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("1小时")}上报一次定位数据，数据${formatBoldHtml("上传频率偏低")}，可查询轨迹数据也较少，轨迹会呈点状分布，${formatBoldHtml("续航时间较长")}。",
                        iconRes = R.drawable.ic_mode_power_save
                    )
                )
            }
            // Starts with the manual entry 5, with icon m_ic_mode_manual, whose text says the
            // device does not locate unless a fix is requested by tapping. Entries 1, 2 and 3
            // reuse the 1-hour, 3-minute and 10-second text of the 254 branch word for word.
            // recommended = true is passed on both 5 and 3.
            mode == 255 -> {
                listOf(
                    // 手动定位模式
                    WorkModeBean(
                        5,
                        "手动定位模式",
                        "手动定位模式，设备正常情况下${formatBoldHtml("不进行定位")}，需${formatBoldHtml("手动点击获取定位，非常省电")}。",
                        iconRes = R.drawable.m_ic_mode_manual, recommended = true
                    ),
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("1小时")}上报一次定位数据，数据${formatBoldHtml("上传频率偏低")}，可查询轨迹数据也较少，轨迹会呈点状分布，${formatBoldHtml("续航时间较长")}。",
                        iconRes = R.drawable.ic_mode_power_save
                    ),
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("3分钟")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}，续航时间稍长。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("10秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}，耗电量增加。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    )
                )
            }
            // Codes 204 and 262 share one list: 4, 3, 2, 1 at 3, 30, 120 and 300 seconds, all
            // written in seconds. Entries 4, 3 and 2 match the 133 branch word for word, and this
            // branch adds the power-saving entry. Recommended is on 3.
            mode == 204 || mode == 262 -> {
                listOf(
                    // 秒定模式
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备每隔${formatBoldHtml("3秒")}上报一次定位数据，数据上传频率较高，耗电量增加，${formatBoldHtml("可查询轨迹数据也较多")}，轨迹流畅且呈连贯。",
                        selected = false, iconRes = R.drawable.ic_mode_performance
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("120秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("300秒")}上报一次定位数据，数据上传频率偏低，${formatBoldHtml("可查询轨迹数据也较少")}，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    )
                )
            }
            // Four codes share this list: the manual entry 5 first, then 1, 2 and 3 at 30 minutes,
            // 10 minutes and 30 seconds. Only 5 is recommended; the performance entry 3 carries no
            // recommended flag in this branch.
            mode == 188 || mode == 189 || mode == 190 || mode == 263 -> {
                listOf(
                    // 手动定位模式
                    WorkModeBean(
                        5,
                        "手动定位模式",
                        "手动定位模式，设备正常情况下${formatBoldHtml("不进行定位")}，需${formatBoldHtml("手动点击获取定位，非常省电")}。",
                        iconRes = R.drawable.m_ic_mode_manual, recommended = true
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("30分钟")}上报一次定位数据，数据${formatBoldHtml("上传频率偏低")}，可查询轨迹数据也较少，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("10分钟")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance
                    )
                )
            }
            // Identical to the 204/262 list except for entry 4, whose interval reads 5 seconds
            // instead of 3. Recommended stays on 3, and entries 3, 2 and 1 keep their 30, 120 and
            // 300 second intervals.
            mode == 205 || mode == 206 -> {
                listOf(
                    // 秒定模式
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备每隔${formatBoldHtml("5秒")}上报一次定位数据，数据上传频率较高，耗电量增加，${formatBoldHtml("可查询轨迹数据也较多")}，轨迹流畅且呈连贯。",
                        selected = false, iconRes = R.drawable.ic_mode_performance
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("120秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("300秒")}上报一次定位数据，数据上传频率偏低，${formatBoldHtml("可查询轨迹数据也较少")}，轨迹会呈点状分布。",
                        iconRes = R.drawable.ic_mode_power_save
                    )
                )
            }
            // Three entries, 4, 3 and 2, at second-level, 10 seconds and 30 seconds, with no
            // power-saving or off option. Entries 4 and 3 share their text with the 254 branch.
            // Entry 2 keeps that branch's wording, with 30 seconds in place of 3 minutes.
            // Recommended moves to 3 here.
            mode == 245 || mode == 246 -> {
                listOf(
                    // 秒定模式
                    WorkModeBean(
                        4,
                        "秒定模式",
                        "秒定模式，设备${formatBoldHtml("秒定位")}上报数据，并且开启拐点补传，数据${formatBoldHtml("上传频率非常高")}，耗电量增加。可查询轨迹数据完整，轨迹${formatBoldHtml("完美")}。",
                        selected = false, iconRes = R.drawable.ic_mode_performance
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("10秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}，耗电量增加。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("30秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}，续航时间稍长。",
                        iconRes = R.drawable.ic_mode_normal
                    )
                )
            }
            // Ascending order 1, 2, 3, with no second-level, manual or off entry; the power-saving
            // interval reads 1 minute, and 3 is recommended. This is the last branch before the
            // fallback. Any code not matched here or earlier returns an empty mutableListOf
            // through the List return type, never null, so callers get an empty catalogue rather
            // than an error.
            mode == 247 -> {
                listOf(
                    // 省电模式
                    WorkModeBean(
                        1,
                        "省电模式",
                        "省电模式，设备每隔${formatBoldHtml("1分钟")}上报一次定位数据，数据${formatBoldHtml("上传频率偏低")}，可查询轨迹数据也较少，轨迹会呈点状分布，${formatBoldHtml("续航时间较长")}",
                        iconRes = R.drawable.ic_mode_power_save
                    ),
                    // 正常模式
                    WorkModeBean(
                        2,
                        "正常模式",
                        "正常模式，设备每隔${formatBoldHtml("10秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率适中")}，续航时间稍长。",
                        iconRes = R.drawable.ic_mode_normal
                    ),
                    // 性能模式
                    WorkModeBean(
                        3,
                        "性能模式",
                        "性能模式，设备每隔${formatBoldHtml("10秒")}上报一次定位数据，并且开启拐点补传，数据${formatBoldHtml("上传频率较高")}，耗电量增加。可查询轨迹数据较多，${formatBoldHtml("轨迹流畅且连贯")}。",
                        iconRes = R.drawable.ic_mode_performance, recommended = true
                    )
                )
            }
            else -> mutableListOf()
        }
    }
}
