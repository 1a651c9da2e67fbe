/*
 * Fills the rows of an alarm message list, picking one of six row layouts from each message's item
 * type. convert first writes the alarm type name, then runs a branch for that type which fills
 * names, icons or avatars, fence text and the AlarmMapView location. It ends by setting the time,
 * the unread marker and the selection checkbox, which every layout shares. listMode, given at
 * construction, only changes one view in type 4 rows, and the global message-edit flag decides
 * whether checkboxes appear.
 */
package com.valrevan.gps.module.alarm;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.AlarmMsgData;
import com.valrevan.gps.constant.AlarmTypeNames;
import com.valrevan.gps.constant.DeviceIconMaps;
import com.valrevan.gps.network.picasso.CircleTransformation;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.util.AppUtils;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.widget.AlarmMapView;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class AlarmAdapter extends BaseMultiItemQuickAdapter<AlarmMsgData, BaseViewHolder> {
    /**
     * Set by the constructor; convert compares it with 1 to hide a view in type 4 rows.
     */
    public int listMode = 0;

    public AlarmAdapter(int listMode) {
        super();
        this.listMode = listMode;
        // Item types 0 to 5 each map to their own layout, and getItemType on AlarmMsgData picks
        // the one a row uses, so the cases in convert's switch match these keys.
        addItemType(0, 2131558748);
        addItemType(1, 2131558749);
        addItemType(2, 2131558750);
        addItemType(3, 2131558751);
        addItemType(4, 2131558752);
        addItemType(5, 2131558753);
        // Clicks on these child views go to the adapter's child click listener rather than the row
        // click.
        addChildClickViewIds(R.id.tv_del, 2131364534);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, AlarmMsgData alarmMsgData) {
        try {
            // Default title from the alarm type; the fence branches below may overwrite it with
            // enter or leave text.
            holder.setText(2131364070, AlarmTypeNames.getName(alarmMsgData.alarmType));
            AlarmMapView mapView = holder.getView(2131361896);
            switch (alarmMsgData.getItemType()) {
                case 0: {
                    holder.setText(R.id.tv_machine_name, alarmMsgData.machineName);
                    holder.setImageResource(2131362665, AlarmTypeNames.getIcon(alarmMsgData.alarmType));
                    mapView.setLocation(alarmMsgData.lat, alarmMsgData.lon, alarmMsgData.latc, alarmMsgData.lonc);
                }
                break;
                case 1: {
                    // With a fence, the row shows the fence name and outline. Alarm types 26 and
                    // 28 turn the title into '进入' (enter) plus the quoted fence name, and 27 and
                    // 29 into '离开' (leave). Those four types hide the separate fence name view
                    // because the title already holds the name; for other types it stays visible.
                    if (alarmMsgData.fence != null) {
                        holder.setGone(R.id.tv_fence_name, false);
                        holder.setText(R.id.tv_fence_name, alarmMsgData.fence.name);
                        mapView.setFenceData(alarmMsgData.fence);
                        com.apkfuns.logutils.LogUtils.d("id:" + alarmMsgData.id + "alarmType:" + alarmMsgData.alarmType);
                        switch (alarmMsgData.alarmType) {
                            case 28:
                            case 26:
                                holder.setText(2131364070, "进入\"" + alarmMsgData.fence.name + "\"");
                                holder.setGone(R.id.tv_fence_name, true);
                                break;
                            case 29:
                            case 27:
                                holder.setText(2131364070, "离开\"" + alarmMsgData.fence.name + "\"");
                                holder.setGone(R.id.tv_fence_name, true);
                                break;
                        }
                    } else {
                        // Without a fence only the text is emptied; the view's visibility is not
                        // changed here.
                        holder.setText(R.id.tv_fence_name, "");
                    }
                    holder.setText(R.id.tv_machine_name, alarmMsgData.machineName);
                    // The device icon comes from the icon map for the car type, using the entry
                    // under key 1; if either the map or that entry is absent, the icon view is
                    // left as it was.
                    Map<Integer, Integer> iconMap = DeviceIconMaps.Companion.getIconMap().get(alarmMsgData.carType);
                    if (iconMap != null) {
                        Integer icon = iconMap.get(1);
                        if (icon != null) {
                            holder.setImageResource(2131362710, icon);
                        }
                    }
                    mapView.setLocation(alarmMsgData.lat, alarmMsgData.lon, alarmMsgData.latc, alarmMsgData.lonc);
                }
                break;
                case 2: {
                    // Same enter and leave rule as type 1, but for alarm types 103 and 104, and
                    // the fence name goes into tv_machine_name.
                    if (alarmMsgData.fence != null) {
                        holder.setGone(R.id.tv_machine_name, false);
                        holder.setText(R.id.tv_machine_name, alarmMsgData.fence.name);
                        mapView.setFenceData(alarmMsgData.fence);
                        if (103 == alarmMsgData.alarmType) {
                            holder.setText(2131364070, "进入\"" + alarmMsgData.fence.name + "\"");
                            holder.setGone(R.id.tv_machine_name, true);
                        } else if (104 == alarmMsgData.alarmType) {
                            holder.setText(2131364070, "离开\"" + alarmMsgData.fence.name + "\"");
                            holder.setGone(R.id.tv_machine_name, true);
                        }
                    } else {
                        holder.setGone(R.id.tv_machine_name, false);
                        holder.setText(R.id.tv_machine_name, "");
                    }
                    holder.setText(R.id.tv_name, alarmMsgData.userName);
                    mapView.setLocation(alarmMsgData.lat, alarmMsgData.lon, alarmMsgData.latc, alarmMsgData.lonc);
                    // An empty avatar becomes null so Picasso makes no request and shows the
                    // placeholder; a failed load shows the same drawable.
                    Picasso.with(getContext()).load(TextUtils.isEmpty(alarmMsgData.avatar) ? null : alarmMsgData.avatar).error(2131231228).placeholder(2131231228).into((ImageView) holder.getView(2131362710));
                }
                break;

                case 3: {
                    holder.setText(R.id.tv_name, alarmMsgData.userName);
                    // helpStatus '-1' hides the badge. '1' shows '求助中' (asking for help) in white,
                    // and any other value, including null, shows '求助结束' (help ended) with the
                    // other colour and background.
                    holder.setGone(R.id.tv_help_status, "-1".equals(alarmMsgData.helpStatus));
                    if ("1".equals(alarmMsgData.helpStatus)) {
                        holder.setText(R.id.tv_help_status, "求助中");
                        holder.setTextColor(R.id.tv_help_status, ColorUtils.getColor(R.color.white));
                        holder.setBackgroundResource(R.id.tv_help_status, 2131230874);
                    } else {
                        holder.setText(R.id.tv_help_status, "求助结束");
                        holder.setTextColor(R.id.tv_help_status, ColorUtils.getColor(R.color.ef4345));
                        holder.setBackgroundResource(R.id.tv_help_status, 2131230873);
                    }
                    mapView.setLocation(alarmMsgData.lat, alarmMsgData.lon, alarmMsgData.latc, alarmMsgData.lonc);
                    Picasso.with(getContext()).load(TextUtils.isEmpty(alarmMsgData.avatar) ? null : alarmMsgData.avatar).error(2131231228).placeholder(2131231228).into((ImageView) holder.getView(2131362710));
                }
                break;

                case 4: {
                    holder.setText(R.id.tv_name, alarmMsgData.machineName);
                    holder.setGone(2131364560, listMode == 1);
                    if (!TextUtils.isEmpty(alarmMsgData.avatar)) {
                        Picasso.with(getContext())
                                .load(alarmMsgData.avatar)
                                .transform(new CircleTransformation())
                                .into((ImageView) holder.getView(2131362710));
                    } else {
                        // Cancelling any pending load on the recycled image view stops an earlier
                        // avatar request from replacing the icon set next. Machine types 369 and
                        // 370 get one fixed icon, and all others get the alarm type's icon.
                        Picasso.with(getContext()).cancelRequest((ImageView) holder.getView(2131362710));
                        if (369 == alarmMsgData.machineType || 370 == alarmMsgData.machineType) {
                            holder.setImageResource(2131362710, 2131231188);
                        } else {
                            holder.setImageResource(2131362710, AlarmTypeNames.getIcon(alarmMsgData.alarmType));
                        }
                    }
                    mapView.setLocation(alarmMsgData.lat, alarmMsgData.lon, alarmMsgData.latc, alarmMsgData.lonc);
                }
                break;
                case 5: {
                    // remark holds the battery threshold shown as '手机电量低于N%' (phone battery below
                    // N%); an empty remark falls back to 10.
                    if (StringUtils.isEmpty(alarmMsgData.remark)) {
                        holder.setText(2131364070, "手机电量低于10%");
                    } else
                        holder.setText(2131364070, "手机电量低于" + alarmMsgData.remark + "%");

                    holder.setText(R.id.tv_name, alarmMsgData.userName);
                    mapView.setLocation(alarmMsgData.lat, alarmMsgData.lon, alarmMsgData.latc, alarmMsgData.lonc);
                    Picasso.with(getContext()).load(TextUtils.isEmpty(alarmMsgData.avatar) ? null : alarmMsgData.avatar).error(2131231228).placeholder(2131231228).into((ImageView) holder.getView(2131362710));
                }
                break;
            }
            // Demo accounts get today's date with a fixed clock time. It is written back into the
            // message itself, so later reads of alarmTime see the replaced value.
            if (AppUtils.isDemoAccount(GlobalValue.getToken())) {
                alarmMsgData.alarmTime = String.format("%s 04:12:15", AppUtils.today());
            }
            holder.setText(R.id.tv_time, DateUtils.formatUtcDateTimeWithPattern(alarmMsgData.alarmTime, "yyyy/MM/dd HH:mm:ss"));
            // Unread messages (readStatus 0) show the marker; when hidden, setVisible still keeps
            // the marker's space.
            holder.setVisible(2131364339, alarmMsgData.readStatus == 0);
            CheckBox checkBox = holder.getView(R.id.cb_choose);
            // In edit mode the checkbox mirrors isChoose. Outside edit mode the choice is also
            // cleared on the data, so each row loses its selection as it is bound.
            if (GlobalValue.Companion.getMsg_edit()) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(alarmMsgData.isChoose);
            } else {
                alarmMsgData.isChoose = false;
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }
        } catch (Exception e) {
            // Only the message is logged, so a row that fails partway is left partly filled with
            // no visible error.
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        }
    }
}
