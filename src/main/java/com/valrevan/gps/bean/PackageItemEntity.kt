/*
 * Sealed set of list rows for a multi-type adapter. Each subclass pins its itemType to one
 * companion constant, so the adapter can choose a layout for each row. The corners field, where
 * present, defaults to zero.
 */
package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

sealed class PackageItemEntity : MultiItemEntity{
    companion object {
        //权益
        const val TYPE_BENEFITS = 1

        //支付方式
        const val TYPE_PAYMENT = 2

        //描述文本
        const val TYPE_TEXT = 3
        //配置文件图片
        const val TYPE_IMAGE = 4
    }

    data class BenefitsItem(
        val comparativeEquity: String?,
        val benefits: List<EquityDescBean>,
        val corners:Float = 0f,
    ):PackageItemEntity(){
        override val itemType: Int = TYPE_BENEFITS
    }

    data class PaymentItem(
        var payments: List<Int>,
        val corners:Float = 0f,
    ):PackageItemEntity(){
        override val itemType: Int = TYPE_PAYMENT
    }

    data class TextItem(
        val title: String?,
        val sceneType: Int
    ):PackageItemEntity(){
        override val itemType: Int = TYPE_TEXT
    }

    /**
     * sceneType defaults to 1 and can be reassigned later, unlike config and corners.
     */
    data class ImageItem(
        val config: ActivityConfigBean.ConfigDTO,
        var sceneType:Int =1,
        val corners:Float = 0f
    ):PackageItemEntity(){
        override val itemType: Int = TYPE_IMAGE
    }

    /**
     * Declared abstract so that every subclass must supply a type. Each subclass here overrides it
     * with a fixed constant.
     */
    abstract override val itemType: Int
}
