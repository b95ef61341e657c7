/*
 * A three-wheel year/month/day picker that offers dates from a reference day up to the end of
 * December two years later. setDate fixes the reference year, 1-based month and day, then rebuilds
 * a DateAdapter for each wheel in year, month, day order, because each list is computed from the
 * selections before it. While a wheel is dragged, its centre and neighbouring texts are resized.
 * When it stops, the selection is read back and highlighted, dependent wheels are rebuilt at index
 * 0, and all three selections go to FromTestResultCallBack.
 */
package com.allenex.app.congye.widget.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenex.app.congye.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DateSelectorView extends LinearLayout {

    /**
     * Assigned in initView from the inflated date_selector layout.
     */
    private WheelView mYearWheelView;
    private WheelView mMonthWheelView;
    private WheelView mDayWheelView;

    private Calendar mCalendar;

    /**
     * Reference date from setDate, with mMonth 1-based. Together they bound the first selectable
     * month and day in getMonthData and getDayData.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    //定义变量：当前年月日的滚轮位置
    private int mYearCurItem;
    private int mMonthCurItem;
    private int mDayCurItem;

    //定义变量：当前选择的年月日
    private String mSelectYear;
    private String mSelectMonth;
    private String mSelectDay;

    //定义常量：显示字号的大小
    private final static int KMaxSize = 25;
    /**
     * KMaxSize is the centred text size and KMinSize is the resting size; setLimitTextSize
     * interpolates across their difference of 7.
     */
    private final static int KMinSize = 18;

    //定义常量：显示字的颜色
    private final static int KSelectColor = 0xff81c660;
    /**
     * KSelectColor goes to each DateAdapter as its highlight colour. KDefaultColor is both the
     * adapters' normal colour and the colour setLimitTextStyle gives unselected texts.
     */
    private final static int KDefaultColor = Color.BLACK;

    /**
     * Each refresh method replaces its adapter and installs it on the matching wheel, so listener
     * code reads texts from the lists now shown.
     */
    private DateAdapter mYearAdapter;
    private DateAdapter mMonthAdapter;
    private DateAdapter mDayAdapter;

    /**
     * Invoked with all three selections at the end of every onScrollingFinished.
     */
    private FromTestResultCallBack fromTestResultCallBack;


    public void setFromTestResultCallBack(FromTestResultCallBack fromTestResultCallBack) {
        this.fromTestResultCallBack = fromTestResultCallBack;
    }

    /**
     * Selections are unpadded decimal strings (month "3", not "03"), set by setDate, the refresh
     * methods and scroll completion.
     */
    public String getmSelectYear() {
        return mSelectYear;
    }

    public String getmSelectMonth() {
        return mSelectMonth;
    }

    public String getmSelectDay() {
        return mSelectDay;
    }

    public DateSelectorView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and registers the scroll listener.
     */
    public DateSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListener();

    }

    public DateSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.date_selector,this);
        mYearWheelView = (WheelView) findViewById(R.id.year_wv);
        mMonthWheelView = (WheelView) findViewById(R.id.month_wv);
        mDayWheelView = (WheelView) findViewById(R.id.day_wv);
    }

    /**
     * One listener serves all three wheels, and its callbacks tell them apart by comparing against
     * the wheel fields.
     */
    private void initListener() {
        mYearWheelView.addScrollingListener(mOnWheelScrollListener);
        mMonthWheelView.addScrollingListener(mOnWheelScrollListener);
        mDayWheelView.addScrollingListener(mOnWheelScrollListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initListener registers it.
     */
    private OnWheelScrollListener mOnWheelScrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        // A year change rebuilds months and days at index 0, and a month change rebuilds days,
        // because the earlier choice decides what the later lists offer. For example, leaving the
        // first year makes the month list start at 1 instead of mMonth.
        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Any wheel that is neither the year nor the month wheel is handled as the day wheel.
            if (wheel.equals(mYearWheelView)) {
                //获取当前滚轮选项位置
                mYearCurItem = wheel.getCurrentItem();
                //更新当前的年份
                mSelectYear = (String) mYearAdapter.getItemText(mYearCurItem);
                //让年份文字变色
                setLimitTextStyle(mSelectYear,mYearAdapter);
                //更新月份
                refreshMonthAdapter(0);
                //更新日期
                refreshDayAdapter(0);

            } else if (wheel.equals(mMonthWheelView)) {
                //获取当前滚轮选项位置
                mMonthCurItem = wheel.getCurrentItem();
                //更新当前的月份
                mSelectMonth = mMonthAdapter.getItemText(mMonthCurItem).toString();
                //让月份文字变色
                setLimitTextStyle(mSelectMonth,mMonthAdapter);
                //更新日期
                refreshDayAdapter(0);

            } else {
                //获取当前滚轮选项位置
                mDayCurItem = wheel.getCurrentItem();
                //更新当前的天
                mSelectDay = mDayAdapter.getItemText(mDayCurItem).toString();
                //让日期文字变色
                setLimitTextStyle(mSelectDay,mDayAdapter);
            }
            //回调当前选择的日期
            fromTestResultCallBack.setFromTestDate(mSelectYear, mSelectMonth, mSelectDay);
        }

        @Override
        public void onScrolling(WheelView wheel, int distance, int height) {
            if (wheel.equals(mYearWheelView)) {
                //设置日历限制
                setLimitTextSize(wheel, mYearAdapter, distance, height);
            } else if (wheel.equals(mMonthWheelView)) {
                //设置月份限制
                setLimitTextSize(wheel, mMonthAdapter, distance, height);
            } else {
                //设置日期限制
                setLimitTextSize(wheel, mDayAdapter, distance, height);
            }
        }
    };

    /**
     * Colours by text equality rather than position: every text view whose text equals
     * curCenterText turns green, and the rest get KDefaultColor.
     */
    public void setLimitTextStyle(String curCenterText, DateAdapter currentAdapter) {
        //1. get text views 从适配器中得到文字控件集合
        ArrayList<View> list = currentAdapter.getTextViews();
        //2.get the line level 得到总行数
        int textViewCount = list.size();

        for (int i = 0; i < textViewCount; i++) {
            TextView curItemTextView = (TextView) list.get(i);
            //get text 获取集合中文字控件的文字值
            String curItemTextValue = curItemTextView.getText().toString();

            //set color black 设置文字颜色为黑色
            if (!(curCenterText.equals(curItemTextValue))) {
                curItemTextView.setTextColor(KDefaultColor);
            }
            //set color green 设置文字颜色为绿色
            if (curCenterText.equals(curItemTextValue)) {
                curItemTextView.setTextColor(Color.parseColor("#81ca60"));
            }
        }
    }

    /**
     * 设置限制的控件的大小
     *
     * @param wheel    滚轮对象
     * @param adapter  滚轮适配器
     * @param distance 滚动的距离
     * @param height   滚轮项的高度
     */
    private void setLimitTextSize(WheelView wheel, DateAdapter adapter, int distance, int height) {
        // ratio is the fraction of one item height dragged, capped at 1. Example: distance -12 and
        // height 40 give 0.3, so the centre text becomes 25 - 2.1 = 22.9 and the neighbour 18 +
        // 2.1 = 20.1.
        int abs = distance < 0 ? -distance : distance;
        float ratio = (float) abs / height;
        if (ratio > 1) {
            ratio = 1;
        }
        String curItem = (String) adapter.getItemText(wheel.getCurrentItem());

        String nextItem = "";
        //得到视觉的控制内容，他是一个集合，包含了文字控件
        ArrayList<View> list = adapter.getTextViews();
        //该集合的长度，也就是文字的个数
        int textViewCount = list.size();
        // Negative distance makes the following item the growing neighbour, otherwise the
        // preceding one. When the index check fails, nextItem keeps its initial value.
        if (distance < 0) {
            //getCurrentItem 得到滚轮当前项的下标

            if (wheel.getCurrentItem() < textViewCount - 1) {
                nextItem = (String) adapter.getItemText(wheel.getCurrentItem() + 1);

            }
        } else {
            if (wheel.getCurrentItem() > 0) {

                nextItem = (String) adapter.getItemText(wheel.getCurrentItem() - 1);
            }
        }

        // Any other text view is reset to KMinSize, so only the current text and its neighbour
        // differ from the resting size.
        for (int i = 0; i < textViewCount; i++) {
            TextView itemTxt = (TextView) list.get(i);
            //如果滚动多少在中心值，则正常显示
            String anotherStr = itemTxt.getText().toString();
            if (curItem.equals(anotherStr)) {
                //设置文字大小渐变效果。（25f是中心值的文字大小，7f是最终的相差数值。当前项随滚动逐渐变小所以减法。）
                itemTxt.setTextSize(KMaxSize - 7 * ratio);
            } else if (nextItem.equals(anotherStr)) {
                //设置文字大小渐变效果。（18f是默认的文字大小，7f是最终的相差数值。相邻项随滚动逐渐变大所以加法。）
                itemTxt.setTextSize(KMinSize + 7 * ratio);
            } else {
                //除中间和结束前文字设成默认状态
                itemTxt.setTextSize(KMinSize);
            }
        }
    }

    /**
     * Order matters: the year refresh sets mSelectYear, which getMonthData reads, and the month
     * refresh sets mSelectMonth, which getDayData reads. An index outside its rebuilt list makes
     * get throw IndexOutOfBoundsException.
     */
    public void refreshAdapter(int yearCurItem, int monthCurItem, int dayCurItem) {
        refreshYearAdapter(yearCurItem);
        refreshMonthAdapter(monthCurItem);
        refreshDayAdapter(dayCurItem);
    }

    /**
     * Indexes 0 to 2 map to mYear, mYear + 1 and mYear + 2, and the new adapter gets the same
     * index as its current item.
     */
    public void refreshYearAdapter(int yearSelectPostion) {
        ArrayList<String> yearDateList = getYearData();
        mSelectYear = yearDateList.get(yearSelectPostion);
        mYearAdapter = new DateAdapter(getContext(), yearDateList, yearSelectPostion
                , KMaxSize, KMinSize, KSelectColor, KDefaultColor);
        mYearWheelView.setViewAdapter(mYearAdapter);
        mYearWheelView.setCurrentItem(yearSelectPostion);
    }

    /**
     * Reads mSelectYear, so it must follow the year refresh; position 0 is the earliest allowed
     * month.
     */
    public void refreshMonthAdapter(int monthSelectPostion) {
        ArrayList<String> monthDateList = getMonthData(mSelectYear);
        mSelectMonth = monthDateList.get(monthSelectPostion);
        mMonthAdapter = new DateAdapter(getContext(), monthDateList, monthSelectPostion
                , KMaxSize, KMinSize, KSelectColor, KDefaultColor);

        mMonthWheelView.setViewAdapter(mMonthAdapter);
        mMonthWheelView.setCurrentItem(monthSelectPostion);
    }

    /**
     * Reads both mSelectYear and mSelectMonth; in the reference month, position 0 is the reference
     * day.
     */
    public void refreshDayAdapter(int daySelectPostion) {
        ArrayList<String> dayDateList = getDayData(mSelectYear, mSelectMonth);
        mSelectDay = dayDateList.get(daySelectPostion);
        mDayAdapter = new DateAdapter(getContext(), dayDateList, daySelectPostion
                , KMaxSize, KMinSize, KSelectColor, KDefaultColor);
        mDayWheelView.setViewAdapter(mDayAdapter);
        mDayWheelView.setCurrentItem(daySelectPostion);

    }

    /**
     * 设置初始日期
     */
    public void setDate(long targetTime) {
        // Every range is measured from targetTime, so this must run before the wheels are used.
        // refreshAdapter(0, 0, 0) then puts all three wheels at their earliest dates.
        mCalendar = Calendar.getInstance(Locale.CHINA);//中国的时间

        mCalendar.setTimeInMillis(targetTime);
        mYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so one is added to match the 1-based month strings.
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        //data init
        mSelectYear = getYearData().get(0);
        mSelectMonth = getMonthData(mSelectYear).get(0);
        mSelectDay = getDayData(mSelectYear, mSelectMonth).get(0);

        //refresh
        refreshAdapter(0, 0, 0);
    }

    /**
     * Always three consecutive years starting at mYear, as decimal strings.
     */
    private ArrayList<String> getYearData() {
        ArrayList<String> yearList = new ArrayList<>();
        int lastYear = mYear + 2;
        for (int i = mYear; i <= lastYear; i++) {
            yearList.add(i + "");
        }
        return yearList;
    }

    /**
     * Months run from mMonth to 12 for the reference year and from 1 to 12 for the two later
     * years. Example: mMonth 10 gives "10", "11", "12". A year that isn't numeric makes parseInt
     * throw NumberFormatException.
     */
    private ArrayList<String> getMonthData(String year) {
        ArrayList<String> monthList = new ArrayList<>();
        int selectedYear = Integer.parseInt(year);
        int start;
        int end;
        start = mMonth;
        end = 12;

        if (selectedYear - 1 == mYear) {//明年
            start = 1;
        }
        if (selectedYear - 2 == mYear) {//后年
            start = 1;
            end = 12;
        }
        for (int i = start; i <= end; i++) {
            monthList.add(i + "");
        }
        return monthList;
    }

    private ArrayList<String> getDayData(String slctedYear, String slctedMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field so only the year and month decide the result, and
        // getActualMaximum gives that month's length, for example 30 for month 4.
        calendar.clear();
        calendar.set(Calendar.YEAR, Integer.parseInt(slctedYear));
        calendar.set(Calendar.MONTH, Integer.parseInt(slctedMonth) - 1);
        int startPoint;
        int endPoint = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        startPoint = 1;

        String firstYear = getYearData().get(0);
        String firstMonth = getMonthData(getYearData().get(0)).get(0);

        // Only the reference month starts at mDay, clamped to endPoint so the list is never empty.
        // For example, mDay 31 in a 30-day month yields just "30".
        if (slctedYear.equals(firstYear) && slctedMonth.equals(firstMonth)) {
            if (mDay > endPoint) {
                startPoint = endPoint;
            } else {//开始时间比结束的小
                startPoint = mDay;
            }
        }

        String lastYear = getYearData().get(getYearData().size() - 1);
        String lastMonth = getMonthData(lastYear).get(getMonthData(lastYear).size() - 1);

        // The last selectable month is December of mYear + 2, since getMonthData ends every year
        // at 12; its length is recomputed here from a cleared calendar.
        if (slctedYear.equals(lastYear) && slctedMonth.equals(lastMonth)) {
            calendar.clear();
            calendar.set(Calendar.YEAR, Integer.parseInt(lastYear));
            calendar.set(Calendar.MONTH, Integer.parseInt(lastMonth) - 1);
            endPoint = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        ArrayList<String> dayList = new ArrayList<>();
        for (int i = startPoint; i <= endPoint; i++) {
            dayList.add(i + "");
        }
        return dayList;
    }

    /**
     * Receives the three selections as unpadded decimal strings, with the month 1-based.
     */
    public interface FromTestResultCallBack {
        void setFromTestDate(String year, String month, String day);
    }
}
