/*
 * Maps a numeric device type to the ordered list of WorkModeBean entries offered for that device,
 * each holding a type code, a title and message resolved from string resources, an optional icon
 * resource and flags such as check. getWorkModes tests deviceType against a chain of SceneTypes
 * predicates in a fixed order, then falls back to a when over explicit type numbers, and returns
 * an empty list when nothing matches. Messages are built in one of two ways: a template resource
 * formatted with fragments wrapped in bold font markup by toBoldHtml, or a formatted sentence
 * passed with further strings to TextHighlighter.highlightAll. Nothing is cached, so every call
 * resolves all strings again.
 */
package com.valrevan.gps.module.command

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.WorkModeBean
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.util.TextHighlighter

/**
 * Extends AppViewModel but declares no fields of its own, so the result of getWorkModes depends
 * only on its argument and on the resources resolved during the call. Some entries pass a String
 * from StringUtils.getString as message and others pass the result of
 * TextHighlighter.highlightAll, so WorkModeBean's message parameter accepts both.
 */
class WorkModeProvider : AppViewModel() {

    /**
     * Html加粗和大小
     * */
    fun String.toBoldHtml(): String {
        // The Kotlin template inserts SizeUtils.sp2px(14f) into the pattern first, and String.format then
        // fills %s with the receiver. Because the receiver is a format argument and not part of
        // the pattern, a '%' in it is not read as a format specifier. The receiver goes into the
        // markup unchanged, and the colour is always #333333. The extension is a member of
        // WorkModeProvider, so it can only be called with this class in scope.
        return String.format("<font size=\"${SizeUtils.sp2px(14f)}px\" color=\"#333333\"><b>%s</b></font>", this)
    }

    /*
    * 设备工作模式
    * */
    fun getWorkModes(deviceType: Int): List<WorkModeBean> {
        // The predicates are tried from top to bottom, and the first one that returns true decides
        // the list. A device type matched by two predicates therefore gets the earlier branch, and
        // moving a branch changes which list such a type receives. Only a type that fails every
        // predicate reaches the when on explicit numbers at the bottom, so adding a number there
        // has no effect if a predicate above already matches it.
        if (SceneTypes.isFiveModeType(deviceType)) {
            // Five entries in the order type 0, 4, 1, 2, 3. Type 0 has only a title and an
            // unformatted message, and no icon. The others format a template with bolded
            // fragments; for example, type 4 fills template 2131887379 with two toBoldHtml
            // strings, so that template needs two placeholders. String.format ignores surplus
            // arguments but throws MissingFormatArgumentException if a template asks for more than
            // it is given. Only type 3 sets check = true.
            return listOf(
                WorkModeBean(
                    type = 0,
                    title = StringUtils.getString(2131887375),
                    message = StringUtils.getString(2131887376)
                ),
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = StringUtils.getString(
                        2131887379,
                        StringUtils.getString(2131887377).toBoldHtml(),
                        StringUtils.getString(2131887378).toBoldHtml()
                    ),
                    icon = 2131231999
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887381,
                        StringUtils.getString(2131887917).toBoldHtml(),
                        StringUtils.getString(2131887380).toBoldHtml()
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887343).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                )
            )
        } else if (SceneTypes.isFourModeShortType(deviceType)) {
            // Uses the same four types, in the same order (0, 1, 2, 3), as the isFourModeType
            // branch below, with check on type 3. Here, though, type 1 formats template 2131887388
            // with bolded 2131887917 and 2131887387, and type 2 uses template 2131887389 instead
            // of 2131887383. The type 3 entry is built identically in several branches, so a
            // wording change to it has to be repeated in each copy.
            return listOf(
                WorkModeBean(
                    type = 0,
                    title = StringUtils.getString(2131887375),
                    message = StringUtils.getString(2131887376)
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887388,
                        StringUtils.getString(2131887917).toBoldHtml(),
                        StringUtils.getString(2131887387).toBoldHtml()
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887389,
                        StringUtils.getString(2131887343).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                )
            )
        } else if (SceneTypes.isSecondsSingleHintType(deviceType)) {
            // Four entries ordered 4, 3, 2, 1, with no type 0 entry. Each template here receives
            // exactly one bolded fragment; for example, type 2 fills template 2131887391 with
            // toBoldHtml of 2131887343. These one-argument templates are distinct from the
            // multi-argument ones in the five- and four-mode branches, even where the bolded
            // fragment is the same. Type 3 is the only checked entry, and its template 2131888314
            // is the one the highlight-based branches fill with getString(2131888688, 10) instead.
            return listOf(
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = StringUtils.getString(
                        2131887390,
                        StringUtils.getString(2131887377).toBoldHtml()
                    ),
                    icon = 2131231999
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131888314,
                        StringUtils.getString(2131887341).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887391,
                        StringUtils.getString(2131887343).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887392,
                        StringUtils.getString(2131887917).toBoldHtml()
                    ),
                    icon = 2131232414
                )
            )
        } else if (SceneTypes.isSecondsDualHintType(deviceType)) {
            // Keeps the single-hint order (4, 3, 2, 1) but uses multi-argument templates: type 4
            // fills 2131887395 with two bolded strings, and type 3 fills 2131887386 with three.
            // Compared with the five-mode branch, type 3 bolds 2131887396 in place of 2131887341,
            // type 2 bolds 2131887341 in place of 2131887343, and type 1 bolds 2131887397 in place
            // of 2131887917. The template ids 2131887386, 2131887383 and 2131887381 are shared.
            // Only type 3 is checked.
            return listOf(
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = StringUtils.getString(
                        2131887395,
                        StringUtils.getString(2131887393).toBoldHtml(),
                        StringUtils.getString(2131887394).toBoldHtml()
                    ),
                    icon = 2131231999
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887396).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887381,
                        StringUtils.getString(2131887397).toBoldHtml(),
                        StringUtils.getString(2131887380).toBoldHtml()
                    ),
                    icon = 2131232414
                )
            )
        } else if (SceneTypes.isFourModeType(deviceType)) {
            // Builds the five-mode list without its type 4 entry: types 0, 1, 2, 3 with identical
            // titles, templates, bolded fragments and icons, and check only on type 3. This test
            // comes after isFourModeShortType and the two seconds-hint tests, so a type that
            // satisfies both isFourModeShortType and isFourModeType receives the short variant
            // above.
            return listOf(
                WorkModeBean(
                    type = 0,
                    title = StringUtils.getString(2131887375),
                    message = StringUtils.getString(2131887376)
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887381,
                        StringUtils.getString(2131887917).toBoldHtml(),
                        StringUtils.getString(2131887380).toBoldHtml()
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887343).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                )
            )
        } else if (SceneTypes.isFiveModeExtraType(deviceType)) {
            // Produces the same five entries as the isFiveModeType branch at the top, in the same
            // order, with the same resources and with check on type 3. It is reached only for
            // types that failed every earlier predicate, isFiveModeType included.
            return listOf(
                WorkModeBean(
                    type = 0,
                    title = StringUtils.getString(2131887375),
                    message = StringUtils.getString(2131887376)
                ),
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = StringUtils.getString(
                        2131887379,
                        StringUtils.getString(2131887377).toBoldHtml(),
                        StringUtils.getString(2131887378).toBoldHtml()
                    ),
                    icon = 2131231999
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887381,
                        StringUtils.getString(2131887917).toBoldHtml(),
                        StringUtils.getString(2131887380).toBoldHtml()
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887343).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                )
            )
        } else if (SceneTypes.isPrecisionSleepType(deviceType)) {
            // Three entries, types 2, 8 and 9, whose messages are plain resources with no format
            // arguments and no bold or highlight processing. Unlike most branches, the checked
            // entry is type 2, and it is listed first. Type 8 uses icon 2131231999 and type 9 uses
            // icon 2131232414, the ids that other branches give to types 3 and 1.
            return listOf(
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(2131888205),
                    check = true,
                    icon = 2131232343
                ),
                //精准
                WorkModeBean(
                    type = 8,
                    title = StringUtils.getString(2131888475),
                    message = StringUtils.getString(2131888476),
                    icon = 2131231999
                ),
                //休眠
                WorkModeBean(
                    type = 9,
                    title = StringUtils.getString(2131888853),
                    message = StringUtils.getString(2131888855),
                    icon = 2131232414
                )
            )
        } else if (SceneTypes.isThreeModeType(deviceType)) {
            // From here on, messages come from TextHighlighter.highlightAll. Its first argument is
            // a template already formatted with a nested getString result, and the remaining
            // arguments are further resolved strings passed alongside it. Example for type 1:
            // getString(2131888021, 1) formats the number 1 into resource 2131888021, that result
            // fills template 2131888472, and the filled sentence is passed together with
            // 2131887342, 2131887387 and 2131887398. Types 2 and 3 both nest resource 2131888688,
            // with 30 and 10 respectively. No entry here passes check.
            return listOf(
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888472, StringUtils.getString(2131888021, 1)),
                        StringUtils.getString(2131887342),
                        StringUtils.getString(2131887387),
                        StringUtils.getString(2131887398)
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888204, StringUtils.getString(2131888688, 30)),
                        StringUtils.getString(2131887341),
                        StringUtils.getString(2131887382)
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, 10)),
                        StringUtils.getString(2131887396),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    icon = 2131231999
                )
            )
        } else if (SceneTypes.isThreeModeNoDefaultType(deviceType)) {
            // Identical to the isThreeModeType list except for type 1. Its template is 2131888473
            // rather than 2131888472, and its last highlightAll argument is 2131887399 rather than
            // 2131887398. No entry passes check here either; the isThreeModeNormalDefaultType
            // branch below builds these same three entries and adds check = true to type 2.
            return listOf(
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888473, StringUtils.getString(2131888021, 1)),
                        StringUtils.getString(2131887342),
                        StringUtils.getString(2131887387),
                        StringUtils.getString(2131887399)
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888204, StringUtils.getString(2131888688, 30)),
                        StringUtils.getString(2131887341),
                        StringUtils.getString(2131887382)
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, 10)),
                        StringUtils.getString(2131887396),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    icon = 2131231999
                )
            )
        } else if (SceneTypes.isSecondsThreeModeType(deviceType)) {
            // Three entries ordered 4, 3, 2. Type 4's message is resource 2131888691, used without
            // format arguments and passed to highlightAll with three more strings. Its constructor
            // call passes check = false followed by an unnamed false. Kotlin accepts a positional
            // argument after a named one only when the named one sits in its own position, so this
            // false binds to the WorkModeBean parameter that follows check. Type 3 is the only
            // checked entry.
            return listOf(
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888691),
                        StringUtils.getString(2131887377),
                        StringUtils.getString(2131887378),
                        StringUtils.getString(2131887400)
                    ),
                    check = false,
                    false,
                    icon = 2131231999
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, 10)),
                        StringUtils.getString(2131887396),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    check = true,
                    icon = 2131231999
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888204, StringUtils.getString(2131888688, 30)),
                        StringUtils.getString(2131887341),
                        StringUtils.getString(2131887382)
                    ),
                    icon = 2131232343
                )
            )
        } else if (SceneTypes.isThreeModeNormalDefaultType(deviceType)) {
            // Matches the isThreeModeNoDefaultType list entry for entry and differs only in that
            // type 2 passes check = true. The templates, highlight strings, nested numbers 1, 30
            // and 10, and icons are the same.
            return listOf(
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888473, StringUtils.getString(2131888021, 1)),
                        StringUtils.getString(2131887342),
                        StringUtils.getString(2131887387),
                        StringUtils.getString(2131887399)
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888204, StringUtils.getString(2131888688, 30)),
                        StringUtils.getString(2131887341),
                        StringUtils.getString(2131887382)
                    ),
                    check = true,
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, 10)),
                        StringUtils.getString(2131887396),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    icon = 2131231999
                )
            )
        } else if (SceneTypes.isSuperPowerSavingType(deviceType)) {
            // Puts a type 10 entry, whose template 2131889019 is filled with getString(2131888021,
            // 30), ahead of types 1, 2 and 3, several of whose values switch on deviceType == 417.
            // Type 1 computes the same formatted string twice, getString(2131888021, 30) for 417
            // and getString(2131888021, 3) otherwise. It uses one copy to fill template 2131888473
            // and passes the other to highlightAll, so that argument is the exact text inserted in
            // the sentence. Type 3 does the same with 2131888688 and 30 or 10. For 417, type 2
            // nests getString(2131888021, 5) and passes 2131887917. No entry passes check.
            return listOf(
                //超省电
                WorkModeBean(
                    type = 10,
                    title = StringUtils.getString(2131889018),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131889019, StringUtils.getString(2131888021, 30)),
                        StringUtils.getString(2131887916),
                        StringUtils.getString(2131887401)
                    ),
                    icon = 2131232549
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888473, StringUtils.getString(2131888021, if (deviceType == 417) 30 else 3)),
                        StringUtils.getString(2131888021, if (deviceType == 417) 30 else 3),
                        StringUtils.getString(2131887387),
                        StringUtils.getString(2131887399)
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(
                            2131888204,
                            if (deviceType == 417) StringUtils.getString(2131888021, 5) else StringUtils.getString(2131888688, 30)
                        ),
                        StringUtils.getString(if (deviceType == 417) 2131887917 else 2131887341),
                        StringUtils.getString(2131887382)
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, if (deviceType == 417) 30 else 10)),
                        StringUtils.getString(2131888688, if (deviceType == 417) 30 else 10),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    icon = 2131231999
                )
            )
        } else return when (deviceType) {
            // Handles types that no predicate matched. Any number without a case gets an empty
            // ArrayList, so callers receive an empty list rather than null. For 133 the entries
            // are 4, 3, 2. Type 4 fills template 2131887408 with bolded 2131887393 and 2131887407
            // and passes check = false plus the unnamed false, type 3 is checked, and type 2 bolds
            // 2131887409. The 262, 204 case below repeats these three entries and appends a type 1
            // entry.
            133 -> listOf(
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = StringUtils.getString(
                        2131887408,
                        StringUtils.getString(2131887393).toBoldHtml(),
                        StringUtils.getString(2131887407).toBoldHtml()
                    ),
                    check = false,
                    false,
                    icon = 2131231999
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887409).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                )
            )

            // Type 182 gets types 0, 1, 2, 3 with check on type 3. Its type 1 entry matches the
            // isFourModeShortType branch (template 2131887388), while its type 2 entry matches the
            // isFourModeType branch (template 2131887383). The list is therefore a mix of those
            // two, not a copy of either.
            182 -> listOf(
                WorkModeBean(
                    type = 0,
                    title = StringUtils.getString(2131887375),
                    message = StringUtils.getString(2131887376)
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887388,
                        StringUtils.getString(2131887917).toBoldHtml(),
                        StringUtils.getString(2131887387).toBoldHtml()
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887343).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                )
            )

            // Types 194, 340, 341 and 425 get two entries, type 7 then type 1, both with viewType
            // = 1 and plain unformatted messages; type 7 is the checked one. The type 1 entry here
            // uses icon 2131232415 and message 2131887887 rather than the icon 2131232414 and
            // formatted messages that type 1 has elsewhere. A change to the type 1 entries in
            // other branches therefore does not reach these devices.
            194, 340, 341, 425 -> listOf(
                //日常
                WorkModeBean(
                    type = 7,
                    title = StringUtils.getString(2131886762),
                    message = StringUtils.getString(2131887885),
                    check = true,
                    icon = 2131232342,
                    viewType = 1
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(2131887887),
                    icon = 2131232415,
                    viewType = 1
                )
            )

            // Types 247 and 410 get the same three highlightAll entries as the
            // isThreeModeNoDefaultType branch, with nested numbers 1, 30 and 10. The difference is
            // that type 3 passes check = true, where that branch checks no entry.
            247, 410 -> listOf(
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888473, StringUtils.getString(2131888021, 1)),
                        StringUtils.getString(2131887342),
                        StringUtils.getString(2131887387),
                        StringUtils.getString(2131887399)
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888204, StringUtils.getString(2131888688, 30)),
                        StringUtils.getString(2131887341),
                        StringUtils.getString(2131887382)
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, 10)),
                        StringUtils.getString(2131887396),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    check = true,
                    icon = 2131231999
                )
            )

            // Type 378 extends the 194, 340, 341, 425 list with a type 3 entry, also with viewType
            // = 1, using message 2131887886 and icon 2131232426. Both type 7 and type 3 pass check
            // = true in this list.
            378 -> listOf(
                //日常
                WorkModeBean(
                    type = 7,
                    title = StringUtils.getString(2131886762),
                    message = StringUtils.getString(2131887885),
                    check = true,
                    icon = 2131232342,
                    viewType = 1
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(2131887887),
                    icon = 2131232415,
                    viewType = 1
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(2131887886),
                    check = true,
                    icon = 2131232426,
                    viewType = 1
                )
            )

            // Types 428 and 422 use highlightAll like the three-mode branches but with different
            // nested values. Type 1 fills template 2131888473 with getString(2131888021, 30) and
            // passes 2131887344. Type 2 fills 2131888204 with getString(2131888021, 5) rather than
            // the 2131888688 resource most branches use. Type 3 fills 2131888314 with
            // getString(2131888688, 30) rather than 10. Type 3 is the checked entry.
            428, 422 -> listOf(
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888473, StringUtils.getString(2131888021, 30)),
                        StringUtils.getString(2131887344),
                        StringUtils.getString(2131887387),
                        StringUtils.getString(2131887399)
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888204, StringUtils.getString(2131888021, 5)),
                        StringUtils.getString(2131887341),
                        StringUtils.getString(2131887382)
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, 30)),
                        StringUtils.getString(2131887396),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    check = true,
                    icon = 2131231999
                )
            )

            // Type 254 gets four bold-markup entries ordered 4, 3, 2, 1. Type 4 (template
            // 2131887411), type 3 (2131887412) and type 1 (2131887415) each receive three bolded
            // fragments, and type 2 (2131887413) receives two. Type 4 again passes check = false
            // and the unnamed false. In this list type 2 carries check = true and type 3 sets
            // none. The 255 case below reuses these type 1, 2 and 3 templates and fragments.
            254 -> listOf(
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = StringUtils.getString(
                        2131887411,
                        StringUtils.getString(2131887377).toBoldHtml(),
                        StringUtils.getString(2131887378).toBoldHtml(),
                        StringUtils.getString(2131887400).toBoldHtml()
                    ),
                    check = false,
                    false,
                    icon = 2131231999
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887412,
                        StringUtils.getString(2131887396).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    icon = 2131231999
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887413,
                        StringUtils.getString(2131887344).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131232343
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887415,
                        StringUtils.getString(2131887414).toBoldHtml(),
                        StringUtils.getString(2131887387).toBoldHtml(),
                        StringUtils.getString(2131887399).toBoldHtml()
                    ),
                    icon = 2131232414
                )
            )

            // Type 255 starts with a type 5 entry, whose template 2131887405 is filled with two
            // bolded fragments. It is followed by types 1, 2 and 3, built from the same templates
            // and fragments as the 254 list. Both type 5 and type 3 pass check = true. Icon
            // 2131232263 is used only by the type 5 entries in this class.
            255 -> listOf(
                WorkModeBean(
                    type = 5,
                    title = StringUtils.getString(2131887402),
                    message = StringUtils.getString(
                        2131887405,
                        StringUtils.getString(2131887403).toBoldHtml(),
                        StringUtils.getString(2131887404).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131232263
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887415,
                        StringUtils.getString(2131887414).toBoldHtml(),
                        StringUtils.getString(2131887387).toBoldHtml(),
                        StringUtils.getString(2131887399).toBoldHtml()
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887413,
                        StringUtils.getString(2131887344).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887412,
                        StringUtils.getString(2131887396).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                )
            )

            // Types 262 and 204 get the 133 list plus a trailing type 1 entry that fills template
            // 2131887381 with bolded 2131887410 and 2131887380. Type 3 is the checked entry. The
            // 205, 206 case below differs from this one only in the first bolded fragment of type
            // 4.
            262, 204 -> listOf(
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = StringUtils.getString(
                        2131887408,
                        StringUtils.getString(2131887393).toBoldHtml(),
                        StringUtils.getString(2131887407).toBoldHtml()
                    ),
                    check = false,
                    false,
                    icon = 2131231999
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887409).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887381,
                        StringUtils.getString(2131887410).toBoldHtml(),
                        StringUtils.getString(2131887380).toBoldHtml()
                    ),
                    icon = 2131232414
                )
            )

            // Types 263, 188, 189 and 190 get types 5, 1, 2, 3. The type 5 entry is built as in
            // the 255 case and is the only checked entry. Type 1 fills 2131887388 with bolded
            // 2131887916 and 2131887387, and type 2 fills 2131887383 with bolded 2131887345. Type
            // 3 uses the shared three-fragment template 2131887386 without check, unlike most
            // other lists that contain it.
            263, 188, 189, 190 -> listOf(
                WorkModeBean(
                    type = 5,
                    title = StringUtils.getString(2131887402),
                    message = StringUtils.getString(
                        2131887405,
                        StringUtils.getString(2131887403).toBoldHtml(),
                        StringUtils.getString(2131887404).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131232263
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887388,
                        StringUtils.getString(2131887916).toBoldHtml(),
                        StringUtils.getString(2131887387).toBoldHtml()
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887345).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    icon = 2131231999
                )
            )

            // Types 205 and 206 repeat the 262, 204 list, except that type 4 bolds 2131887406 as
            // the first fragment of template 2131887408. The order 4, 3, 2, 1, the unnamed false
            // after check = false on type 4, and the check on type 3 stay the same.
            205, 206 -> listOf(
                //秒定位
                WorkModeBean(
                    type = 4,
                    title = StringUtils.getString(2131888690),
                    message = StringUtils.getString(
                        2131887408,
                        StringUtils.getString(2131887406).toBoldHtml(),
                        StringUtils.getString(2131887407).toBoldHtml()
                    ),
                    check = false,
                    false,
                    icon = 2131231999
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = StringUtils.getString(
                        2131887386,
                        StringUtils.getString(2131887341).toBoldHtml(),
                        StringUtils.getString(2131887384).toBoldHtml(),
                        StringUtils.getString(2131887385).toBoldHtml()
                    ),
                    check = true,
                    icon = 2131231999
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = StringUtils.getString(
                        2131887383,
                        StringUtils.getString(2131887409).toBoldHtml(),
                        StringUtils.getString(2131887382).toBoldHtml()
                    ),
                    icon = 2131232343
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = StringUtils.getString(
                        2131887381,
                        StringUtils.getString(2131887410).toBoldHtml(),
                        StringUtils.getString(2131887380).toBoldHtml()
                    ),
                    icon = 2131232414
                )
            )

            // Types 419 and 420 follow the isSuperPowerSavingType layout, types 10, 1, 2, 3 with
            // an identical type 10 entry, but with fixed values. Type 1 nests
            // getString(2131888021, 10) and passes 2131887345, type 2 nests getString(2131888021,
            // 5) and passes 2131887917, and type 3 nests getString(2131888688, 30) and passes
            // 2131887341. Unlike that branch, type 3 is checked here. The 421 case below keeps the
            // same type 10 entry and the check on type 3 but changes every other nested value.
            419, 420 -> listOf(
                //超省电
                WorkModeBean(
                    type = 10,
                    title = StringUtils.getString(2131889018),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131889019, StringUtils.getString(2131888021, 30)),
                        StringUtils.getString(2131887916),
                        StringUtils.getString(2131887401)
                    ),
                    icon = 2131232549
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888473, StringUtils.getString(2131888021, 10)),
                        StringUtils.getString(2131887345),
                        StringUtils.getString(2131887387),
                        StringUtils.getString(2131887399)
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888204, StringUtils.getString(2131888021, 5)),
                        StringUtils.getString(2131887917),
                        StringUtils.getString(2131887382)
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, 30)),
                        StringUtils.getString(2131887341),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    check = true,
                    icon = 2131231999
                )
            )

            // For type 421, type 1 nests getString(2131888021, 5) with 2131887917, type 2 nests
            // getString(2131888688, 30) with 2131887341, and type 3 nests getString(2131888688,
            // 10) with 2131887396. Types 2 and 3 thus match the three-mode branches, while no
            // other list uses this type 1 value. Type 3 is checked. Any number not listed in a
            // case falls through to the empty ArrayList after this one.
            421 -> listOf(
                //超省电
                WorkModeBean(
                    type = 10,
                    title = StringUtils.getString(2131889018),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131889019, StringUtils.getString(2131888021, 30)),
                        StringUtils.getString(2131887916),
                        StringUtils.getString(2131887401)
                    ),
                    icon = 2131232549
                ),
                //省电
                WorkModeBean(
                    type = 1,
                    title = StringUtils.getString(2131888471),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888473, StringUtils.getString(2131888021, 5)),
                        StringUtils.getString(2131887917),
                        StringUtils.getString(2131887387),
                        StringUtils.getString(2131887399)
                    ),
                    icon = 2131232414
                ),
                //正常
                WorkModeBean(
                    type = 2,
                    title = StringUtils.getString(2131888203),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888204, StringUtils.getString(2131888688, 30)),
                        StringUtils.getString(2131887341),
                        StringUtils.getString(2131887382)
                    ),
                    icon = 2131232343
                ),
                //性能
                WorkModeBean(
                    type = 3,
                    title = StringUtils.getString(2131888313),
                    message = TextHighlighter.highlightAll(
                        StringUtils.getString(2131888314, StringUtils.getString(2131888688, 10)),
                        StringUtils.getString(2131887396),
                        StringUtils.getString(2131887384),
                        StringUtils.getString(2131887385)
                    ),
                    check = true,
                    icon = 2131231999
                )
            )

            else -> ArrayList()
        }
    }

}
