/*
 * Binds dialog_income, whose binding exposes no child views, only its ConstraintLayout root. bind
 * does no id lookups; it checks for null and casts.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class DialogIncomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DialogIncomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIncomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIncomeBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check makes a null argument fail
        // immediately, with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ConstraintLayout fails here with ClassCastException.
        return new DialogIncomeBinding((ConstraintLayout) rootView);
    }
}
