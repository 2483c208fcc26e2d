package com.weldano.sunmobile.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.main.widget.PickerView;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间选择框: a bottom dialog with year, month, day (and, with showSpecificTime(true), hour
 * and minute) columns, limited to the range given to the constructor. The chosen time is handed
 * to the ResultHandler as "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" without hour and minute.
 * In range mode one show() asks for a start and then an end and hands both over; otherwise the
 * one chosen time is handed over as both values.
 */
public class CustomDatePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** Format of a time with hour and minute. */
    public final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /* 返回选择的时间 */
    public interface ResultHandler {
        void handle(String start, String end);
    }

    private final Context mContext;
    private final ResultHandler mHandler;
    private final boolean mIsRange;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected = Calendar.getInstance();
    private final PickerView[] mColumns = new PickerView[FIELDS.length];
    private final int[] mMins = new int[FIELDS.length];
    private final Dialog mDialog;
    private TextView mTitle;
    private boolean mShowTime = true;
    private boolean mIsEndTime;
    private String mRangeStart;

    /**
     * @param startDate earliest time that can be chosen ("yyyy-MM-dd[ HH:mm[:ss]]")
     * @param endDate   latest time that can be chosen
     * @param isRange   true to choose a start and an end in one go
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate,
                            boolean isRange) {
        mContext = context;
        mHandler = handler;
        mIsRange = isRange;
        mStart = parse(startDate);
        mEnd = parse(endDate);
        mSelected.setTimeInMillis(mStart.getTimeInMillis());
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(createContent());
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private View createContent() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = createText("取消", Color.GRAY);
        mTitle = createText("", Color.BLACK);
        TextView select = createText("确定", Color.rgb(0x1E, 0x88, 0xE5));
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(select);
        root.addView(bar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect();
            }
        });

        LinearLayout columns = new LinearLayout(mContext);
        for (int i = 0; i < FIELDS.length; i++) {
            final int column = i;
            mColumns[i] = new PickerView(mContext);
            mColumns[i].setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    setField(column, mMins[column] + mColumns[column].getSelected());
                    refresh();
                }
            });
            columns.addView(mColumns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
        return root;
    }

    private TextView createText(String text, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
        mColumns[3].setVisibility(show ? View.VISIBLE : View.GONE);
        mColumns[4].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        for (PickerView column : mColumns) {
            column.setIsLoop(isLoop);
        }
    }

    /**
     * Opens on the given day ("yyyy-MM-dd"), kept inside the range; in range mode it asks for the
     * start first.
     */
    public void show(String date) {
        show(date, false);
    }

    /**
     * Opens on the given day, asking for an end time when isEndTime is true.
     */
    public void show(String date, boolean isEndTime) {
        mIsEndTime = isEndTime;
        Calendar day = parse(date);
        mSelected.setTimeInMillis(day.getTimeInMillis());
        refresh();
        mDialog.show();
    }

    /**
     * Whether the time being chosen, or last chosen, is an end time.
     */
    public boolean isEndTime() {
        return mIsEndTime;
    }

    /**
     * True when end lies after start, both read with the given format; otherwise tells the user
     * and returns false.
     */
    public boolean checkTime(SimpleDateFormat format, String start, String end) {
        try {
            if (format.parse(end).after(format.parse(start))) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ToastUtil.showToast(mContext, "结束时间须晚于开始时间");
        return false;
    }

    private void onSelect() {
        String time = (mShowTime ? minuteFormat : mDateFormat).format(mSelected.getTime());
        if (mIsRange && !mIsEndTime) {
            mRangeStart = time;
            mIsEndTime = true;
            refresh();
            return;
        }
        mDialog.dismiss();
        if (mHandler != null) {
            mHandler.handle(mIsRange ? mRangeStart : time, time);
        }
    }

    /**
     * Sets one column's field; a day that the new month lacks becomes the month's last day.
     */
    private void setField(int column, int value) {
        int field = FIELDS[column];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(field, value);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelected.set(field, value);
        }
    }

    /**
     * Keeps the selection inside the range and fills each column with the values that the columns
     * before it allow.
     */
    private void refresh() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        mTitle.setText(mIsEndTime ? "结束时间" : "开始时间");
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? mStart.get(field) : mSelected.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mSelected.getActualMaximum(field);
            List<String> data = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                data.add(String.format(Locale.CHINA, field == Calendar.YEAR ? "%d" : "%02d",
                        field == Calendar.MONTH ? v + 1 : v));
            }
            mMins[i] = min;
            mColumns[i].setData(data);
            mColumns[i].setSelected(mSelected.get(field) - min);
            atStart = atStart && mSelected.get(field) == mStart.get(field);
            atEnd = atEnd && mSelected.get(field) == mEnd.get(field);
        }
    }

    /**
     * Reads "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" to the minute; now when none
     * fits.
     */
    private static Calendar parse(String text) {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; text != null && i < PATTERNS.length; i++) {
            try {
                calendar.setTime(new SimpleDateFormat(PATTERNS[i], Locale.CHINA).parse(text));
                break;
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
