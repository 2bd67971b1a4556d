/*
 * Holds typed references to the views with ids in the fragment_credit_repayment layout, rooted at
 * a NestedScrollView, so screen code can set credit, interest, penalty, due date and payment
 * fields without looking them up again. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or call bind on a view tree they already have.
 * bind resolves each id in a fixed order, wraps the two included subtrees in their own binding
 * objects, and hands everything to the private constructor, which only stores the references. The
 * object keeps no state beyond these final fields. A layout that lacks any listed id makes bind
 * throw rather than return a partial binding.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null once bind returns, so callers need no null checks on them.
 */
public final class FragmentCreditRepaymentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root it is given to
     * NestedScrollView, so the layout's top element must be of that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnApprove;

    @NonNull
    public final Button btnWrite;

    @NonNull
    public final TextView chargeAmount;

    @NonNull
    public final TextInputLayout chargeAmountInput;

    @NonNull
    public final TextView chargeAmountText;

    @NonNull
    public final TextView creditAmount;

    @NonNull
    public final TextView creditBalance;

    @NonNull
    public final RelativeLayout creditBalanceView;

    @NonNull
    public final TextView creditInterestBalanceAmount;

    @NonNull
    public final TextView creditInterestBalanceAmountTitle;

    @NonNull
    public final TextView creditInterestPaidAmount;

    @NonNull
    public final TextView creditInterestPaidAmountTitle;

    @NonNull
    public final TextView creditPaidPrincipalAmount;

    @NonNull
    public final TextView creditPaidPrincipalAmountTitle;

    @NonNull
    public final TextView creditPenaltyAmount;

    @NonNull
    public final TextView creditPenaltyAmountTitle;

    @NonNull
    public final TextView creditPrincipalAmount;

    @NonNull
    public final TextView creditPrincipalAmountLabel;

    @NonNull
    public final TextView creditPrincipalBalanceAmount;

    @NonNull
    public final TextView creditPrincipalBalanceAmountTitle;

    @NonNull
    public final RelativeLayout creditRepaymentView;

    @NonNull
    public final RelativeLayout creditTxnView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView downPaymentAmount;

    @NonNull
    public final TextView dueDate;

    @NonNull
    public final TextView dueDateTitle;

    @NonNull
    public final TextView interestAmount;

    @NonNull
    public final TextView interestText;

    @NonNull
    public final TextView monthlyPaymentAmount;

    @NonNull
    public final TextView monthlyRepaymentText;

    @NonNull
    public final TextView nameText;

    /**
     * A binding for an included layout rather than a plain view. Its fields reach the children of
     * the subtree found under the no_result id.
     */
    @NonNull
    public final IncludeResultNotFoundBinding noResult;

    @NonNull
    public final TextView remainingPrincipalAmount;

    @NonNull
    public final TextView remainingPrincipalText;

    @NonNull
    public final TextInputLayout repayAmountInput;

    @NonNull
    public final IncludeReadyNfcScanBinding tagReady;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView9;

    /**
     * Bound only as View, so only View methods such as setVisibility are available without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Flow is a ConstraintLayout helper that arranges the views it references in chains or wrapped
     * rows. It is a virtual helper, not a container that holds children.
     */
    @NonNull
    public final Flow viewGroup;

    /**
     * The parameters are positional and follow the field order. Many of them share the TextView
     * type, so swapping two arguments in bind still compiles but wires each field to the other's
     * view.
     */
    private FragmentCreditRepaymentBinding(@NonNull NestedScrollView rootView, @NonNull Button btnApprove,
            @NonNull Button btnWrite, @NonNull TextView chargeAmount, @NonNull TextInputLayout chargeAmountInput,
            @NonNull TextView chargeAmountText, @NonNull TextView creditAmount, @NonNull TextView creditBalance,
            @NonNull RelativeLayout creditBalanceView, @NonNull TextView creditInterestBalanceAmount,
            @NonNull TextView creditInterestBalanceAmountTitle, @NonNull TextView creditInterestPaidAmount,
            @NonNull TextView creditInterestPaidAmountTitle, @NonNull TextView creditPaidPrincipalAmount,
            @NonNull TextView creditPaidPrincipalAmountTitle, @NonNull TextView creditPenaltyAmount,
            @NonNull TextView creditPenaltyAmountTitle, @NonNull TextView creditPrincipalAmount,
            @NonNull TextView creditPrincipalAmountLabel, @NonNull TextView creditPrincipalBalanceAmount,
            @NonNull TextView creditPrincipalBalanceAmountTitle, @NonNull RelativeLayout creditRepaymentView,
            @NonNull RelativeLayout creditTxnView, @NonNull TextView date, @NonNull TextView downPaymentAmount,
            @NonNull TextView dueDate, @NonNull TextView dueDateTitle, @NonNull TextView interestAmount,
            @NonNull TextView interestText, @NonNull TextView monthlyPaymentAmount,
            @NonNull TextView monthlyRepaymentText, @NonNull TextView nameText,
            @NonNull IncludeResultNotFoundBinding noResult, @NonNull TextView remainingPrincipalAmount,
            @NonNull TextView remainingPrincipalText, @NonNull TextInputLayout repayAmountInput,
            @NonNull IncludeReadyNfcScanBinding tagReady, @NonNull TextView textView1, @NonNull TextView textView10,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView9,
            @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull Flow viewGroup) {
        this.rootView = rootView;
        this.btnApprove = btnApprove;
        this.btnWrite = btnWrite;
        this.chargeAmount = chargeAmount;
        this.chargeAmountInput = chargeAmountInput;
        this.chargeAmountText = chargeAmountText;
        this.creditAmount = creditAmount;
        this.creditBalance = creditBalance;
        this.creditBalanceView = creditBalanceView;
        this.creditInterestBalanceAmount = creditInterestBalanceAmount;
        this.creditInterestBalanceAmountTitle = creditInterestBalanceAmountTitle;
        this.creditInterestPaidAmount = creditInterestPaidAmount;
        this.creditInterestPaidAmountTitle = creditInterestPaidAmountTitle;
        this.creditPaidPrincipalAmount = creditPaidPrincipalAmount;
        this.creditPaidPrincipalAmountTitle = creditPaidPrincipalAmountTitle;
        this.creditPenaltyAmount = creditPenaltyAmount;
        this.creditPenaltyAmountTitle = creditPenaltyAmountTitle;
        this.creditPrincipalAmount = creditPrincipalAmount;
        this.creditPrincipalAmountLabel = creditPrincipalAmountLabel;
        this.creditPrincipalBalanceAmount = creditPrincipalBalanceAmount;
        this.creditPrincipalBalanceAmountTitle = creditPrincipalBalanceAmountTitle;
        this.creditRepaymentView = creditRepaymentView;
        this.creditTxnView = creditTxnView;
        this.date = date;
        this.downPaymentAmount = downPaymentAmount;
        this.dueDate = dueDate;
        this.dueDateTitle = dueDateTitle;
        this.interestAmount = interestAmount;
        this.interestText = interestText;
        this.monthlyPaymentAmount = monthlyPaymentAmount;
        this.monthlyRepaymentText = monthlyRepaymentText;
        this.nameText = nameText;
        this.noResult = noResult;
        this.remainingPrincipalAmount = remainingPrincipalAmount;
        this.remainingPrincipalText = remainingPrincipalText;
        this.repayAmountInput = repayAmountInput;
        this.tagReady = tagReady;
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView9 = textView9;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.viewGroup = viewGroup;
    }

    /**
     * Returns the same root that bind received, already typed as NestedScrollView, so callers can
     * use scroll-view methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater therefore ignores the layout
     * params declared on the XML root until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentCreditRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only to build the root's layout params. It then attaches by hand
     * when attachToParent is true and binds the result. attachToParent may be true only when
     * parent is non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentCreditRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root. With true,
        // LayoutInflater would return parent instead, and bind would search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_credit_repayment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if an id is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only on one inflated here. It either
     * returns a complete binding or throws on the first id it cannot find.
     */
    @NonNull
    public static FragmentCreditRepaymentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed. Each step assigns it before searching, which keeps the error message
        // pointing at the right view.
        int id;
        // The labelled block gives failure a single exit. Every break jumps past the return to the
        // exception code below, while success returns from inside the block.
        missingId: {
            id = R.id.btn_approve;
            // findChildViewById is generic, so the declared type Button decides the cast. If the
            // element with this id is some other class, the assignment throws ClassCastException
            // instead of the missing-id error.
            Button btnApprove = ViewBindings.findChildViewById(rootView, id);
            // Null means no view under rootView carries this id. The break leaves id set to
            // R.id.btn_approve for the message after the block.
            if (btnApprove == null) {
                break missingId;
            }

            id = R.id.btn_write;
            Button btnWrite = ViewBindings.findChildViewById(rootView, id);
            if (btnWrite == null) {
                break missingId;
            }

            // The lookups run strictly in this order. If several ids are absent, only the first
            // one in this sequence is reported, and the next surfaces only once that one is
            // present.
            id = R.id.charge_amount;
            TextView chargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (chargeAmount == null) {
                break missingId;
            }

            id = R.id.charge_amount_input;
            // The id must sit on the Material TextInputLayout wrapper, not on the edit field
            // inside it, or this cast fails. The entered text is reached through the wrapper's
            // getEditText.
            TextInputLayout chargeAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (chargeAmountInput == null) {
                break missingId;
            }

            id = R.id.charge_amount_text;
            TextView chargeAmountText = ViewBindings.findChildViewById(rootView, id);
            if (chargeAmountText == null) {
                break missingId;
            }

            id = R.id.credit_amount;
            TextView creditAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditAmount == null) {
                break missingId;
            }

            id = R.id.credit_balance;
            TextView creditBalance = ViewBindings.findChildViewById(rootView, id);
            if (creditBalance == null) {
                break missingId;
            }

            id = R.id.credit_balance_view;
            // If the layout changes this element's class but keeps the id, this cast fails. The
            // RelativeLayout type here and the XML element must change together.
            RelativeLayout creditBalanceView = ViewBindings.findChildViewById(rootView, id);
            if (creditBalanceView == null) {
                break missingId;
            }

            id = R.id.credit_interest_balance_amount;
            TextView creditInterestBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestBalanceAmount == null) {
                break missingId;
            }

            id = R.id.credit_interest_balance_amount_title;
            TextView creditInterestBalanceAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestBalanceAmountTitle == null) {
                break missingId;
            }

            id = R.id.credit_interest_paid_amount;
            TextView creditInterestPaidAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestPaidAmount == null) {
                break missingId;
            }

            id = R.id.credit_interest_paid_amount_title;
            TextView creditInterestPaidAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditInterestPaidAmountTitle == null) {
                break missingId;
            }

            id = R.id.credit_paid_principal_amount;
            TextView creditPaidPrincipalAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditPaidPrincipalAmount == null) {
                break missingId;
            }

            id = R.id.credit_paid_principal_amount_title;
            TextView creditPaidPrincipalAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditPaidPrincipalAmountTitle == null) {
                break missingId;
            }

            id = R.id.credit_penalty_amount;
            TextView creditPenaltyAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditPenaltyAmount == null) {
                break missingId;
            }

            id = R.id.credit_penalty_amount_title;
            TextView creditPenaltyAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditPenaltyAmountTitle == null) {
                break missingId;
            }

            id = R.id.credit_principal_amount;
            TextView creditPrincipalAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditPrincipalAmount == null) {
                break missingId;
            }

            id = R.id.credit_principal_amount_label;
            TextView creditPrincipalAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (creditPrincipalAmountLabel == null) {
                break missingId;
            }

            // The id is spelled with a double underscore and must match the layout exactly. The
            // local variable and field drop it and read creditPrincipalBalanceAmount.
            id = R.id.credit_principal__balance_amount;
            TextView creditPrincipalBalanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditPrincipalBalanceAmount == null) {
                break missingId;
            }

            id = R.id.credit_principal__balance_amount_title;
            TextView creditPrincipalBalanceAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditPrincipalBalanceAmountTitle == null) {
                break missingId;
            }

            id = R.id.credit_repayment_view;
            RelativeLayout creditRepaymentView = ViewBindings.findChildViewById(rootView, id);
            if (creditRepaymentView == null) {
                break missingId;
            }

            id = R.id.credit_txn_view;
            RelativeLayout creditTxnView = ViewBindings.findChildViewById(rootView, id);
            if (creditTxnView == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.down_payment_amount;
            TextView downPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (downPaymentAmount == null) {
                break missingId;
            }

            // dueDate and dueDateTitle are camel-case ids, so their field names equal the ids
            // unchanged.
            id = R.id.dueDate;
            TextView dueDate = ViewBindings.findChildViewById(rootView, id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.dueDateTitle;
            TextView dueDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (dueDateTitle == null) {
                break missingId;
            }

            id = R.id.interest_amount;
            TextView interestAmount = ViewBindings.findChildViewById(rootView, id);
            if (interestAmount == null) {
                break missingId;
            }

            id = R.id.interest_text;
            TextView interestText = ViewBindings.findChildViewById(rootView, id);
            if (interestText == null) {
                break missingId;
            }

            id = R.id.monthly_payment_amount;
            TextView monthlyPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPaymentAmount == null) {
                break missingId;
            }

            id = R.id.monthly_repayment_text;
            TextView monthlyRepaymentText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyRepaymentText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // An include tag's id lands on the root of the included layout. The lookup therefore
            // finds that root as a plain View rather than as a specific widget.
            id = R.id.no_result;
            View noResult = ViewBindings.findChildViewById(rootView, id);
            if (noResult == null) {
                break missingId;
            }
            // The nested bind runs at once, before the remaining lookups. Any failure it raises
            // therefore surfaces ahead of the ids checked further down.
            IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

            id = R.id.remaining_principal_amount;
            TextView remainingPrincipalAmount = ViewBindings.findChildViewById(rootView, id);
            if (remainingPrincipalAmount == null) {
                break missingId;
            }

            id = R.id.remaining_principal_text;
            TextView remainingPrincipalText = ViewBindings.findChildViewById(rootView, id);
            if (remainingPrincipalText == null) {
                break missingId;
            }

            id = R.id.repay_amount_input;
            TextInputLayout repayAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (repayAmountInput == null) {
                break missingId;
            }

            // Uses the same include pattern as no_result. The found root is wrapped by
            // IncludeReadyNfcScanBinding, and only the wrapper is stored.
            id = R.id.tag_ready;
            View tagReady = ViewBindings.findChildViewById(rootView, id);
            if (tagReady == null) {
                break missingId;
            }
            IncludeReadyNfcScanBinding binding_tagReady = IncludeReadyNfcScanBinding.bind(tagReady);

            // Fields, parameters and lookups all follow the alphabetical order of field names.
            // That is why textView10 is looked up between textView1 and textView2.
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // view, view2 and view3 only have to exist. Their class is not checked beyond View.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // findChildViewById finds the Flow like any other child, because ConstraintLayout
            // helpers are themselves views in the tree.
            id = R.id.view_group;
            Flow viewGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewGroup == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast needs rootView itself to be a
            // NestedScrollView. The nested bindings are passed in place of the raw include roots,
            // in exactly the constructor's parameter order.
            return new FragmentCreditRepaymentBinding((NestedScrollView) rootView, btnApprove, btnWrite, chargeAmount,
                    chargeAmountInput, chargeAmountText, creditAmount, creditBalance, creditBalanceView,
                    creditInterestBalanceAmount, creditInterestBalanceAmountTitle, creditInterestPaidAmount,
                    creditInterestPaidAmountTitle, creditPaidPrincipalAmount, creditPaidPrincipalAmountTitle,
                    creditPenaltyAmount, creditPenaltyAmountTitle, creditPrincipalAmount, creditPrincipalAmountLabel,
                    creditPrincipalBalanceAmount, creditPrincipalBalanceAmountTitle, creditRepaymentView, creditTxnView,
                    date, downPaymentAmount, dueDate, dueDateTitle, interestAmount, interestText, monthlyPaymentAmount,
                    monthlyRepaymentText, nameText, binding_noResult, remainingPrincipalAmount, remainingPrincipalText,
                    repayAmountInput, binding_tagReady, textView1, textView10, textView2, textView3, textView4,
                    textView5, textView6, textView9, view, view2, view3, viewGroup);
        }
        // Reached only through a break. getResourceName turns the int id into its full name of the
        // form package:id/entry; for example, a missing button reads as ending in id/btn_approve.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying that name, not a resource exception, so
        // any code catching a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
