/*
 * Inflates or wraps the v_audio_user layout and keeps typed references to eight child views under
 * a ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind finds each
 * child by ID in field order and builds the holder only when every one is present; otherwise it
 * throws an exception naming the first absent ID. The references are final, so a holder stays tied
 * to the one hierarchy it was bound to.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.autosize.AutoSizeImageView;

public final class VAudioUserBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. None of the public fields refers to it, so getRoot is the only
     * way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView ivMicuserAvatar;

    @NonNull
    public final AutoSizeImageView ivMicuserBor;

    @NonNull
    public final ImageView ivMicuserNovoice;

    @NonNull
    public final AnimationImageView ivMicuserShengbo;

    @NonNull
    public final SVGAImageView svgaEmojiUser;

    @NonNull
    public final TextView tvMicNum;

    @NonNull
    public final TextView tvMicuserName;

    @NonNull
    public final TextView tvMicuserValue;

    /**
     * Private, so only bind creates instances, after checking every argument for null.
     */
    private VAudioUserBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivMicuserAvatar,
            @NonNull AutoSizeImageView ivMicuserBor, @NonNull ImageView ivMicuserNovoice,
            @NonNull AnimationImageView ivMicuserShengbo, @NonNull SVGAImageView svgaEmojiUser,
            @NonNull TextView tvMicNum, @NonNull TextView tvMicuserName,
            @NonNull TextView tvMicuserValue) {
        this.rootView = rootView;
        this.ivMicuserAvatar = ivMicuserAvatar;
        this.ivMicuserBor = ivMicuserBor;
        this.ivMicuserNovoice = ivMicuserNovoice;
        this.ivMicuserShengbo = ivMicuserShengbo;
        this.svgaEmojiUser = svgaEmojiUser;
        this.tvMicNum = tvMicNum;
        this.tvMicuserName = tvMicuserName;
        this.tvMicuserValue = tvMicuserValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes produce no layout parameters until
     * the caller adds the view with its own.
     */
    @NonNull
    public static VAudioUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is then called on it directly.
     * The parent otherwise only helps the inflater build the root's layout parameters.
     */
    @NonNull
    public static VAudioUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent; bind
        // must receive that root to find its children and cast it.
        View root = inflater.inflate(R.layout.v_audio_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VAudioUserBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // No break can happen before id is first set, so the code after the block always reports a
        // real ID. If iv_micuser_bor and tv_micuser_name were both missing, only iv_micuser_bor
        // would be named, because it is looked up first.
        missingId: {
            id = R.id.iv_micuser_avatar;
            // The result is cast to AvatarView without a check. A different view type under this
            // ID throws ClassCastException here rather than leaving a null.
            AvatarView ivMicuserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMicuserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_micuser_bor;
            AutoSizeImageView ivMicuserBor = ViewBindings.findChildViewById(rootView, id);
            if (ivMicuserBor == null) {
                break missingId;
            }

            id = R.id.iv_micuser_novoice;
            ImageView ivMicuserNovoice = ViewBindings.findChildViewById(rootView, id);
            if (ivMicuserNovoice == null) {
                break missingId;
            }

            id = R.id.iv_micuser_shengbo;
            AnimationImageView ivMicuserShengbo = ViewBindings.findChildViewById(rootView, id);
            if (ivMicuserShengbo == null) {
                break missingId;
            }

            id = R.id.svga_emoji_user;
            SVGAImageView svgaEmojiUser = ViewBindings.findChildViewById(rootView, id);
            if (svgaEmojiUser == null) {
                break missingId;
            }

            id = R.id.tvMicNum;
            TextView tvMicNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMicNum == null) {
                break missingId;
            }

            id = R.id.tv_micuser_name;
            TextView tvMicuserName = ViewBindings.findChildViewById(rootView, id);
            if (tvMicuserName == null) {
                break missingId;
            }

            id = R.id.tv_micuser_value;
            TextView tvMicuserValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMicuserValue == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new VAudioUserBinding((ConstraintLayout) rootView, ivMicuserAvatar, ivMicuserBor,
                    ivMicuserNovoice, ivMicuserShengbo, svgaEmojiUser, tvMicNum, tvMicuserName,
                    tvMicuserValue);
        }
        // getResourceName turns the numeric ID into a package:id/entry name so the message shows
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
