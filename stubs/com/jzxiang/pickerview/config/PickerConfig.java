// Stand-in for jzxiang TimePickerDialog's PickerConfig (com.jzxiang.pickerview, not served here): a picker's limits and options.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Empty strings and 0 colours here mean none, whereas the library's PickerConfig supplies default
 * texts and colour resources.
 */
public class PickerConfig {
    public Type mType = Type.ALL;
    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    public WheelCalendar mMaxCalendar = new WheelCalendar(System.currentTimeMillis() + 10L * 365 * 24 * 3600 * 1000);
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());
    public boolean cyclic = true;
    public String mTitleString = "";
    public String mCancelString = "";
    public String mSureString = "";
    public String mYear = "", mMonth = "", mDay = "", mHour = "", mMinute = "";
    public int mThemeColor;
    public int mWheelTVNormalColor;
    public int mWheelTVSelectorColor;
    public int mWheelTVSize = 12;
    public OnDateSetListener mCallBack;
}
