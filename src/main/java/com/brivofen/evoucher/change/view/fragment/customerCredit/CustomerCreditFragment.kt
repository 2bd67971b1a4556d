/*
 * Shows the customer's loans from the view model in a RecyclerView, or a no-result view in its
 * place when the loan list is empty. The binding is created in onCreateView and cleared in
 * onDestroyView, so it exists only while the view does. The observer is tied to the view's
 * lifecycle, so it stops receiving updates at that same point.
 */
package com.brivofen.evoucher.change.view.fragment.customerCredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivofen.evoucher.change.databinding.FragmentCustomerCreditBinding
import com.brivofen.evoucher.change.domain.util.Logger
import com.brivofen.evoucher.change.view.fragment.BaseFragment
import com.brivofen.evoucher.change.view.fragment.customerCredit.adapter.CreditRecyclerViewAdapter

class CustomerCreditFragment : BaseFragment() {


    private val viewModel : CustomerCreditViewModel by viewModels()

    private var _binding: FragmentCustomerCreditBinding? = null

    /**
     * Non-null shortcut to the binding; it throws NullPointerException if read before onCreateView
     * or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerCreditBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerview
        val noResult = binding.noResult

        val adapter = CreditRecyclerViewAdapter()



        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        recyclerView.adapter = adapter

        // An empty list shows the no-result layout and hides the list, and a non-empty one does
        // the reverse. A non-empty list also goes to the adapter as a new mutable list.
        viewModel.farmerLoans.observe(viewLifecycleOwner) {
            if (it!!.isEmpty()) {
                noResult.root.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE

            } else {
                recyclerView.visibility = View.VISIBLE
                noResult.root.visibility = View.GONE
                Logger.e("CustomerCreditFragment","farmerLoans: $it")
                adapter.updateItems(it.toMutableList())
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be freed while the fragment object itself
        // can stay alive, for example on the back stack.
        _binding = null
    }

}
