/*
 * Callback that receives the position of a banner item when it is clicked.
 */
package com.ralnonix.banner.listener;

public interface OnItemClickListener {
    /**
     * item点击事件
     */
    public void onItemClick(int position);
}
