/*
 * Implements the picker binding: it collects the layout's views into array slots, tracks pending
 * work as dirty-flag bits, and on each rebind sets both buttons' text color from the fragment's
 * primary color. setFragment stores the fragment, sets bit 0x1, notifies observers and requests a
 * rebind; invalidateAll sets bit 0x2 and also requests one. executeBindings takes and clears the
 * flags under the object lock, then recomputes the colors if either bit was set. A fragment that
 * is null or reports a color of 0 makes the buttons fall back to the colorPrimary resource.
 */
package com.telronor.ethiopian.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telronor.ethiopian.lib.BR;
import com.telronor.ethiopian.lib.R;

public class FragmentCalenderPickerBindingImpl extends FragmentCalenderPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the calendar view's ID to slot 3. mapBindings fills slots 0 to 2, the root and the
        // two buttons, from binding tags in the layout, which is why those tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCalendarView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCalenderPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root, the two buttons and the calendar
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCalenderPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 supplies the negative button and slot 1 the positive one; passing 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.telronor.ethiopian.lib.CustomCalendarView) bindings[3]
            );
        // Clears the tags that data binding used to locate the views, so that app code reading
        // getTag sees null.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates the root view with this binding, so a later bind of the same view can find
        // it.
        setRootTag(root);
        // Ensures the first pass sets the colors even if setFragment is never called; with no
        // fragment both buttons get colorPrimary.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x2 alone still
                // matches the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // fragment is the only variable this layout declares; any other ID returns false so the
        // caller can tell it was not applied.
        if (BR.fragment == variableId) {
            setFragment((com.telronor.ethiopian.lib.CalenderPickerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.telronor.ethiopian.lib.CalenderPickerFragment Fragment) {
        // The field is written before the flag, so a pass that sees bit 0x1 also reads the new
        // fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the fragment property first, then schedules executeBindings.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setFragment call made during this
        // pass sets fresh bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentPrimaryColor = 0;
        com.telronor.ethiopian.lib.CalenderPickerFragment fragment = mFragment;
        boolean fragmentPrimaryColorResourceIdInt0 = false;
        int btnPositiveAndroidColorColorPrimaryFragmentPrimaryColor = 0;
        int androidColorColorPrimaryBtnPositiveAndroidColorColorPrimaryFragmentPrimaryColor = 0;
        int btnNegativeAndroidColorColorPrimaryFragmentPrimaryColor = 0;
        int androidColorColorPrimaryBtnNegativeAndroidColorColorPrimaryFragmentPrimaryColor = 0;

        // Bit 0x1 (fragment changed) or bit 0x2 (full rebind) triggers recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null fragment leaves the color at 0, which then takes the same fallback as a
                // fragment that returns 0.
                if (fragment != null) {
                    // read fragment.primaryColor
                    fragmentPrimaryColor = fragment.getPrimaryColor();
                }


                // read fragment.primaryColor == 0
                fragmentPrimaryColorResourceIdInt0 = (fragmentPrimaryColor) == (0);
            // Bits 0x8 and 0x20 mark the fallback branch, and 0x4 and 0x10 mark the fragment-color
            // branch; they are set only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(fragmentPrimaryColorResourceIdInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a primary color of 0 makes both buttons use the colorPrimary resource,
            // while a nonzero ARGB value such as 0xFF2196F3 is applied as given, so a fully
            // transparent color cannot be chosen.
            if(fragmentPrimaryColorResourceIdInt0) {
                // Resolves the resource through the button's own context.
                btnPositiveAndroidColorColorPrimaryFragmentPrimaryColor = getColorFromResource(btnPositive, R.color.colorPrimary);
                androidColorColorPrimaryBtnPositiveAndroidColorColorPrimaryFragmentPrimaryColor = btnPositiveAndroidColorColorPrimaryFragmentPrimaryColor;
            }
            else {
                btnPositiveAndroidColorColorPrimaryFragmentPrimaryColor = fragmentPrimaryColor;
                androidColorColorPrimaryBtnPositiveAndroidColorColorPrimaryFragmentPrimaryColor = fragmentPrimaryColor;
            }
            if(fragmentPrimaryColorResourceIdInt0) {
                btnNegativeAndroidColorColorPrimaryFragmentPrimaryColor = getColorFromResource(btnNegative, R.color.colorPrimary);
                androidColorColorPrimaryBtnNegativeAndroidColorColorPrimaryFragmentPrimaryColor = btnNegativeAndroidColorColorPrimaryFragmentPrimaryColor;
            }
            else {
                btnNegativeAndroidColorColorPrimaryFragmentPrimaryColor = fragmentPrimaryColor;
                androidColorColorPrimaryBtnNegativeAndroidColorColorPrimaryFragmentPrimaryColor = fragmentPrimaryColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when a relevant bit was set; a pass with no dirty bits leaves the text
            // colors unchanged.
            this.btnNegative.setTextColor(androidColorColorPrimaryBtnNegativeAndroidColorColorPrimaryFragmentPrimaryColor);
            this.btnPositive.setTextColor(androidColorColorPrimaryBtnPositiveAndroidColorColorPrimaryFragmentPrimaryColor);
        }
    }
    // dirty flag: 0x1L fragment changed, 0x2L rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
