/*
 * Fragment base that builds its view from a ViewBinding supplied by the subclass in onCreateView.
 * It runs initViews and initListener before returning the binding root to the framework. Unlike
 * the activity bases, it calls neither onFindView nor onInitViews.
 */
package com.bratetix.commonapp.application.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonbase.fragment.base.BaseFragment;

public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment {

    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = bindingView(inflater, container);
        // These run before onCreateView returns, so they should use binding, since getView() is
        // still null at this point.
        initViews(savedInstanceState);
        initListener();
        return binding.getRoot();
    }

    protected abstract T bindingView(LayoutInflater inflater, ViewGroup container);

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected void initListener() {

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    /**
     * Delegates to smoothScrollToPosition, which scrolls only far enough to bring the item into
     * view.
     */
    protected void rvScrollToCenter(RecyclerView rv, int position) {
        rv.smoothScrollToPosition(position);
    }
}
