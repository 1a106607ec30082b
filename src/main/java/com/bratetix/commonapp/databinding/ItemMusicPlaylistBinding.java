/*
 * Binds the item_music_playlist layout, a RelativeLayout root with two images and two labels.
 * inflate creates the tree and delegates to bind, which looks up iv_more, iv_status, tv_music and
 * tv_singer in turn and stops at the first one missing. The constructor runs only after all four
 * are found.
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

public final class ItemMusicPlaylistBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvMusic;

    @NonNull
    public final TextView tvSinger;

    private ItemMusicPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
            @NonNull ImageView ivStatus, @NonNull TextView tvMusic, @NonNull TextView tvSinger) {
        this.rootView = rootView;
        this.ivMore = ivMore;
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
    public static ItemMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes go unused; pass a parent when
        // sizing from the layout matters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView runs only when attachToParent is true, and then it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_music_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicPlaylistBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // iv_more is checked first, so a layout missing both iv_more and tv_singer reports only
        // iv_more; no later lookup runs after a break.
        missingId: {
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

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

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemMusicPlaylistBinding((RelativeLayout) rootView, ivMore, ivStatus, tvMusic,
                    tvSinger);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
