/*
 * Feeds CityArea items to an Android list widget, showing each title in one TextView and passing
 * row taps to an optional listener. Callers fill it with putData; the widget then calls getCount,
 * getItem and getView. Recycled rows keep their TextView in the view tag, so the lookup runs once
 * per row.
 */
package com.ralnonix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnonix.app.R;
import com.ralnonix.app.bean.CityArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市区域
 */

public class CityAreaAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CityArea> cityAreaList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CityAreaAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
    }

    public void putData(List<CityArea> cityAreaList) {
        this.cityAreaList.clear();
        // Copies the items into the adapter's own list, replacing what was there, then asks the
        // widget to redraw. The argument must not be null.
        this.cityAreaList.addAll(cityAreaList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cityAreaList.size();
    }

    @Override
    public Object getItem(int i) {
        return cityAreaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when putData reorders items.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CityArea cityArea = (CityArea) getItem(i);
        TextView item_tv;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_city_area_item, null);
            item_tv = ButterKnife.findById(view, R.id.adapter_city_area_item_tv);
            view.setTag(item_tv);
        } else {
            item_tv = (TextView) view.getTag();
        }
        item_tv.setText(cityArea.getTitle());
        // A fresh listener is set on every bind, so a recycled row reports the item it now shows.
        // The null check runs at tap time, so setOnItemClickListener may be called later.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(cityArea);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(CityArea cityArea);
    }
}
