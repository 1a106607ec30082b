/*
 * Base activity that builds its layout from a ViewBinding supplied by the subclass. onCreate gets
 * the binding, sets its root as content, runs the onFindView and onInitViews hooks, then initViews
 * and initListener. As a result, binding is set before any of these hooks run.
 */
package com.bratetix.commonapp.application.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.bratetix.commonbase.activity.base.BaseActivity;

public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseActivity {

    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=bindingView();
        setContentView(binding.getRoot());
        onFindView(savedInstanceState);
        onInitViews(savedInstanceState);

        initViews(savedInstanceState);
        initListener();
    }

    /**
     * Called once in onCreate after super.onCreate; it must return a non-null binding, because its
     * root is used immediately.
     */
    protected abstract T bindingView();


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected void initListener(){

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }
}
