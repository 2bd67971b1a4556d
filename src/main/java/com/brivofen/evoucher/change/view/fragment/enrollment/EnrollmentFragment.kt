/*
 * Form screen that enrols a new customer or, given a customer uuid in its navigation arguments,
 * edits that customer. Every text change and gender pick calls formChanged, which sends the
 * current fields to the view model. The posted form state then enables Save and sets per-field
 * errors. Save sends the trimmed fields, the chosen gender name and the picked image to saveFrom,
 * and the posted result either re-enables Save with an error or navigates to the customer screen.
 * When editing, the loaded customer fills the form, while selectedGender and imageUri are kept in
 * the fragment rather than read from the views.
 */
package com.brivofen.evoucher.change.view.fragment.enrollment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.databinding.FragmentEnrollmentBinding
import com.brivofen.evoucher.change.domain.enums.Gender
import com.brivofen.evoucher.change.view.fragment.BaseFragment

class EnrollmentFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views while its
     * view is gone.
     */
    private var _binding: FragmentEnrollmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: EnrollmentViewModel by viewModels()
    private val args: EnrollmentFragmentArgs by navArgs()

    /**
     * The Gender name (MALE or FEMALE) that the repository parses; the dropdown shows the
     * translated label.
     */
    private var selectedGender: String? = null
    /**
     * Stays Uri.EMPTY until an image is picked or the edited customer has one, and is sent to
     * saveFrom as it stands.
     */
    private var imageUri: Uri = Uri.EMPTY

    /**
     * Registered while the fragment is constructed, as the activity result API requires; a
     * cancelled pick returns null and keeps the previous image.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        imageUri = uri
        binding.profileImage.setImageURI(uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A customer uuid means this screen edits that customer; without one it enrols a new one.
        getActionBar()?.title =
            getString(if (args.customerUuid == null) R.string.new_enrollment else R.string.edit_enrolment)
        _binding = FragmentEnrollmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nameInput = binding.nameInput
        val fatherNameInput = binding.fatherNameInput
        val grandFatherName = binding.grandFatherName
        val genderInput = binding.genderInput
        val autoCompleteGender = binding.autoCompleteGender
        val kebeleInput = binding.kebeleInput
        val phoneNoInput = binding.phoneNoInput
        val btnSave = binding.btnSave
        val loading = binding.loading

        // Save starts disabled and stays so until a form state reports valid data.
        binding.imageLoadProgress.visibility = View.GONE
        loading.visibility = View.GONE
        btnSave.isEnabled = false

        // The labels follow the order of Gender.values(), so the clicked position indexes the same
        // array; position 1 picks genders[1].
        val genders = Gender.values()
        autoCompleteGender.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, genders.map { genderLabel(it) })
        )
        autoCompleteGender.setOnItemClickListener { _, _, position, _ ->
            selectedGender = genders[position].name
            // No text watcher covers the dropdown, so a pick has to trigger validation itself.
            formChanged()
        }

        binding.btnEditProfileImage.setOnClickListener {
            pickImage.launch("image/*")
        }

        viewModel.enrolFormState.observe(viewLifecycleOwner) {
            val formState = it ?: return@observe
            btnSave.isEnabled = formState.isDataValid
            showFieldError(nameInput, formState.nameError)
            showFieldError(fatherNameInput, formState.fatherNameError)
            showFieldError(grandFatherName, formState.grandFatherFNameError)
            showFieldError(genderInput, formState.genderError)
            showFieldError(kebeleInput, formState.kebeleError)
            showFieldError(phoneNoInput, formState.phoneError)
        }

        viewModel.saveResult.observe(viewLifecycleOwner) {
            val result = it ?: return@observe
            loading.visibility = View.GONE
            result.error?.let { error ->
                btnSave.isEnabled = true
                showError(error)
            }
            result.success?.let { success ->
                showSuccess(success)
                findNavController().navigate(EnrollmentFragmentDirections.actionNavCustomer())
            }
        }

        // Fills the form when editing. The three names were saved joined by single spaces.
        viewModel.customer.observe(viewLifecycleOwner) { customer ->
            customer ?: return@observe
            // For a full name "A B C D" the fields get A, B and "C D"; for a single word the
            // father field gets null and the grandfather field an empty string.
            val names = customer.fullName.split(" ")
            nameInput.editText?.setText(names.getOrNull(0))
            fatherNameInput.editText?.setText(names.getOrNull(1))
            grandFatherName.editText?.setText(names.drop(2).joinToString(" "))
            selectedGender = customer.gender.name
            // The false argument sets the label without filtering the dropdown list.
            autoCompleteGender.setText(genderLabel(customer.gender), false)
            kebeleInput.editText?.setText(customer.kebeleId)
            phoneNoInput.editText?.setText(customer.phoneNumber)
            // A blank stored image leaves imageUri as it was and the image view unloaded.
            if (customer.profileImage.isNotBlank()) {
                imageUri = Uri.parse(customer.profileImage)
                Picasso.get().load(imageUri).into(binding.profileImage)
            }
            // The gender never passes through a watcher, so validation is run again once the form
            // is filled.
            formChanged()
        }

        // One watcher serves all five text fields; any change re-validates the whole form.
        val afterTextChangedListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }

            override fun afterTextChanged(s: Editable?) {
                formChanged()
            }
        }
        nameInput.editText?.addTextChangedListener(afterTextChangedListener)
        fatherNameInput.editText?.addTextChangedListener(afterTextChangedListener)
        grandFatherName.editText?.addTextChangedListener(afterTextChangedListener)
        kebeleInput.editText?.addTextChangedListener(afterTextChangedListener)
        phoneNoInput.editText?.addTextChangedListener(afterTextChangedListener)

        btnSave.setOnClickListener {
            hideSoftKeyboard()
            // Stays disabled until saveResult arrives, which blocks a second submission while
            // saving.
            btnSave.isEnabled = false
            loading.visibility = View.VISIBLE
            // Sends trimmed text, whereas formChanged validates the raw text; with no gender
            // picked an empty string is sent.
            viewModel.saveFrom(
                nameInput.editText?.text.toString().trim(),
                fatherNameInput.editText?.text.toString().trim(),
                grandFatherName.editText?.text.toString().trim(),
                selectedGender.orEmpty(),
                kebeleInput.editText?.text.toString().trim(),
                phoneNoInput.editText?.text.toString().trim(),
                imageUri
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun formChanged() {
        viewModel.enrolDataChanged(
            binding.nameInput.editText?.text?.toString(),
            binding.fatherNameInput.editText?.text?.toString(),
            binding.grandFatherName.editText?.text?.toString(),
            selectedGender,
            binding.kebeleInput.editText?.text?.toString(),
            binding.phoneNoInput.editText?.text?.toString()
        )
    }

    /**
     * The error resources are format strings that the field's hint fills; null clears the error.
     */
    private fun showFieldError(input: TextInputLayout, error: Int?) {
        // getString fills the format with the field's hint, so one resource can serve every field.
        input.error = error?.let { getString(it, input.hint) }
    }

    /**
     * Any gender other than MALE gets the female label.
     */
    private fun genderLabel(gender: Gender): String =
        getString(if (gender == Gender.MALE) R.string.male else R.string.female)
}
