/*
 * Binds the activity_agentchoose layout, which holds an EditText, a MyRecyclerView, an ImageView,
 * a TextView and two RelativeLayouts, to typed fields. inflate builds the tree and hands its root
 * to bind. bind looks up the six required children by ID and passes them with the root to the
 * private constructor. Lookup stops at the first missing ID and throws, so a returned object never
 * has a null field.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ActivityAgentchooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Typed as MyRecyclerView, so the view under rv_agents must be that class or a subclass.
   * findChildViewById returns a generic type, so a mismatch fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final MyRecyclerView rvAgents;

  @NonNull
  public final TextView tvTitle;

  private ActivityAgentchooseBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvAgents, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvAgents = rvAgents;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to resolve against.
   */
  @NonNull
  public static ActivityAgentchooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater. Forwarding true would make the inflater
   * return the parent, and bind would then search the parent instead of this layout.
   */
  @NonNull
  public static ActivityAgentchooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agentchoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rv_agents is missing, et_search through rightRL are found, the break fires with id
   * equal to R.id.rv_agents, and the thrown message names rv_agents.
   */
  @NonNull
  public static ActivityAgentchooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_agents;
      MyRecyclerView rvAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAgentchooseBinding((LinearLayout) rootView, etSearch, ivBack, leftRL,
          rightRL, rvAgents, tvTitle);
    }
    // Only reached after a break, when id holds the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
