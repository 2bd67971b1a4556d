/*
 * Binds the fragment_customer_credit layout, whose root is a ConstraintLayout, to an included
 * no-result subtree and a RecyclerView. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves no_result and then recyclerview, wraps the include in its own
 * binding, and throws a NullPointerException naming the first id that is absent.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentCustomerCreditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncludeResultNotFoundBinding noResult;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentCustomerCreditBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeResultNotFoundBinding noResult, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.noResult = noResult;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated root as the return value. The parent only supplies
        // layout params until attachToParent triggers addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_customer_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerCreditBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves the block with id set to the lookup that failed. Success returns from
        // inside the block.
        missingId: {
            id = R.id.no_result;
            View noResult = ViewBindings.findChildViewById(rootView, id);
            if (noResult == null) {
                break missingId;
            }
            // The include's root is found as a plain View and wrapped immediately, ahead of the
            // RecyclerView lookup.
            IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new FragmentCustomerCreditBinding((ConstraintLayout) rootView, binding_noResult, recyclerview);
        }
        // getResourceName expands the int id into its package:id/entry form so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
