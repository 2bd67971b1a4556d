/*
 * Finds each layout field by reflection, derives the name of its generated binding class, and
 * inflates the layout through that class. Each failure is recorded instead of thrown, so one run
 * lists every broken layout. A second test hands the root of one layout to another layout's bind
 * to show that a missing required view makes bind throw.
 */
package com.brivofen.evoucher.change

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.brivofen.evoucher.change.databinding.FragmentUpdateBinding
import com.brivofen.evoucher.change.databinding.FragmentVoucherBinding
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates every layout of R.layout through its binding class, whose bind() looks each view up by
 * id and type: a missing or mistyped view fails. Only the resources are under test, so the plain
 * Application stands in for BaseApplication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingsTest {

    /** Layouts that no code binds: they are inflated without a binding. */
    private val withoutBinding = setOf("activity_update_dialog", "content_home", "custom_spinner_layout")

    private fun inflater(): LayoutInflater {
        // The app theme is wrapped around the Application so that theme attributes used in the
        // layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Evoucher)
        return LayoutInflater.from(context).cloneInContext(context).apply { factory2 = FragmentHostStandIn }
    }

    private fun bindingClass(layout: String): Class<*>? {
        // fragment_voucher becomes FragmentVoucherBinding: each part between underscores gets an
        // upper-case first letter.
        val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        return try {
            Class.forName("com.brivofen.evoucher.change.databinding.$name")
        } catch (e: ClassNotFoundException) {
            // null marks a layout with no generated binding; the test then decides whether that is
            // allowed.
            null
        }
    }

    private fun classExists(name: String) = try {
        Class.forName(name)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater = inflater()
        val failures = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val layout = field.name
            val binding = bindingClass(layout)
            try {
                when {
                    binding != null -> {
                        // The static inflate(LayoutInflater) is called through reflection, so an
                        // error inside it arrives wrapped in InvocationTargetException.
                        val inflated = binding.getMethod("inflate", LayoutInflater::class.java)
                            .invoke(null, inflater) as ViewBinding
                        // Resolves the field's id back to its entry name through the inflated
                        // root's resources and expects the layout's own name.
                        assertEquals(layout, inflated.root.resources.getResourceEntryName(field.getInt(null)))
                        bound++
                    }
                    // Listed layouts must still inflate; lacking a binding is not a failure for
                    // them.
                    layout in withoutBinding -> inflater.inflate(field.getInt(null), null, false)
                    // FragmentReportsBinding stays out of the build until the chart views are there.
                    layout == "fragment_reports" && !classExists("com.github.mikephil.charting.charts.BarChart") ->
                        println("skipped $layout: the chart views are not in the build")
                    else -> failures += "$layout: no binding class"
                }
            } catch (e: InvocationTargetException) {
                // Reports the exception thrown inside inflate, not the reflection wrapper.
                failures += "$layout: ${e.targetException}"
            } catch (e: Exception) {
                failures += "$layout: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // The loop must bind at least this many layouts, so a run that finds few layout fields or
        // binding classes fails too.
        assertTrue("bound only $bound layouts", bound >= 67)
    }

    @Test
    fun bindRejectsALayoutWithoutItsViews() {
        val voucher = FragmentVoucherBinding.inflate(inflater())
        try {
            // The voucher layout lacks the views the update binding requires, so bind throws a
            // NullPointerException that names a missing id.
            FragmentUpdateBinding.bind(voucher.root)
            fail("FragmentUpdateBinding bound fragment_voucher")
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.brivofen.evoucher.change:id/app_version_text", e.message)
        }
    }

    /**
     * Outside a FragmentActivity a fragment host cannot be inflated with its fragment, so the host
     * views are made bare here, keeping their ids. Their graphs are checked in NavigationGraphsTest.
     */
    private object FragmentHostStandIn : LayoutInflater.Factory2 {
        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            // Only the fragment tag and FragmentContainerView are replaced; returning null hands
            // every other tag back to the inflater.
            val view = when (name) {
                "fragment" -> FrameLayout(context)
                FragmentContainerView::class.java.name -> FragmentContainerView(context)
                else -> return null
            }
            // The id is read from the android:id attribute as a resource value, so the bare host
            // still answers the binding's lookup by id.
            view.id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID)
            return view
        }

        /**
         * The form without a parent goes through the parent form with a null parent.
         */
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
            onCreateView(null, name, context, attrs)
    }
}
