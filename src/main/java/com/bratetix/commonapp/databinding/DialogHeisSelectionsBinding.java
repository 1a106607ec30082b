/*
 * Wraps the dialog_heis_selections layout so callers get its sixteen TextView children as typed
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves every child id before it constructs the object, so any returned
 * instance has all fields filled. The constructor is private, so bind is the only way to get an
 * instance, and its final fields never change afterwards. A layout that lacks any listed id, or
 * whose root is not a RelativeLayout, makes bind throw instead of returning a partial binding.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

/**
 * Meets the ViewBinding contract through getRoot. Every other member is a child view resolved once
 * in bind and then held for the binding's lifetime.
 */
public final class DialogHeisSelectionsBinding implements ViewBinding {
    /**
     * Holds the root that bind received, after bind has cast it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field points at a view already inside rootView. This class sets no text or
     * listeners, so callers configure these views after binding.
     */
    @NonNull
    public final TextView tvAojiao;

    @NonNull
    public final TextView tvBadao;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDashu;

    @NonNull
    public final TextView tvFuhei;

    @NonNull
    public final TextView tvGaoleng;

    @NonNull
    public final TextView tvHouzi;

    @NonNull
    public final TextView tvNuannan;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTianrandai;

    @NonNull
    public final TextView tvXiaoqingxin;

    @NonNull
    public final TextView tvXiong;

    @NonNull
    public final TextView tvYangguang;

    @NonNull
    public final TextView tvYemen;

    @NonNull
    public final TextView tvYunchen;

    @NonNull
    public final TextView tvZhongquan;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The constructor itself just stores the references.
     */
    private DialogHeisSelectionsBinding(@NonNull RelativeLayout rootView,
                                        @NonNull TextView tvAojiao, @NonNull TextView tvBadao, @NonNull TextView tvCancel,
                                        @NonNull TextView tvDashu, @NonNull TextView tvFuhei, @NonNull TextView tvGaoleng,
                                        @NonNull TextView tvHouzi, @NonNull TextView tvNuannan, @NonNull TextView tvOk,
                                        @NonNull TextView tvTianrandai, @NonNull TextView tvXiaoqingxin,
                                        @NonNull TextView tvXiong, @NonNull TextView tvYangguang, @NonNull TextView tvYemen,
                                        @NonNull TextView tvYunchen, @NonNull TextView tvZhongquan) {
        this.rootView = rootView;
        this.tvAojiao = tvAojiao;
        this.tvBadao = tvBadao;
        this.tvCancel = tvCancel;
        this.tvDashu = tvDashu;
        this.tvFuhei = tvFuhei;
        this.tvGaoleng = tvGaoleng;
        this.tvHouzi = tvHouzi;
        this.tvNuannan = tvNuannan;
        this.tvOk = tvOk;
        this.tvTianrandai = tvTianrandai;
        this.tvXiaoqingxin = tvXiaoqingxin;
        this.tvXiong = tvXiong;
        this.tvYangguang = tvYangguang;
        this.tvYemen = tvYemen;
        this.tvYunchen = tvYunchen;
        this.tvZhongquan = tvZhongquan;
    }

    /**
     * Returns the same RelativeLayout object bind was given, typed narrowly so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and the caller decides where
     * getRoot() goes.
     */
    @NonNull
    public static DialogHeisSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only to supply layout params for the root; attaching is
     * done by hand afterwards. Passing attachToParent true requires a non-null parent.
     */
    @NonNull
    public static DialogHeisSelectionsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so inflate returns the layout's own root rather than
        // parent. bind needs that root both to search for the children and to cast it to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.dialog_heis_selections, parent, false);
        if (attachToParent) {
            // The view is added to parent before bind runs, so if bind then throws, the view is
            // already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy matches this layout, not only one built by inflate.
     * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static DialogHeisSelectionsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives every failed lookup one exit. break skips the return and lands
        // on the throw, while id still holds the value set just before the failing lookup.
        // Example: if tv_cancel is absent, the lookups for tv_aojiao and tv_badao succeed, id
        // becomes R.id.tv_cancel, the lookup returns null, and the message names tv_cancel.
        missingId: {
            // Setting id before each lookup keeps the reported name correct. Moving these
            // assignments after their lookups would report the previous id instead.
            id = R.id.tv_aojiao;
            TextView tvAojiao = ViewBindings.findChildViewById(rootView, id);
            if (tvAojiao == null) {
                break missingId;
            }

            id = R.id.tv_badao;
            TextView tvBadao = ViewBindings.findChildViewById(rootView, id);
            if (tvBadao == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_dashu;
            TextView tvDashu = ViewBindings.findChildViewById(rootView, id);
            if (tvDashu == null) {
                break missingId;
            }

            id = R.id.tv_fuhei;
            TextView tvFuhei = ViewBindings.findChildViewById(rootView, id);
            if (tvFuhei == null) {
                break missingId;
            }

            id = R.id.tv_gaoleng;
            TextView tvGaoleng = ViewBindings.findChildViewById(rootView, id);
            if (tvGaoleng == null) {
                break missingId;
            }

            id = R.id.tv_houzi;
            TextView tvHouzi = ViewBindings.findChildViewById(rootView, id);
            if (tvHouzi == null) {
                break missingId;
            }

            id = R.id.tv_nuannan;
            TextView tvNuannan = ViewBindings.findChildViewById(rootView, id);
            if (tvNuannan == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_tianrandai;
            TextView tvTianrandai = ViewBindings.findChildViewById(rootView, id);
            if (tvTianrandai == null) {
                break missingId;
            }

            id = R.id.tv_xiaoqingxin;
            TextView tvXiaoqingxin = ViewBindings.findChildViewById(rootView, id);
            if (tvXiaoqingxin == null) {
                break missingId;
            }

            id = R.id.tv_xiong;
            TextView tvXiong = ViewBindings.findChildViewById(rootView, id);
            if (tvXiong == null) {
                break missingId;
            }

            id = R.id.tv_yangguang;
            TextView tvYangguang = ViewBindings.findChildViewById(rootView, id);
            if (tvYangguang == null) {
                break missingId;
            }

            id = R.id.tv_yemen;
            TextView tvYemen = ViewBindings.findChildViewById(rootView, id);
            if (tvYemen == null) {
                break missingId;
            }

            id = R.id.tv_yunchen;
            TextView tvYunchen = ViewBindings.findChildViewById(rootView, id);
            if (tvYunchen == null) {
                break missingId;
            }

            id = R.id.tv_zhongquan;
            TextView tvZhongquan = ViewBindings.findChildViewById(rootView, id);
            if (tvZhongquan == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null.
            return new DialogHeisSelectionsBinding((RelativeLayout) rootView, tvAojiao, tvBadao,
                    tvCancel, tvDashu, tvFuhei, tvGaoleng, tvHouzi, tvNuannan, tvOk, tvTianrandai,
                    tvXiaoqingxin, tvXiong, tvYangguang, tvYemen, tvYunchen, tvZhongquan);
        }
        // Turns the numeric id left by the failed lookup into its package:type/entry resource
        // name, so the message names the view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never hold a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
