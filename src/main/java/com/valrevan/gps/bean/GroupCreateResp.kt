package com.valrevan.gps.bean

/**
 * The answer to creating or joining a circle, or to saving SOS contacts: the circle, a help
 * request id when one was raised, and the reward to show when one was granted.
 */
data class GroupCreateResp(
    var circleId: String? = null,
    var helpId: String? = null,
    var rewardPopup: RewardPopup? = null
) {
    /** A reward popup: the page it opens, its title and image, and the date it is valid until. */
    data class RewardPopup @JvmOverloads constructor(
        var clickUrl: String? = null,
        var title: String? = null,
        var imageUrl: String? = null,
        var validDate: String = "0"
    )
}
