/*
 * Shows home-page Category options as image-and-title rows in an Android list widget. putData
 * copies the items into the adapter's list and triggers a redraw. getView reuses recycled rows
 * through a holder kept in the view tag, loads the picture through PicUtil and sets the title.
 */
package com.ralnonix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonix.app.R;
import com.ralnonix.app.bean.Category;
import com.ralnonix.app.util.PicUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageOptionAdapter extends BaseAdapter {
    private Context mContext;
    private List<Category> optionList = new ArrayList<>();
    public HomePageOptionAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void putData(List<Category> options) {
        this.optionList.clear();
        this.optionList.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return optionList.size();
    }

    @Override
    public Object getItem(int i) {
        return optionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the category's pkid, not the position, so it follows the item rather than its
        // place in the list.
        return optionList.get(i).getPkid();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HomePageViewHolder homePageViewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_page_option, null);
            // The holder binds its fields once, when the row is inflated; later binds only read it
            // back from the tag.
            homePageViewHolder = new HomePageViewHolder(view);
            view.setTag(homePageViewHolder);
        } else {
            homePageViewHolder = (HomePageViewHolder) view.getTag();
        }
        Category category = (Category) getItem(i);
        PicUtil.showPic(mContext,category.getImages(),homePageViewHolder.option_iv,0);
        homePageViewHolder.option_tv.setText(category.getTitle());
        return view;
    }

    class HomePageViewHolder {
        @BindView(R.id.adapter_home_page_option_iv)
        ImageView option_iv;
        @BindView(R.id.adapter_home_page_option_tv)
        TextView option_tv;

        /**
         * ButterKnife fills option_iv and option_tv from this row view through the matching
         * binding class.
         */
        public HomePageViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
