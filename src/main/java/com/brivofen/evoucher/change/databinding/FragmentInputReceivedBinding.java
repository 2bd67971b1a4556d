/*
 * Binds the fragment_input_received layout. inflate turns the layout into views, can add the root
 * to a parent, and passes that root to bind. bind finds the add-all button and the RecyclerView by
 * id and keeps them, with the root, in one holder whose fields cannot be reassigned. bind throws a
 * NullPointerException that names the first id it cannot find, so a caller gets either a complete
 * binding or an exception, never a binding with a null field.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentInputReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddAll;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentInputReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddAll, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_received, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The inflater call above always
      // passes false, so the root is added only here and only once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_add_all;
      Button btnAddAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentInputReceivedBinding((ConstraintLayout) rootView, btnAddAll, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
