package com.valrevan.gps.bean

/** One feedback thread: its messages, each with its attachments. */
data class FeedbackDetailBean(
    var feedbackList: List<FeedbackVos>? = null
) {
    /** A message of the thread; messageType "1" is the user's own. */
    data class FeedbackVos(
        var title: String? = null,
        var content: String? = null,
        var contact: String? = null,
        var feedbackTime: String? = null,
        var messageType: String? = null,
        var attachments: List<AttachmentVos>? = null
    ) {
        /** An attached file; fileType 2 is a video. */
        data class AttachmentVos(
            var url: String? = null,
            var fileType: Int = 0
        )
    }
}
