/*
 * Lists NetContract entries as rows of thumbnail, title, content and time in an Android list
 * widget. putData swaps in the list to show and requests a redraw. getView inflates a row only
 * when no recycled one is passed in, keeps the bound holder in the view tag, and fills it from the
 * item at that position.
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
import com.ralnonix.app.bean.NetContract;
import com.ralnonix.app.util.PicUtil;

import java.util.ArrayList;
import java.util.List;

public class NetContractAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns zero before the first putData.
     */
    private List<NetContract> netContracts = new ArrayList<>();

    public NetContractAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void putData(List<NetContract> netContracts) {
        // The caller's list object itself is kept, so later changes to it appear on the next
        // redraw. It must not be null, because getCount reads its size.
        this.netContracts = netContracts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return netContracts.size();
    }

    @Override
    public Object getItem(int i) {
        return netContracts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NetContractViewHolder netContractViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_net_contract, null);
            netContractViewHolder = new NetContractViewHolder(view);
            view.setTag(netContractViewHolder);
        } else {
            netContractViewHolder = (NetContractViewHolder) view.getTag();
        }
        NetContract netContract = (NetContract) getItem(i);
        PicUtil.showPic(mContext, netContract.getImages(),
                netContractViewHolder.thumbnail_iv, 0);
        netContractViewHolder.title_tv.setText(netContract.getTitle());
        netContractViewHolder.content_tv.setText(netContract.getContent());
        // All four views are set on every bind, so a recycled row never keeps text or an image
        // from an earlier item.
        netContractViewHolder.time_tv.setText(netContract.getTime());
        return view;
    }

    class NetContractViewHolder {
        @BindView(R.id.adapter_net_contract_thumbnail_iv)
        ImageView thumbnail_iv;
        @BindView(R.id.adapter_net_contract_title_tv)
        TextView title_tv;
        @BindView(R.id.adapter_net_contract_time_tv)
        TextView time_tv;
        @BindView(R.id.adapter_net_contract_content_tv)
        TextView content_tv;

        public NetContractViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
