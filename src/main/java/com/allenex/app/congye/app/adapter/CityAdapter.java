/*
 * Feeds a sticky-header RecyclerView of cities, where each City row is either a plain name row or
 * a grid of hot cities, chosen by its type. Both row kinds report taps through ChooseCityCallBack
 * with the selected City. Headers group rows by the first character of each city's pys string: the
 * '$' group gets the hot-city styling and every other group shows that character.
 * getPositionForSection finds the first row of a group by a linear scan.
 */
package com.allenex.app.congye.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.bean.City;
import com.allenex.app.congye.view.list_of_test.adapter.BaseViewHolder;
import com.allenex.app.congye.widget.stickyrecycle.StickyRecyclerHeadersAdapter;

import java.util.List;

public class CityAdapter extends BaseAdapter<City, BaseViewHolder> implements StickyRecyclerHeadersAdapter<BaseViewHolder> {

    /**
     * Read directly by getItemViewType and getPositionForSection, while binding reads through
     * getItem over the items given to addAll, so both are assumed to hold the same order.
     */
    private List<City> mLists;
    private Context mContext;
    private ChooseCityCallBack chooseCityCallBack;

    public CityAdapter(Context ct, List<City> mLists, ChooseCityCallBack chooseCityCallBack) {
        this.mLists = mLists;
        this.mContext = ct;
        this.chooseCityCallBack = chooseCityCallBack;
        addAll(mLists);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the hot-city grid row; see onCreateViewHolder for how the other values
        // are handled.
        return mLists.get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 falls back to the plain name row, so an unknown type still
        // renders as a name.
        return viewType != 1 ? new CityViewHolder(inflaterView(R.layout.choose_city_list_item, parent, false)) :
                new HotCityViewHolder(inflaterView(R.layout.city_hot_body, parent, false));
    }

    private View inflaterView(int layoutId, ViewGroup parent, boolean flag) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, flag);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        if (holder instanceof CityViewHolder) {
            CityViewHolder cvh1 = (CityViewHolder) holder;
            TextView textView = cvh1.mName;
            textView.setText(getItem(position).getName());
            // Each bind replaces the listener left on a recycled view; the captured position picks
            // the City handed to the callback.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseCityCallBack.setChooseCity(getItem(position));
                }
            });
        } else {

            HotCityViewHolder cvh = (HotCityViewHolder) holder;

            GridView hot_gridView = cvh.hot_gridView;

            // A fresh GridViewAdapter is built on every bind from this row's hot-city list; a null
            // list yields an empty grid because getCount returns 0.
            GridViewAdapter adapter = new GridViewAdapter(mContext, getItem(position).getHotCity());

            hot_gridView.setAdapter(adapter);

            hot_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int gridPosition, long id) {
                    // gridPosition indexes the hot-city list, e.g. tapping the third cell passes
                    // getHotCity().get(2).
                    chooseCityCallBack.setChooseCity(getItem(position).getHotCity().get(gridPosition));

                }
            });
        }

    }

    /**
     * 得到pys
     *
     * @param position RecyclerView 中屏幕顶部item的position
     * @return 返回一个表示header的 id
     */
    @Override
    public long getHeaderId(int position) {
        // Rows whose pys start with the same char share a header, and the char value itself is the
        // id, e.g. 'B' gives 66 and '$' gives 36; an empty pys throws here.
        return getItem(position).getPys().charAt(0);
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_header, parent, false);
        return new CityHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        CityHeaderViewHolder cvh = (CityHeaderViewHolder) holder;
        TextView textView = cvh.hName;
        String showValue = String.valueOf(getItem(position).getPys().charAt(0));
        // The '$' group gets its own background colour, a fixed title and a hidden bottom line;
        // INVISIBLE keeps the line's space so the header height stays the same.
        if ("$".equals(showValue)) {
            cvh.itemView.setBackgroundColor(Color.parseColor("#f2f4f7"));
            textView.setText("热门城市");
            cvh.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            cvh.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            textView.setText(showValue);
            cvh.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 实现 getPositionForSection 方法，该方法应该在数据适配器里面。
     */
    public int getPositionForSection(String section) {
        // Returns the first row whose pys starts with section, e.g. "C" gives the index of the
        // first C city, and -1 when none matches; since only one char is compared, a longer
        // section never matches.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = String.valueOf(mLists.get(i).getPys().charAt(0));
            if (sortStr.equals(section)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives the City tapped in either a name row or a hot-city grid cell.
     */
    public interface ChooseCityCallBack {
        void setChooseCity(City city);
    }

    /**
     * ListAdapter for the hot-city GridView, whose item ids are simply the positions.
     */
    public static class GridViewAdapter extends android.widget.BaseAdapter {

        private Context context;
        private List<City> list;

        public GridViewAdapter(Context context, List<City> list) {
            super();
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled cell when one is offered and inflates a new one otherwise.
            View ret = null;
            if (view != null) {
                ret = view;
            } else {
                ret = LayoutInflater.from(context).inflate(R.layout.choose_city_list_gv_item, viewGroup, false);
            }
            /**怎么设计清晰的代码，让后期的开发变得很方便,高效？Holder模式是比较好的实践**/
            ViewHolder vh = (ViewHolder) ret.getTag();
            // A ViewHolder is created only once per inflated cell and is then read back from the
            // tag on every reuse.
            if (vh == null) {
                vh = new ViewHolder();
                vh.tv = (TextView) ret.findViewById(R.id.choose_city_gv_item_id);
                ret.setTag(vh);
            }
            vh.tv.setText(list.get(i).getName());
            return ret;

        }

        static class ViewHolder {
            TextView tv;

        }
    }


    /**
     * onBindHeaderViewHolder hides bottomLine for the '$' group and shows it for every other
     * group.
     */
    public static class CityHeaderViewHolder extends BaseViewHolder {
        public TextView hName;
        public View bottomLine;


        public CityHeaderViewHolder(View view) {
            super(view);
            this.hName = (TextView) view.findViewById(R.id.city_header_name_tv);
            this.bottomLine = view.findViewById(R.id.city_header_line2);
        }
    }

    public static class CityViewHolder extends BaseViewHolder {
        public TextView mName;//名字

        public CityViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.choose_city_list_item_tv);
        }
    }


    public static class HotCityViewHolder extends BaseViewHolder {
        public GridView hot_gridView;

        public HotCityViewHolder(View itemView) {
            super(itemView);
            hot_gridView = (GridView) itemView.findViewById(R.id.city_hot_gridView);
            // The selector is set once when the holder is created, not on every bind.
            hot_gridView.setSelector(R.drawable.choose_city_gv_item_selector);
        }
    }


}
