/*
 * Holds typed references to the views of the enrollment form layout, whose root is a
 * NestedScrollView. Callers get an instance in one of two ways: either inflate overload inflates
 * R.layout.fragment_enrollment and passes the root to bind, or they call bind directly on a view
 * already inflated from that layout. bind looks up each required child by id in a fixed order. It
 * fails with a NullPointerException naming the first id it cannot find, and otherwise passes every
 * view to the private constructor. After that the instance only hands back those same references
 * and keeps no other state.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brivofen.evoucher.change.R;

public final class FragmentEnrollmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type so callers
   * get the scroll view without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding always points at the
   * views found when bind ran. Keeping the binding alive keeps all of those views reachable too.
   */
  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteGender;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final FloatingActionButton btnEditProfileImage;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputLayout fatherNameInput;

  @NonNull
  public final TextInputLayout genderInput;

  @NonNull
  public final TextInputLayout grandFatherName;

  @NonNull
  public final ProgressBar imageLoadProgress;

  @NonNull
  public final TextInputLayout kebeleInput;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final TextInputLayout phoneNoInput;

  @NonNull
  public final ShapeableImageView profileImage;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentEnrollmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteGender, @NonNull LinearLayout background,
      @NonNull FloatingActionButton btnEditProfileImage, @NonNull Button btnSave,
      @NonNull TextInputLayout fatherNameInput, @NonNull TextInputLayout genderInput,
      @NonNull TextInputLayout grandFatherName, @NonNull ProgressBar imageLoadProgress,
      @NonNull TextInputLayout kebeleInput, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar loading, @NonNull TextInputLayout nameInput,
      @NonNull TextInputLayout phoneNoInput, @NonNull ShapeableImageView profileImage) {
    this.rootView = rootView;
    this.autoCompleteGender = autoCompleteGender;
    this.background = background;
    this.btnEditProfileImage = btnEditProfileImage;
    this.btnSave = btnSave;
    this.fatherNameInput = fatherNameInput;
    this.genderInput = genderInput;
    this.grandFatherName = grandFatherName;
    this.imageLoadProgress = imageLoadProgress;
    this.kebeleInput = kebeleInput;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.nameInput = nameInput;
    this.phoneNoInput = phoneNoInput;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout parameters from, so the root's
    // layout attributes from the XML are not turned into LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent rather
    // than the layout root, and bind needs the layout root. A given parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_enrollment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.auto_complete_Gender;
      // findChildViewById searches the descendants of rootView, and assigning its result to a
      // typed local casts it. A view with this id but of another class therefore fails with
      // ClassCastException, not with the missing-view message.
      MaterialAutoCompleteTextView autoCompleteGender = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteGender == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnEditProfileImage;
      FloatingActionButton btnEditProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileImage == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.father_name_input;
      TextInputLayout fatherNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameInput == null) {
        break missingId;
      }

      id = R.id.gender_input;
      TextInputLayout genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.grand_father_name;
      TextInputLayout grandFatherName = ViewBindings.findChildViewById(rootView, id);
      if (grandFatherName == null) {
        break missingId;
      }

      id = R.id.image_load_progress;
      ProgressBar imageLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadProgress == null) {
        break missingId;
      }

      id = R.id.kebele_input;
      TextInputLayout kebeleInput = ViewBindings.findChildViewById(rootView, id);
      if (kebeleInput == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_no_input;
      TextInputLayout phoneNoInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoInput == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout root to be
      // a NestedScrollView; binding any other root throws ClassCastException.
      return new FragmentEnrollmentBinding((NestedScrollView) rootView, autoCompleteGender,
          background, btnEditProfileImage, btnSave, fatherNameInput, genderInput, grandFatherName,
          imageLoadProgress, kebeleInput, linearLayout, loading, nameInput, phoneNoInput,
          profileImage);
    }
    // Runs only after a break, when id still holds the id of the first lookup that returned null.
    // getResourceName gives the package:type/entry form, so a missing Save button is reported with
    // id/btn_save in the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
