/*
 * Binds the fragment_customer layout, rooted at a NestedScrollView, to two references: an included
 * no-result subtree wrapped in its own binding, and a RecyclerView. Both inflate overloads end in
 * bind. bind looks up the include first and the RecyclerView second, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentCustomerBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final IncludeResultNotFoundBinding noResult;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentCustomerBinding(@NonNull NestedScrollView rootView, @NonNull IncludeResultNotFoundBinding noResult,
            @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.noResult = noResult;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than parent.
        // Attaching is done by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the id whose lookup failed, and the code after the block
        // turns it into a resource name for the message.
        missingId: {
            id = R.id.no_result;
            View noResult = ViewBindings.findChildViewById(rootView, id);
            if (noResult == null) {
                break missingId;
            }
            // Wrapping happens before the RecyclerView lookup, so any failure in the nested bind
            // appears before a missing recyclerview id would.
            IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a NestedScrollView.
            return new FragmentCustomerBinding((NestedScrollView) rootView, binding_noResult, recyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
