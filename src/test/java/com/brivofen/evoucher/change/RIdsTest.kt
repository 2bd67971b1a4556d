/*
 * Checks, under Robolectric with a plain Application, that every int constant in R's nested type
 * classes resolves through the app's Resources to a resource of the same type and name, and that
 * more than a thousand constants were checked.
 */
package com.brivofen.evoucher.change

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every id the kept R.java names is the linked resource of that type and name (res/values/public.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RIdsTest {

    @Test
    fun keptIdsMatchTheLinkedTable() {
        val res = RuntimeEnvironment.getApplication().resources
        val wrong = mutableListOf<String>()
        var checked = 0
        for (type in R::class.java.declaredClasses) {
            for (field in type.fields) {
                val id = field.getInt(null)
                val found = try {
                    // Entry names keep their dots, while R field names carry underscores in their
                    // place, so the dots are turned into underscores before the two are compared.
                    res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_')
                } catch (e: Exception) {
                    "nothing"
                }
                if (found != type.simpleName + "/" + field.name) wrong += "${type.simpleName}.${field.name} is $found"
                checked++
            }
        }
        assertTrue(wrong.joinToString("\n"), wrong.isEmpty() && checked > 1000)
    }
}
