/*
 * Robolectric tests of customer enrolment on the MfiSupport helpers. fill enters one fixed name,
 * the first gender entry and a kebele, so only the phone number varies. The first test sets
 * AUTO_SYNC before home starts, saves a new customer, and checks both the local row and the copy
 * posted to the fake server. It then reopens the form by navigation with the customer uuid and
 * changes the phone. The second test gives a short phone number and expects save to stay off with
 * an error on the phone field.
 */
package com.brivofen.evoucher.change.app

import android.view.View
import android.widget.AutoCompleteTextView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.fragment.customer.CustomerFragment
import com.brivofen.evoucher.change.view.fragment.enrollment.EnrollmentFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An agent enrols a customer (auto-sync on: posted to the server) and edits one. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTest : MfiSupport() {
    private fun fill(root: View, phone: String) {
        type(root, R.id.name_input, "Chala")
        type(root, R.id.father_name_input, "Fikadu")
        type(root, R.id.grand_father_name, "Negasa")
        // Gender entry 0 is stored as MALE, as the first test checks.
        pick(root.findViewById<AutoCompleteTextView>(R.id.auto_complete_Gender), 0)
        type(root, R.id.kebele_input, "03")
        type(root, R.id.phone_no_input, phone)
    }

    @Test
    fun enrolNewCustomerAndEdit() {
        // commit writes synchronously, so the flag is stored before home is started.
        prefs.edit().putBoolean("AUTO_SYNC", true).commit()
        startHome("mfi.agent")
        waitUntil { current is CustomerFragment }
        home.findViewById<View>(R.id.btn_enrollment).performClick()
        waitUntil { current is EnrollmentFragment }
        val form = current!!.requireView()
        fill(form, "912345678")
        assertTrue(form.findViewById<View>(R.id.btn_save).isEnabled)
        click(form, R.id.btn_save)
        // The list showing the joined full name means the save completed and the app returned to
        // the customer screen.
        waitUntil { current is CustomerFragment && texts().contains("Chala Fikadu Negasa") }

        // The full name joins the name, father's name and grandfather's name with spaces.
        val row = dbRows("SELECT * FROM customer_table WHERE full_name = ?", "Chala Fikadu Negasa").single()
        // dbRows gives every column as a string, hence "1".
        assertEquals("1", row["officer_id"])
        assertEquals("MALE", row["gender"])
        // The server copy is matched by the uuid the app created locally.
        val posted = server.rows("customers").firstOrNull { it.get("uuid").asString == row["uuid"] }
        assertNotNull("customer posted to the server", posted)
        assertEquals("Chala Fikadu Negasa", posted!!.get("fullName").asString)

        // Edit: the form comes filled; a new phone number is stored
        nav.navigate(R.id.action_nav_customer_to_enrollmentFragment, android.os.Bundle().apply { putString("customer_uuid", row["uuid"]) })
        // The first name appearing in the form shows the existing customer was loaded before the
        // phone is typed over.
        waitUntil { current is EnrollmentFragment && current!!.requireView().findViewById<TextInputLayout>(R.id.name_input).editText!!.text.toString() == "Chala" }
        type(current!!.requireView(), R.id.phone_no_input, "711223344")
        click(current!!.requireView(), R.id.btn_save)
        waitUntil { current is CustomerFragment }
        // The edit updates the same uuid's row instead of adding a new customer.
        assertEquals("711223344", dbRows("SELECT phone_number FROM customer_table WHERE uuid = ?", row["uuid"]!!).single()["phone_number"])
    }

    @Test
    fun phoneNotOfTheFormKeepsSaveOff() {
        startHome("mfi.agent")
        waitUntil { current is CustomerFragment }
        home.findViewById<View>(R.id.btn_enrollment).performClick()
        waitUntil { current is EnrollmentFragment }
        val form = current!!.requireView()
        // 81234 has five digits, unlike the nine used above, so validation fails.
        fill(form, "81234")
        assertFalse(form.findViewById<View>(R.id.btn_save).isEnabled)
        assertNotNull(form.findViewById<TextInputLayout>(R.id.phone_no_input).error)
    }
}
