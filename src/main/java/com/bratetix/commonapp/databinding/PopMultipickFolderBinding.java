/*
 * Binds the pop_multipick_folder layout, whose LinearLayout root holds one MyRecyclerView, to a
 * small typed holder. Inflation goes through bind, which either returns the holder or throws
 * naming rv_folder.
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

public final class PopMultipickFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's own MyRecyclerView, taken from rv_folder. It is the only child this binding
   * exposes.
   */
  @NonNull
  public final MyRecyclerView rvFolder;

  private PopMultipickFolderBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rvFolder) {
    this.rootView = rootView;
    this.rvFolder = rvFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMultipickFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMultipickFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. With attachToParent true, addView is called on it, so it
    // must not be null.
    View root = inflater.inflate(R.layout.pop_multipick_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMultipickFolderBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, a break here always means rv_folder was not found, and id
    // holds R.id.rv_folder.
    missingId: {
      id = R.id.rv_folder;
      MyRecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new PopMultipickFolderBinding((LinearLayout) rootView, rvFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
