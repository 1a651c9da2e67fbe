/*
 * Wraps the single int from a comment-posting response.
 */
package com.valrevan.gps.bean;

public class CommentResp {
    // 发表评价
    private int comment ;

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }
}
