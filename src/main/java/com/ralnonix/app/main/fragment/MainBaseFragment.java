package com.ralnonix.app.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnonix.app.base.BaseFragment;

/**
 * Fragments of the app's screens: the view is the layout of getLayoutId().
 */
public abstract class MainBaseFragment extends BaseFragment {

    protected abstract int getLayoutId();

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
