/*
 * Binds the item_music_scanlist layout: a RelativeLayout root with a selection image and two
 * labels. inflate builds the tree and hands it to bind, which finds iv_select, tv_music and
 * tv_singer in that order and creates the instance only once all three exist.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemMusicScanlistBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvMusic;

    @NonNull
    public final TextView tvSinger;

    private ItemMusicScanlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvMusic, @NonNull TextView tvSinger) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvMusic = tvMusic;
        this.tvSinger = tvSinger;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicScanlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicScanlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params but the view is not attached here; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_music_scanlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicScanlistBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // id is set before each lookup, so if only tv_singer is missing the first two succeed, id
        // holds R.id.tv_singer at the break, and the exception names tv_singer.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_music;
            TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
            if (tvMusic == null) {
                break missingId;
            }

            id = R.id.tv_singer;
            TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
            if (tvSinger == null) {
                break missingId;
            }

            return new ItemMusicScanlistBinding((RelativeLayout) rootView, ivSelect, tvMusic, tvSinger);
        }
        // Runs only after a break; getResourceName maps the numeric id to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
