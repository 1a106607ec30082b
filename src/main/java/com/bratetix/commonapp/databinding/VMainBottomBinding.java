/*
 * Inflates or wraps the v_main_bottom layout and keeps typed references to eight views, one of
 * which (bottomLL) is the root itself. Both inflate overloads pass the inflated root to bind. bind
 * checks each child by ID in field order and builds the holder only when all are present;
 * otherwise it throws an exception naming the first absent ID. Fields are final, so each holder
 * stays tied to one hierarchy.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import me.grantland.widget.AutofitTextView;

public final class VMainBottomBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bottomLL holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLL;

    @NonNull
    public final FrameLayout fmTabMsg;

    @NonNull
    public final TextView tvTabDynamics;

    @NonNull
    public final TextView tvTabHome;

    @NonNull
    public final TextView tvTabMsg;

    /**
     * Declared as AutofitTextView, so the view under tv_tab_msg_count must be that type or a
     * subclass, or bind fails on the cast.
     */
    @NonNull
    public final AutofitTextView tvTabMsgCount;

    @NonNull
    public final TextView tvTabRank;

    @NonNull
    public final TextView tvTabUser;

    private VMainBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLL,
            @NonNull FrameLayout fmTabMsg, @NonNull TextView tvTabDynamics,
            @NonNull TextView tvTabHome, @NonNull TextView tvTabMsg,
            @NonNull AutofitTextView tvTabMsgCount, @NonNull TextView tvTabRank,
            @NonNull TextView tvTabUser) {
        this.rootView = rootView;
        this.bottomLL = bottomLL;
        this.fmTabMsg = fmTabMsg;
        this.tvTabDynamics = tvTabDynamics;
        this.tvTabHome = tvTabHome;
        this.tvTabMsg = tvTabMsg;
        this.tvTabMsgCount = tvTabMsgCount;
        this.tvTabRank = tvTabRank;
        this.tvTabUser = tvTabUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes give no layout parameters until
     * the caller adds the view with its own.
     */
    @NonNull
    public static VMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     * attachToRoot stays false so inflate returns the layout's root, not parent.
     */
    @NonNull
    public static VMainBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v_main_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VMainBottomBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // The root is cast first, before id has any value. The cast is not followed by a
            // break, so every break below comes after id is set. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout bottomLL = (LinearLayout) rootView;

            // If fm_tab_msg and tv_tab_user were both missing, only fm_tab_msg is reported,
            // because it is checked first.
            id = R.id.fm_tab_msg;
            FrameLayout fmTabMsg = ViewBindings.findChildViewById(rootView, id);
            if (fmTabMsg == null) {
                break missingId;
            }

            id = R.id.tv_tab_dynamics;
            TextView tvTabDynamics = ViewBindings.findChildViewById(rootView, id);
            if (tvTabDynamics == null) {
                break missingId;
            }

            id = R.id.tv_tab_home;
            TextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
            if (tvTabHome == null) {
                break missingId;
            }

            id = R.id.tv_tab_msg;
            TextView tvTabMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvTabMsg == null) {
                break missingId;
            }

            id = R.id.tv_tab_msg_count;
            AutofitTextView tvTabMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTabMsgCount == null) {
                break missingId;
            }

            id = R.id.tv_tab_rank;
            TextView tvTabRank = ViewBindings.findChildViewById(rootView, id);
            if (tvTabRank == null) {
                break missingId;
            }

            id = R.id.tv_tab_user;
            TextView tvTabUser = ViewBindings.findChildViewById(rootView, id);
            if (tvTabUser == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; bottomLL and the root argument are the
            // same view.
            return new VMainBottomBinding((LinearLayout) rootView, bottomLL, fmTabMsg, tvTabDynamics,
                    tvTabHome, tvTabMsg, tvTabMsgCount, tvTabRank, tvTabUser);
        }
        // getResourceName turns the numeric ID into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
