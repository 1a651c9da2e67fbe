package com.valrevan.gps.bean

/** The functions a feedback can be about; each child has a code, a value to send and a name. */
data class FunctionSceneBean(
    var childrenList: List<ChildrenVos>? = null
) {
    data class ChildrenVos(
        var code: String? = null,
        var value: String? = null,
        var name: String? = null,
        var isSelected: Boolean = false
    )
}
