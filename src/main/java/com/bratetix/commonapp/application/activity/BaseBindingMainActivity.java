/*
 * Same binding flow as BaseBindingActivity on top of the main-screen base: onCreate gets the
 * binding, sets its root as content, runs onFindView and onInitViews, then initViews and
 * initListener.
 */
package com.bratetix.commonapp.application.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingMainActivity<T extends ViewBinding> extends BaseMainWithTitleActivity {

    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingView();
        setContentView(binding.getRoot());
        onFindView(savedInstanceState);
        onInitViews(savedInstanceState);

        initViews(savedInstanceState);
        initListener();
    }

    /**
     * Called after super.onCreate has done the main-screen setup, including the EventBus
     * registration; it must return non-null.
     */
    protected abstract T bindingView();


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
}
