package com.allenex.app.congye.widget.wheelview;

import android.content.Context;

import com.allenex.app.congye.R;

import java.util.List;

/**
 * The date wheel adapter
 *
 */
public class DateAdapter extends AbstractWheelTextAdapter {

    // items
    private List<String> mDateList;

    /**
     * Constructor
     *
     * @param context  the current context
     * @param dateList the date
     */
    public DateAdapter(Context context, List<String> dateList, int currentItem, int defaultSize, int changeSize
            , int textColorHighLight, int textColorNormal) {
        // Each item is inflated from list_rote_item with its text in tempValue; currentItem, sizes
        // and colours pass through to the base adapter.
        super(context, R.layout.list_rote_item, R.id.tempValue, currentItem
                , defaultSize, changeSize, textColorHighLight, textColorNormal);

        // The list is kept by reference, so later edits to it show up here.
        mDateList = dateList;
    }

    /**
     * Swaps the list without notifying; call notifyDataChangedEvent afterwards to redraw.
     */
    public void setDateList(List<String> list) {
        this.mDateList = list;
    }

    @Override
    public CharSequence getItemText(int index) {
        // index must be within 0 to getItemsCount() - 1, or List.get throws.
        return mDateList.get(index);
    }

    @Override
    public int getItemsCount() {
        return mDateList.size();
    }

    @Override
    public void notifyDataChangedEvent() {
        super.notifyDataChangedEvent();
    }
}
