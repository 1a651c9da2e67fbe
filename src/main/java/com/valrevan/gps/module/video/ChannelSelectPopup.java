/*
 * Shows a popup of channel chips laid out in a FlexboxLayout and lets the user pick a set of
 * channels, then confirm or cancel. The caller builds it with a layout mode (1 selects the
 * fullscreen layouts, any other value the portrait ones), fills it through setChannels, can mark
 * chosen channels with setSelectedChannels, and registers a ChannelSelectListener. A click on a
 * chip toggles its channel in selectedChannels, and the last selected channel cannot be removed.
 * Confirm dismisses the popup and hands the selection, sorted by channel number, to the listener.
 * The lists channels and channelViews share indexes, and setSelectedChannels depends on that.
 */
package com.valrevan.gps.module.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.MachineChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelSelectPopup extends PopupWindow implements View.OnClickListener {

    public TextView confirmButton;
    public Context context;
    /**
     * 页面
     */
    public int layoutMode;
    public FlexboxLayout channelFlexLayout;
    /**
     * One TextView per entry of channels, added in the same order, so index i of both lists refers
     * to the same channel.
     */
    public List<TextView> channelViews;
    public List<MachineChannel> channels;
    /**
     * The current selection: replaced by setSelectedChannels, changed in place by chip toggles,
     * and sorted in place before it is passed to the listener on confirm.
     */
    public List<MachineChannel> selectedChannels;

    public ChannelSelectListener listener;
    public LinearLayout containerLayout;

    public ChannelSelectPopup(Context context, int layoutMode) {
        super(context);
        this.layoutMode = layoutMode;
        // Must run before setChannels or setSelectedChannels, because it creates the flex layout,
        // channelViews and selectedChannels that they use.
        inflateView(context);
        prepareData();
    }

    public final void prepareData() {

    }

    public final void inflateView(Context context) {
        this.context = context;
        // Layout mode 1 inflates the fullscreen popup layout, and every other mode inflates the
        // portrait one; setChannels uses the same test for its item layout.
        View contentView = LayoutInflater.from(context).inflate(1 == layoutMode ? R.layout.popup_channel_fullscreen_layout : R.layout.popup_channel_portrait_layout, null);
        channelFlexLayout = contentView.findViewById(R.id.flex_channel);
        channelViews = new ArrayList<>();
        containerLayout = contentView.findViewById(R.id.container);
        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        // Confirm and the channel chips share this popup's onClick, which tells them apart by view
        // id; cancel only dismisses.
        confirmButton.setOnClickListener(this);
        cancelBtn.setOnClickListener(this::onCancelClick);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so the inflated layout supplies all visible styling.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // The popup never takes focus and touches outside it are not handled, so it normally
        // closes through cancel or confirm.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(false);
        // The selection starts empty until setSelectedChannels or chip clicks fill it.
        selectedChannels = new ArrayList<>();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public void setChannels(List<MachineChannel> data) {
        // A null or empty list returns early and leaves the current channels and views unchanged.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(data)) {
            return;
        }
        channels = data;

        for (int i = 0; i < data.size(); i++) {
            MachineChannel machineChannel = data.get(i);
            // Each channel gets its own inflated item, appended to the flex layout in list order.
            View channelLayout = LayoutInflater.from(context).inflate(1 == layoutMode ? R.layout.item_channel_fullscreen_layout : R.layout.item_channel_portrait_layout, null);
            TextView channelView = channelLayout.findViewById(R.id.tv_text);
            channelView.setText(machineChannel.getChannelName());
            // The tag carries the channel, so toggleChannelSelection can map a clicked view back
            // to its MachineChannel.
            channelView.setTag(machineChannel);
            // Chips start selected when their channel is already in selectedChannels, as decided
            // by MachineChannel equality.
            channelView.setSelected(selectedChannels.contains(machineChannel));
            channelView.setVisibility(View.VISIBLE);
            channelView.setOnClickListener(this);
            channelViews.add(channelView);
            channelFlexLayout.addView(channelLayout);

        }
    }

    public void setSelectListener(ChannelSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedChannels(List<MachineChannel> channels) {
        // A null or empty list keeps the existing selection, so the selection is not cleared
        // through this method.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(channels)) {
            return;
        }
        // Copies the caller's list, so later toggles and the sort on confirm do not change the
        // caller's list.
        selectedChannels = new ArrayList<>(channels);
        // Pairs channels and channelViews by index, which assumes setChannels has already filled
        // both lists in the same order.
        for (int i = 0; i < this.channels.size(); i++) {
            MachineChannel machineChannel = this.channels.get(i);
            TextView channelView = channelViews.get(i);
            channelView.setSelected(selectedChannels.contains(machineChannel));
        }
    }

    @Override
    public void onClick(View v) {

        if (R.id.tv_confirm == v.getId()) {
            // The popup is dismissed even without a listener; sorting and the callback happen only
            // when a listener is set.
            dismiss();
            if (listener != null) {
                // Ascending by channel number, for example selected channels 3, 1, 2 reach the
                // listener as 1, 2, 3.
                Collections.sort(selectedChannels, (channel1, channel2) -> channel1.getChannelNumber() - (channel2).getChannelNumber());
                listener.onChannelsSelected(selectedChannels);
            }
        } else {
            // Any click other than confirm comes from a chip, because only chips and confirm use
            // this listener.
            toggleChannelSelection(v);
        }
    }

    /**
     * A selected chip is deselected and its channel removed, unless it is the only one left. An
     * unselected chip is selected and its channel added once.
     */
    public final void toggleChannelSelection(View v) {

        if (v == null) return;
        MachineChannel tag = (MachineChannel) v.getTag();
        if (v.isSelected()) {
            // at least one channel must stay selected
            if (selectedChannels.size() == 1) {
                ToastUtils.showShort(R.string.live_tip_lease_select_channel);
                return;
            }
            // Removal uses MachineChannel equality against the view's tag.
            selectedChannels.remove(tag);
            v.setSelected(false);
        } else {
            v.setSelected(true);
            // The contains check keeps a channel from appearing twice if it was already in the
            // selection without its chip showing selected.
            if (!selectedChannels.contains(tag)) {
                selectedChannels.add(tag);
            }
        }
    }

    /**
     * Receives the confirmed selection, already sorted by channel number.
     */
    public interface ChannelSelectListener {

        void onChannelsSelected(List<MachineChannel> selectedChannels);
    }

}
