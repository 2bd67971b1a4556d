/*
 * Opens a real Room database under Robolectric, built the way the app builds it, and checks the
 * seeding callback and two DAOs through the calls their repositories make. Each test gets a
 * freshly built database from open(), and close() shuts it afterwards. The callback seeds on its
 * own, so the first test polls until the admin row appears.
 */
package com.brivofen.evoucher.change.data.local

import android.app.Application
import androidx.room.Room
import com.brivofen.evoucher.change.data.local.entity.AdminEntity
import com.brivofen.evoucher.change.data.local.entity.CustomerEntity
import com.brivofen.evoucher.change.data.local.entity.TransactionEntity
import com.brivofen.evoucher.change.data.local.migration.RoomMigration
import com.brivofen.evoucher.change.domain.enums.Gender
import com.brivofen.evoucher.change.domain.enums.PaymentChannel
import com.brivofen.evoucher.change.domain.enums.PaymentProvider
import com.brivofen.evoucher.change.domain.enums.PaymentType
import com.brivofen.evoucher.change.domain.enums.TransactionStatus
import com.brivofen.evoucher.change.domain.util.md5
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private lateinit var database: AppDatabase

    // Built as di/DatabaseModule.provideAppDatabase builds it.
    @Before
    fun open() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "customer.db")
            .addMigrations(*RoomMigration.ALL_MIGRATIONS)
            .addCallback(AppDatabase.Callback(Provider { database }))
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun close() {
        database.close()
    }

    @Test
    fun creationCallbackSeedsTheAdmin() = runBlocking {
        // The callback seeds the row on its own coroutine once the file is created.
        val admin = withTimeout(10_000) {
            // Polls every 50 ms, and withTimeout fails the test if the row is still missing after
            // 10 seconds.
            var row: AdminEntity? = database.adminDao().get()
            while (row == null) {
                delay(50)
                row = database.adminDao().get()
            }
            row
        }
        assertEquals("ADMIN", admin.username)
        assertTrue(database.adminDao().isExist("ADMIN"))
        // The seeded password is stored as its md5 hash, so the lookup passes the hash of the
        // plain text.
        assertNotNull(database.adminDao().get("ADMIN", "Admin@123".md5()))
    }

    // TransactionDao has a given _Impl; the calls are PaymentRepository's.
    @Test
    fun transactionRoundTrip() = runBlocking {
        val dao = database.transactionDao()
        dao.insertOrUpdate(
            listOf(
                TransactionEntity(
                    "t-1", "c-1", "v-1", 1200.0, 200.0, 1_700_000_000_000, "251911000000", "251911000000", "",
                    TransactionStatus.PENDING, PaymentProvider.TELE_BIRR, PaymentChannel.USSD, PaymentType.ON_CREDIT
                )
            )
        )
        // Both updates find the row by its uuid "t-1" after it has been inserted.
        dao.updateReferenceNo("t-1", "REF-9")
        dao.updateStatus("t-1", TransactionStatus.SUCCESSFUL)

        // The lookup goes by voucher uuid, the third constructor value "v-1", and must see both
        // updates along with the stored channel and down payment.
        val info = dao.getVoucherTransactionIfExists("v-1")!!
        assertEquals("REF-9", info.referenceNo)
        assertEquals(TransactionStatus.SUCCESSFUL, info.transactionStatus)
        assertEquals(PaymentChannel.USSD, info.paymentChannel)
        assertEquals(200.0, info.downPayment, 0.0)
    }

    // CustomerDao's _Impl is new; the calls are EnrollmentRepository's and CustomerRepository's.
    @Test
    fun customerRoundTrip() = runBlocking {
        val dao = database.customerDao()
        val rowId = dao.insert(
            CustomerEntity(
                uuid = "c-1", officerId = 7, fullName = "Abebe Kebede", gender = Gender.MALE,
                enrollmentDate = 1_700_000_000_000, organizationId = 3, phoneNumber = "0911000000",
                kebeleId = "k-1", updateDate = null, envProfile = "UAT"
            )
        )
        // A row id of -1 would mean no row was inserted.
        assertTrue(rowId != -1L)

        // update returns the number of rows changed, 1 here; gender is passed as its name and read
        // back as Gender.FEMALE.
        assertEquals(1, dao.update("c-1", "Almaz Kebede", "FEMALE", "k-2", "0911000001", "file:///photo.jpg"))

        val customer = dao.get("c-1").first()!!
        assertEquals("Almaz Kebede", customer.fullName)
        assertEquals(Gender.FEMALE, customer.gender)
        assertEquals("k-2", customer.kebeleId)
        assertEquals("file:///photo.jpg", customer.profileImage)
        // A search of officer 7's customers by the new name finds the row, so the search sees the
        // renamed value.
        assertEquals(listOf("c-1"), dao.getAll(7, "Almaz").first().map { it.uuid })
        // After the update call, the row is counted by the filter with updateStatus true and
        // syncStatus false.
        assertEquals(1, dao.getAll(7, updateStatus = true, syncStatus = false, envProfile = "UAT").size)
    }
}
