/*
 * Binds each FriendNotice to one of nine row layouts, chosen by the item's integer type that the
 * constructor registers with the multi-item base adapter. convert sends type 8 to
 * convertBasicNotice. Every other type first fills a shared header (time, checkbox, unread marker)
 * and then a per-type switch fills its own views. The public editMode flag is read on every bind
 * and decides whether row checkboxes show. setEditMode changes it and rebinds all rows, clearing
 * every item's checked flag when edit mode is turned off.
 */
package com.valrevan.gps.module.msg;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.FriendNotice;
import com.valrevan.gps.network.picasso.CircleTransformation;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;

public class FriendNoticeAdapter extends BaseMultiItemQuickAdapter<FriendNotice, BaseViewHolder> {
    public boolean editMode = false;

    /**
     * The base adapter picks the layout from each item's getItemType(), so an item's type must
     * match one of the values registered here for its row to inflate the intended layout.
     */
    public FriendNoticeAdapter() {
        addItemType(3, R.layout.item_friend_info_invited);
        addItemType(4, R.layout.item_friend_info_share);
        addItemType(2, R.layout.item_group_info);
        addItemType(0, R.layout.item_height_summary);
        addItemType(1, R.layout.item_friend_info);

        addItemType(5, R.layout.item_bind_notice);
        addItemType(6, R.layout.item_activity_notice);
        addItemType(7, R.layout.item_pet_notice);
        // 基础消息通知类型 8
        addItemType(8, R.layout.item_notice_notice);
        // Taps on any of these ids, in whichever row layout contains them, go to the child-click
        // listener set by the host rather than being handled in this adapter.
        addChildClickViewIds(R.id.tv_oper, R.id.tv_oper_recall, R.id.img_oper, R.id.tv_ok, R.id.tv_reply,
                R.id.btn_Agree, R.id.btn_Refuse, R.id.tv_Freeze, R.id.btn_Is_Accepted, R.id.btn_survey);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FriendNotice item) {
        // Type 8 rows use their own layout (tv_title, tv_content, tv_badge) and read createTime
        // instead of updateTime, so they return before the shared header below.
        if (item.getItemType() == 8) {
            convertBasicNotice(holder, item);
            return;
        }
        // The update time string is parsed with this pattern through DateUtils; if that yields
        // null, 0 is passed to formatTime instead of a real timestamp.
        Date date = DateUtils.convertTimeZoneDate("yyyy-MM-dd HH:mm:ss", item.getUpdateTime());
        holder.setText(R.id.tv_time, AppHelper.formatTime(date != null ? date.getTime() : 0));
        // Holders are recycled, so checked state and visibility are reset on every bind from the
        // item and editMode, not left from the previous row.
        CheckBox checkBox = holder.getView(R.id.cb_check);
        checkBox.setChecked(item.isChecked());
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // The new-message marker shows only when readed is exactly 0; any other value hides it.
        holder.setVisible(R.id.img_msg_new, item.getReaded() == 0);
        switch (item.getItemType()) {
            case 0:
            case 1:
                // The type label stays only when msgType equals the string "21"; TextUtils.equals
                // treats null as unequal, so a null type hides it. Null content and title are
                // shown as empty text.
                holder.setGone(R.id.label_msg_type, !TextUtils.equals(item.getMsgType(), "21"));
                holder.setText(R.id.tv_msg_content, item.getContent() == null ? "" : item.getContent());
                holder.setText(R.id.label_msg_type, item.getTitle() != null ? item.getTitle() : "");
                break;
            case 2:
                ImageView imageView = holder.getView(R.id.img_oper);
                // Loaded with no placeholder or error image, so a failed load leaves whatever the
                // view already holds; type 6 loads the same way.
                Picasso.with(getContext()).load(item.getImageURL()).into(imageView);
                holder.setText(R.id.tv_msg_content, item.getContent());
                break;
            case 3:
                holder.setText(R.id.tv_friend_name, item.getInviterName());
                holder.setText(R.id.tv_user_name, StringUtils.getString(R.string.user_account, item.getInitiatorPhone()));

                TextView textView = holder.getView(R.id.tv_oper);
                // Status 0 shows the invite_wait_accept text with the view selected, 1 shows
                // invite_ignored and 3 shows accept_invitation, both unselected. Any other value,
                // 2 included, makes tv_oper INVISIBLE, which still keeps its space.
                int status = item.getInviteStatus();
                switch (status) {
                    case 0:
                        textView.setText(StringUtils.getString(R.string.invite_wait_accept));
                        textView.setSelected(true);
                        textView.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        textView.setText(StringUtils.getString(R.string.invite_ignored));
                        textView.setSelected(false);
                        textView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        textView.setText(StringUtils.getString(R.string.accept_invitation));
                        textView.setSelected(false);
                        textView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        textView.setVisibility(View.INVISIBLE);
                        break;
                }
                ImageView imgconvert = holder.getView(R.id.imgconvert);
                // The avatar is cropped by CircleTransformation, with the default head drawable
                // shown while loading and on error.
                Picasso.with(getContext()).load(item.getImageURL()).placeholder(R.drawable.icon_head_default).transform(new CircleTransformation(0)).error(R.drawable.icon_head_default).into(imgconvert);

                break;
            case 4:
                ImageView share_iconT = holder.getView(R.id.imgconvert);
                Picasso.with(getContext()).load(item.getImageURL()).placeholder(R.drawable.icon_head_default).transform(new CircleTransformation(0)).error(R.drawable.icon_head_default).into(share_iconT);
                holder.setText(R.id.tv_friend_name, item.getInviterName());
                // Unlike type 3, the phone goes through AppHelper.maskPhone before it is put into
                // the user_account string.
                holder.setText(R.id.tv_user_name, StringUtils.getString(R.string.user_account, AppHelper.maskPhone(item.getInitiatorPhone())));
                holder.setText(R.id.label_msg_type, item.getTitle());
                holder.setText(R.id.tv_sn, item.getCustomContent());
                // The count gets a leading plus sign, so a count of 3 shows "+3".
                holder.setText(R.id.tv_num, "+" + item.getCount());

                break;
            case 5:
                holder.setText(R.id.label_msg_type, item.getTitle());
                holder.setText(R.id.tv_msg_content, item.getContent());
                TextView tv_result = holder.getView(R.id.tv_result);
                LinearLayout ll_buttons = holder.getView(R.id.ll_buttons);
                // Status 0 shows ll_buttons and hides tv_result. 1, 2 and 3 hide the buttons and
                // show tv_result, coloured t_1 for 1 and t_2 for 2 and 3. Other values touch
                // neither view, so they keep what the recycled holder last showed.
                int type = item.getProhibitMsgStatus();

                switch (type) {
                    case 1:
                        ll_buttons.setVisibility(View.GONE);
                        tv_result.setVisibility(View.VISIBLE);
                        tv_result.setTextColor(ColorUtils.getColor(R.color.t_1));
                        tv_result.setText(StringUtils.getString(R.string.info1256));
                        break;
                    case 2:
                        ll_buttons.setVisibility(View.GONE);
                        tv_result.setVisibility(View.VISIBLE);
                        tv_result.setTextColor(ColorUtils.getColor(R.color.t_2));
                        tv_result.setText(StringUtils.getString(R.string.info1259));
                        break;
                    case 3:
                        ll_buttons.setVisibility(View.GONE);
                        tv_result.setVisibility(View.VISIBLE);
                        tv_result.setTextColor(ColorUtils.getColor(R.color.t_2));
                        tv_result.setText(StringUtils.getString(R.string.info1002));
                        break;
                    case 0:
                        ll_buttons.setVisibility(View.VISIBLE);
                        tv_result.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
            case 6:
                ImageView img_oper = holder.getView(R.id.img_activity);
                Picasso.with(getContext()).load(item.getImageURL()).into(img_oper);
                holder.setText(R.id.tv_msg_content, item.getContent());

                break;
            case 7:
                holder.setText(R.id.label_msg_type, item.getTitle());
                holder.setText(R.id.tv_msg_content, item.getContent());
                holder.setText(R.id.tv_btn_text, item.getBtnText());


                break;
            default:
                break;
        }
    }

    /**
     * 转换基础消息通知的视图
     */
    public final void convertBasicNotice(@NonNull BaseViewHolder holder, FriendNotice item) {
        // 设置复选框状态
        CheckBox checkBox = holder.getView(R.id.cb_check);
        checkBox.setChecked(item.isChecked());
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);

        // 设置标题和内容
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());

        // 设置未读红点
        holder.setVisible(R.id.tv_badge, item.getReaded() == 0);

        // 格式化并设置时间
        String updateTime = item.getCreateTime();
        // A null or empty createTime skips parsing altogether, which leaves the time at 0.
        Date date = (updateTime == null || updateTime.length() == 0) ? null : DateUtils.convertTimeZoneDate("yyyy-MM-dd HH:mm:ss", updateTime);
        long time = date == null ? 0 : date.getTime();
        // A zero time, whether the string was empty or could not be parsed, shows blank text
        // rather than formatting the epoch.
        holder.setText(R.id.tv_time, time > 0 ? AppHelper.formatTimeWithDate(time) : "");
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Leaving edit mode clears every item's checked flag, so re-entering starts with nothing
     * selected; entering keeps existing flags. Every row is then rebound so checkbox visibility
     * follows the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            for (FriendNotice model : getData()) {
                model.setChecked(false);
            }
        }
        notifyItemRangeChanged(0, getData().size());
    }
}
