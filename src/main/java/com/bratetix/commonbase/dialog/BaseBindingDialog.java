/*
 * Supplies the ViewBinding hook: the subclass's bindingView() result is stored in binding and its
 * root becomes the dialog's content, so the separate set-content and find-view hooks are left
 * empty.
 */
package com.bratetix.commonbase.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.bratetix.commonbase.dialog.base.BaseDialog;

public abstract class BaseBindingDialog<T extends ViewBinding> extends BaseDialog {

    protected T binding;

    public BaseBindingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onViewBindingSetting() {
        // bindingView() must return a non-null binding, because its root is read on the next line.
        binding = bindingView();
        setContentView(binding.getRoot());
    }

    @Override
    protected void onSetContentView(Bundle bundle) {
        //nothing to do
    }

    @Override
    protected void onFindView(Bundle bundle) {
        //nothing to do
    }

    protected abstract T bindingView();


    @Override
    protected void afterOnCreate(Bundle bundle) {

    }
}
