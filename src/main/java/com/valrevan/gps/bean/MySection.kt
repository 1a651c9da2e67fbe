package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.SectionEntity

/** A row of a sectioned list: a header holding its title, or an item holding a MySectionItem. */
data class MySection(
    override val isHeader: Boolean,
    val `object`: Any?
) : SectionEntity
