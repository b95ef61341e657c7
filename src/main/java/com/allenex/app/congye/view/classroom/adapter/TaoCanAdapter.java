/*
 * Binds a list of TaoCanBean items to rows. Each row shows a name, a picture loaded by Picasso or
 * a bundled drawable, and a yen-prefixed price. Rows are recycled through a ViewHolder kept in
 * each row's tag. Tapping the second image in a row opens WebViewActivity with that item's goods
 * name as the title and its free-video URL as the page.
 */
package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.setting.WebViewActivity;
import com.allenex.mainclient.model.bean.course.TaoCanBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TaoCanAdapter extends BaseAdapter {
    /**
     * Kept by reference, and getCount and every bind read it directly, so it must not be null.
     */
    private List<TaoCanBean> taoCanBeans;
    private Context context;
    /**
     * 创建默认的ImageLoader配置参数
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .build();

    public TaoCanAdapter(Context context, List<TaoCanBean> taoCanBeans) {
        this.context = context;
        this.taoCanBeans = taoCanBeans;
    }

    @Override
    public int getCount() {
        return taoCanBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            //创建ViewHolder
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_ketang_taocan_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView_taocan = (ImageView) convertView.findViewById(R.id.tab_ketang_taocan_item_img);
            viewHolder.textView_name = (TextView) convertView.findViewById(R.id.tab_ketang_taocan_item_name);
            viewHolder.textView_price = (TextView) convertView.findViewById(R.id.tab_ketang_taocan_item_price);
            viewHolder.imageView_shiting = (ImageView) convertView.findViewById(R.id.tab_ketang_taocan_item_shiting_img);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder as a tag, so the view lookups are not
            // repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView_name.setText(taoCanBeans.get(position).getGoodsName());
        // A null or empty URL falls back to the bundled drawable, which also replaces any picture
        // left on a recycled row.
        if (!TextUtils.isEmpty(taoCanBeans.get(position).getImageUrl())) {
            Picasso.with(context).load(taoCanBeans.get(position).getImageUrl()).into(viewHolder.imageView_taocan);
        } else {
            viewHolder.imageView_taocan.setImageResource(R.drawable.taocan_img);
        }

        // The price is appended as is, so a price of 99 shows ¥99.
        viewHolder.textView_price.setText("¥" + taoCanBeans.get(position).getPrice());

        // A new listener is set on each bind and captures this row's position, so a recycled row
        // opens the item it now shows; the bean is read again at click time.
        viewHolder.imageView_shiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("app_webview_title", taoCanBeans.get(position).getGoodsName());
                intent.putExtra("app_webview_url", taoCanBeans.get(position).getFreeVideoUrl());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imageView_taocan, imageView_shiting;
        TextView textView_name, textView_price;
    }
}
