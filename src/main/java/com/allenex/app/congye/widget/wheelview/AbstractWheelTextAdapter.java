/*
 * Base adapter that turns getItemText into styled rows for WheelView, recycling the convertView it
 * is handed. When the parent is a WheelView, styling reads the wheel's current item, so rows
 * restyle each time rebuildItems runs during a scroll. notifyDataChangedEvent calls the observers
 * the wheel registered, and the wheel then rebuilds its rows.
 */
package com.allenex.app.congye.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮适配器：每项从 itemResource 布局生成，文字放在 itemTextResource 中；
 * 滚轮当前项（未放进滚轮时为 currentItem 项）用大字号和高亮色，其余用小字号和普通色。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private Context context;
    private int itemResource;
    private int itemTextResource;
    /**
     * Used for highlighting only while the parent is not a WheelView; never changed after
     * construction.
     */
    private int currentItem;
    private int maxTextSize;
    private int minTextSize;
    private int textColorHighLight;
    private int textColorNormal;
    /**
     * Gains one text view for each newly inflated row; reused rows are not added again, and blank
     * rows from getEmptyItem are never added.
     */
    private ArrayList<View> textViews = new ArrayList<>();
    private List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxTextSize, int minTextSize, int textColorHighLight, int textColorNormal) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
        this.textColorHighLight = textColorHighLight;
        this.textColorNormal = textColorNormal;
    }

    public abstract CharSequence getItemText(int index);

    /**
     * 此适配器生成过的文字控件
     */
    public ArrayList<View> getTextViews() {
        // Returns the live list, not a copy.
        return textViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
            textViews.add(convertView.findViewById(itemTextResource));
        }
        // Found again on each call, because a recycled convertView skips the branch above.
        TextView textView = (TextView) convertView.findViewById(itemTextResource);
        textView.setText(getItemText(index));
        int currentItem = parent instanceof WheelView ? ((WheelView) parent).getCurrentItem() : this.currentItem;
        // The int passed to setTextSize is read as sp; the colours are colour values, not resource
        // ids.
        textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        textView.setTextColor(index == currentItem ? textColorHighLight : textColorNormal);
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        ((TextView) convertView.findViewById(itemTextResource)).setText("");
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    public void notifyDataChangedEvent() {
        for (DataSetObserver observer : observers) {
            observer.onChanged();
        }
    }
}
