/*
 * Binds the item_music_cloudlist layout: a RelativeLayout root with a status image and two labels.
 * inflate builds the tree and calls bind, which finds iv_status, tv_music and tv_singer in that
 * order and creates the instance only once all three are present.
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

public final class ItemMusicCloudlistBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvMusic;

    @NonNull
    public final TextView tvSinger;

    private ItemMusicCloudlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
            @NonNull TextView tvMusic, @NonNull TextView tvSinger) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvMusic = tvMusic;
        this.tvSinger = tvSinger;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicCloudlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicCloudlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params but attach is left false, so the addView below
        // runs only on request; parent must then be non-null.
        View root = inflater.inflate(R.layout.item_music_cloudlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicCloudlistBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // The first missing view decides the message: if tv_music is absent, iv_status is found,
        // id becomes R.id.tv_music, the break skips tv_singer, and the exception names tv_music.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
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

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new ItemMusicCloudlistBinding((RelativeLayout) rootView, ivStatus, tvMusic, tvSinger);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
