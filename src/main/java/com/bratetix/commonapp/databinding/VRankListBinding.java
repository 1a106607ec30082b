/*
 * Inflates or wraps the v_rank_list layout and binds its single required child, a MyRecyclerView,
 * under a LinearLayout root. Both inflate overloads end in bind, which throws an exception naming
 * the ID if that child is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class VRankListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by bind under rank_top_rv_list; a view of another type there throws ClassCastException
     * during the lookup.
     */
    @NonNull
    public final MyRecyclerView rankTopRvList;

    private VRankListBinding(@NonNull LinearLayout rootView,
            @NonNull MyRecyclerView rankTopRvList) {
        this.rootView = rootView;
        this.rankTopRvList = rankTopRvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root. attachToParent true
        // requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.v_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VRankListBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.rank_top_rv_list;
            MyRecyclerView rankTopRvList = ViewBindings.findChildViewById(rootView, id);
            if (rankTopRvList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new VRankListBinding((LinearLayout) rootView, rankTopRvList);
        }
        // getResourceName converts the ID into a package:id/entry name so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
