/*
 * Shows a horizontal strip of selectable days, a date label, left and right arrows and a calendar
 * dialog, all used to pick one day. When inflated, the view binds its children and fills the strip
 * with the 15 days ending today, with today selected. Taps on cells or arrows and picks from the
 * dialog all update selectedDate, which is the state the label and arrows read. onDateChosen then
 * passes the day to selectListener and hides bottomLayout. Tapping the label rebuilds the strip
 * around selectedDate, shows bottomLayout and, the first time only, posts a delayed scroll to the
 * last cell.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.BackDate;
import com.valrevan.gps.module.video.CalendarDialog;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoBackDateView extends LinearLayout implements View.OnClickListener, OnItemClickListener, CalendarDialog.OnDateSelectListener {

    /**
     * Log tag taken from the runtime class's fully qualified name.
     */
    public final String TAG = this.getClass().getName();

    public RecyclerView recyclerView;

    public TextView dateText;

    public ImageView rightArrow;

    public BackDateAdapter adapter;

    /**
     * The day shown in dateText and the start point for the arrows; getDateList, onItemClick,
     * onDateSelect and selectCalendarDay each replace it.
     */
    public BackDate selectedDate;

    public LinearLayout bottomLayout;

    /**
     * Created on the first tap of the calendar icon and reused after that.
     */
    public CalendarDialog calendarDialog;

    public OnDateSelectListener selectListener;

    /**
     * Built with a Callback on the thread that creates the view. Returning false lets
     * Handler.handleMessage run afterwards, and its base body is empty.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The only message sent is what == 1, posted from the label tap in onClick.
            if (1 == msg.what) {
                scrollToPosition(adapter.getData().size() - 1);
            }
            return false;
        }
    });

    /**
     * Set to true on the first label tap. No method here sets it back, so the delayed scroll is
     * posted at most once per view instance.
     */
    public boolean scrollScheduled;

    /**
     * The constructors bind nothing. Children are looked up only in onFinishInflate, so every view
     * field stays null until the view is inflated from XML.
     */
    public VideoBackDateView(@NonNull Context context) {
        super(context);
    }

    public VideoBackDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBackDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after init, because it uses recyclerView, and updateDateText needs dateText.
     * getDateList sets selectedDate to today just before updateDateText reads it.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new BackDateAdapter(getDateList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        updateDateText();
    }

    /**
     * Only rightArrow is kept in a field, because updateDateText toggles it; the image and left
     * arrow are locals. All four clickable views share onClick, which tells them apart by id.
     */
    private void init() {
        recyclerView = findViewById(R.id.recyclerView);
        final ImageView dateImage = (ImageView) findViewById(R.id.imageView);
        final ImageView leftArrow = (ImageView) findViewById(R.id.left);
        rightArrow = (ImageView) findViewById(R.id.right);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);

        dateText = (TextView) findViewById(R.id.date);
        dateText.setOnClickListener(this);
        dateImage.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
    }

    /**
     * Returns 15 entries, oldest first, from 14 days ago to today, each keeping the current time
     * of day. The lenient Calendar rolls a day-of-month below 1 into the previous month: on 5
     * March, i = 14 sets day -9, which becomes 19 February in a non-leap year.
     */
    private List<BackDate> getDateList() {
        List<BackDate> list = new ArrayList<>();
        for (int i = 14; i >= 0; i--) {
            BackDate date = new BackDate();
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - i);
            date.setCalendarDate(calendar);
            // Only the last entry, today, is selected and stored as selectedDate.
            if (i == 0) {
                date.setSelect(true);
                selectedDate = date;
            }
            list.add(date);
        }
        return list;
    }

    /**
     * Runs after a cell tap, an arrow step or a dialog pick. It notifies the listener first and
     * then hides bottomLayout.
     */
    private void onDateChosen(Date time) {
        if (selectListener != null) {
            selectListener.onDateSelected(time);
        }

        if (bottomLayout.getVisibility() == VISIBLE) {
            bottomLayout.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the strip around selectDate. Both times are taken to midnight, so the day
     * difference counts whole calendar days, rounded to absorb daylight-saving shifts.
     */
    private void setNewData(Date selectDate) {
        // cal is today at midnight and calendar is the chosen day at midnight. i is how many days
        // the chosen day lies before today: today the 10th and chosen day the 3rd gives i = 7.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        List<BackDate> list = new ArrayList<>();
        //两个日期相差的天数
        final int i = (int) Math.round((cal.getTimeInMillis() - calendar.getTimeInMillis()) / (1000d * 60 * 60 * 24));
        //目标日期比当前日期早至少6天
        if (i >= 6) {
            // For a day 6 or more days back the strip has 14 cells: the 7 days before it, the day
            // itself and the 6 days after it. The neighbours keep selectDate's time of day, while
            // the selected cell uses the midnight copy.
            for (int j = 7; j > 0; j--) {
                BackDate date = new BackDate();
                Calendar calendarBefore = Calendar.getInstance();
                calendarBefore.setTime(selectDate);
                calendarBefore.set(Calendar.DAY_OF_MONTH, calendarBefore.get(Calendar.DAY_OF_MONTH) - j);
                date.setCalendarDate(calendarBefore);
                list.add(date);
            }
            BackDate date = new BackDate();
            date.setCalendarDate(calendar);
            date.setSelect(true);
            list.add(date);
            // When i is exactly 6, the last of these six later days is today.
            for (int j = 1; j < 7; j++) {
                BackDate date1 = new BackDate();
                Calendar calendarAfter = Calendar.getInstance();
                calendarAfter.setTime(selectDate);
                calendarAfter.set(Calendar.DAY_OF_MONTH, calendarAfter.get(Calendar.DAY_OF_MONTH) + j);
                date1.setCalendarDate(calendarAfter);
                list.add(date1);
            }
        } else {
            //14-相差天数
            int j = 14 - i;
            // For a day fewer than 6 days back, 14 - i earlier days are added, then the day, then
            // i later days, making 15 cells that end on today. For i = 2: 12 earlier days, the
            // chosen day, then yesterday and today. A negative i, for a future day, adds more than
            // 14 earlier days and no later ones.
            while (j > 0) {
                BackDate date = new BackDate();
                Calendar calendarBefore = Calendar.getInstance();
                calendarBefore.setTime(selectDate);
                calendarBefore.set(Calendar.DAY_OF_MONTH, calendarBefore.get(Calendar.DAY_OF_MONTH) - j);
                date.setCalendarDate(calendarBefore);
                list.add(date);
                j--;
            }
            BackDate date = new BackDate();
            date.setCalendarDate(calendar);
            date.setSelect(true);
            list.add(date);
            for (int k = 1; k < i + 1; k++) {
                BackDate date1 = new BackDate();
                Calendar calendarAfter = Calendar.getInstance();
                calendarAfter.setTime(selectDate);
                calendarAfter.set(Calendar.DAY_OF_MONTH, calendarAfter.get(Calendar.DAY_OF_MONTH) + k);
                date1.setCalendarDate(calendarAfter);
                list.add(date1);
            }
        }

        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(list)) {
            adapter.setList(list);
        }
    }

    /**
     * Works on this.adapter, the one registered in initRecycler. It clears every selection, marks
     * the tapped cell and makes it selectedDate, then redraws all cells. After that it refreshes
     * the label and reports the cell's date.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        final List<BackDate> datas = this.adapter.getData();
        if (datas.isEmpty()) return;
        //取消旧选中
        for (BackDate dat : datas) {
            dat.setSelect(false);
        }
        //点中被选中
        final BackDate backDate = this.adapter.getItem(position);
        backDate.setSelect(true);
        selectedDate = backDate;
        this.adapter.notifyDataSetChanged();
        bottomLayout.setVisibility(GONE);
        updateDateText();
        onDateChosen(backDate.getCalendarDate().getTime());
    }

    /**
     * Steps back one day from selectedDate and reports it before selectCalendarDay highlights it.
     * The label is refreshed by the onClick caller, not here.
     */
    public final void showPreviousDay() {
        if (selectedDate == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate.getDate());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        onDateChosen(calendar.getTime());
        selectCalendarDay(calendar);
    }

    /**
     * Like showPreviousDay, but it drops any day whose timestamp is later than now. The time of
     * day comes from selectedDate, so stepping from yesterday 09:00 at 10:00 now gives today
     * 09:00, which is allowed.
     */
    public final void showNextDay() {
        if (selectedDate == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate.getDate());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        if (calendar.getTimeInMillis() > new Date().getTime()) {
            return;
        }
        onDateChosen(calendar.getTime());
        selectCalendarDay(calendar);
    }

    /**
     * Converts the library calendar to a java.util.Calendar through its millisecond value. It then
     * sets selectedDate, highlights the day in the current strip, refreshes the label and reports
     * the day. setNewData runs last, so the strip ends up rebuilt around the picked day with that
     * day selected.
     */
    @Override
    public void onDateSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        Log.e(TAG, "onCalendarSelect: --->" + calendar.getYear() + "--" + calendar.getMonth() + "--" + calendar.getDay());
        Log.e(TAG, "onCalendarSelect: " + calendar.getTimeInMillis());
        bottomLayout.setVisibility(GONE);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(calendar.getTimeInMillis());
        selectedDate = new BackDate(calendar1);
        selectCalendarDay(calendar1);
        updateDateText();
        onDateChosen(calendar1.getTime());
        setNewData(calendar1.getTime());
    }

    /**
     * Clears every selection, then selects and scrolls to the first cell whose date
     * DateUtils.dateFormat renders the same as the target. If no cell matches, none stays selected
     * and nothing scrolls. selectedDate is always replaced, even when the day is not in the strip.
     */
    public final void selectCalendarDay(Calendar calendar) {
        final List<BackDate> datas = adapter.getData();
        // An empty list returns before selectedDate changes.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(datas)) return;
        final String currDateString = DateUtils.dateFormat.format(calendar.getTime());
        boolean scrollOrNot = false;
        int scrollPositionIndex = 0;
        //选定日期-列表滚动到包含当前日期的位置，取消旧选中
        for (BackDate dat : datas) {
            dat.setSelect(false);
        }
        for (int i = 0; i < datas.size(); i++) {
            final BackDate ri = datas.get(i);
            Date date = ri.getDate();
            // Cells with no date are skipped and can never match.
            if (date != null) {
                String dateString = DateUtils.dateFormat.format(date);
                if (currDateString.equals(dateString)) {
                    scrollOrNot = true;
                    scrollPositionIndex = i;
                    ri.setSelect(true);
                    break;
                }
            }
        }
        if (scrollOrNot) {
            scrollToPosition(scrollPositionIndex);
        }
        adapter.notifyDataSetChanged();
        selectedDate = new BackDate(calendar);
    }

    /**
     * Does nothing while dateText or selectedDate is null. The right arrow is hidden when
     * selectedDate falls on today's year, month and day, so the arrow cannot step past today.
     */
    public final void updateDateText() {
        if (dateText != null && selectedDate != null) {
            dateText.setText(DateUtils.monthDayFormat.format(selectedDate.getDate()));
            final Calendar now = Calendar.getInstance();
            final Calendar calendarDate = selectedDate.getCalendarDate();
            boolean isNow = (now.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR)) &&
                    (now.get(Calendar.MONTH) == calendarDate.get(Calendar.MONTH)) &&
                    (now.get(Calendar.DAY_OF_MONTH) == calendarDate.get(Calendar.DAY_OF_MONTH));
            if (isNow) {
                rightArrow.setVisibility(GONE);
            } else {
                rightArrow.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * An arrow tap steps the day and then refreshes the label. The calendar icon marks
     * selectedDate in the dialog before showing it. A label tap is ignored while bottomLayout is
     * visible. Otherwise it rebuilds the strip, shows bottomLayout and, once, asks the handler to
     * scroll to the end after 10 ms, which gives the RecyclerView a chance to lay out the new list
     * first.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.left == id) {
            showPreviousDay();
            updateDateText();
        } else if (R.id.right == id) {
            showNextDay();
            updateDateText();
        } else if (R.id.imageView == id) {
            if (calendarDialog == null) {
                calendarDialog = new CalendarDialog(getContext());
                calendarDialog.setOnDateSelectListener(this);
            }
            if (selectedDate != null)
                calendarDialog.addSchemeDate(selectedDate.getDate());
            calendarDialog.show();
        } else if (R.id.date == id) {
            if (bottomLayout.getVisibility() == VISIBLE) {
                return;
            }
            setNewData(selectedDate.getDate());
            bottomLayout.setVisibility(VISIBLE);
            if (!scrollScheduled) {
                handler.sendEmptyMessageDelayed(1, 10);
                scrollScheduled = true;
            }
        }
    }

    /**
     * Uses the layout positions of the first and last attached children. A target outside that
     * range goes through smoothScrollToPosition. A target inside it is scrolled by its child's
     * left offset, bringing it to the left edge. With the first visible cell at 3 and a target of
     * 5, child index 2's left offset is used.
     */
    public final void scrollToPosition(int scrollTo) {
        int firstItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (scrollTo < firstItemPosition) {
            recyclerView.smoothScrollToPosition(scrollTo);
        } else if (scrollTo <= lastItemPosition) {
            int movePosition = scrollTo - firstItemPosition;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int left = recyclerView.getChildAt(movePosition).getLeft();
                recyclerView.smoothScrollBy(left, 0);
            }
        } else {
            recyclerView.smoothScrollToPosition(scrollTo);
        }
    }

    /**
     * init must come before initRecycler, which needs recyclerView and dateText.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
        initRecycler();
    }

    public void setSelectListener(OnDateSelectListener onDateSelectedListener) {
        this.selectListener = onDateSelectedListener;
    }

    /**
     * Each cell shows its weekday and date text, with a background chosen by isSelect. A change of
     * selection shows only after notifyDataSetChanged.
     */
    public static class BackDateAdapter extends BaseQuickAdapter<BackDate, BaseViewHolder> {

        public BackDateAdapter(List<BackDate> data) {
            super(R.layout.item_back_date, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BackDate item) {
            holder.setText(R.id.week, item.getWeek());
            holder.setText(R.id.date, item.getDateStr());
            holder.setBackgroundResource(R.id.day
                    , item.isSelect() ? R.drawable.shape_back_date_item_selected
                            : R.drawable.shape_back_date_item_normal);
        }
    }

    /**
     * Receives every day the view reports through onDateChosen.
     */
    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }
}
