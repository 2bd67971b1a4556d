/*
 * Room database declaration that exposes one DAO accessor per table group and stores complex
 * fields through Converters. Callback is a Room creation hook that seeds one admin row the first
 * time the database file is created. It takes a Provider so it can be constructed before the
 * database exists and resolve the database lazily when the hook runs.
 */
package com.brivofen.evoucher.change.data.local

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brivofen.evoucher.change.data.local.dao.AdminDao
import com.brivofen.evoucher.change.data.local.dao.AmortizationDao
import com.brivofen.evoucher.change.data.local.dao.AuthDao
import com.brivofen.evoucher.change.data.local.dao.CardAllocationDao
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao
import com.brivofen.evoucher.change.data.local.dao.CommodityDao
import com.brivofen.evoucher.change.data.local.dao.CustomerDao
import com.brivofen.evoucher.change.data.local.dao.CycleDao
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao
import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao
import com.brivofen.evoucher.change.data.local.dao.OfficerDao
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao
import com.brivofen.evoucher.change.data.local.dao.PenaltyTypeDao
import com.brivofen.evoucher.change.data.local.dao.PropertyDao
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao
import com.brivofen.evoucher.change.data.local.dao.RoleResourceDao
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeTypeDao
import com.brivofen.evoucher.change.data.local.dao.TransactionDao
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao
import com.brivofen.evoucher.change.data.local.dao.crop.CropDao
import com.brivofen.evoucher.change.data.local.entity.AdminEntity
import com.brivofen.evoucher.change.domain.util.md5
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Converters applies to every entity and DAO of this database, so list, enum and unit columns are
 * stored as strings.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each accessor is implemented by Room's generated subclass; callers obtain DAOs here rather
     * than constructing them.
     */
    abstract fun customerDao(): CustomerDao
    abstract fun changePasswordDao(): ChangePasswordDao
    abstract fun repaymentDao(): RepaymentDao
    abstract fun crop(): CropDao
    abstract fun commodityDao(): CommodityDao
    abstract fun loanSummaryDao(): LoanSummaryDao
    abstract fun inputEntityDao(): InputEntityDao
    abstract fun loanTransactionDao(): LoanTransactionDao
    abstract fun propertyDao(): PropertyDao
    abstract fun voucherDao(): VoucherSaleDao
    abstract fun inputBalanceDao(): InputBalanceDao
    abstract fun amortizationDao(): AmortizationDao
    abstract fun downPaymentDao(): DownPaymentDao
    abstract fun loanBalancesDao(): LoanBalancesDao
    abstract fun loanPrincipalRepaymentsDao(): LoanPrincipalRepaymentsDao
    abstract fun loanInterestRepaymentsDao(): LoanInterestRepaymentsDao
    abstract fun loanBalanceDao(): LoanBalanceDao
    abstract fun loanRepaymentsDao(): LoanRepaymentsDao
    abstract fun redemptionDao(): RedemptionDao
    abstract fun transactionDao(): TransactionDao
    abstract fun adminDao(): AdminDao
    abstract fun officerDao(): OfficerDao
    abstract fun roleResourceDao(): RoleResourceDao
    abstract fun cycleDao(): CycleDao
    abstract fun loanPenaltyChargeDao(): LoanPenaltyChargeDao
    abstract fun penaltyTypeDao(): PenaltyTypeDao
    abstract fun serviceChargeTypeDao(): ServiceChargeTypeDao
    abstract fun penaltyRateDao(): PenaltyRateDao
    abstract fun authDao(): AuthDao
    abstract fun cardAllocationDao(): CardAllocationDao
    abstract fun commissionRuleDao(): CommissionRuleDao
    abstract fun interestRateDao(): InterestRateDao
    abstract fun serviceChargeDao(): ServiceChargeDao


    /**
     * The injected Provider breaks the cycle between building the database and this callback: the
     * database is fetched only when onCreate runs, after Room has started building it.
     */
    class Callback @Inject constructor(
      private val database: Provider<AppDatabase>
    ) : RoomDatabase.Callback() {

        /**
         * Room calls this only when the database file is first created, not on every open, so the
         * seed runs once per fresh database file.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)

            // The DAO is looked up synchronously, but the insert runs later on the IO dispatcher,
            // off the thread that is creating the database.
            val dao = database.get().adminDao()

            // seed the default admin account
            CoroutineScope(Dispatchers.IO).launch {
                // The first argument is passed as null; the password string is stored only as its
                // md5 hash, with the role set to ADMIN.
                val adminEntity = arrayOf(AdminEntity(null, "Admin@123".md5(), "ADMIN"))
                dao.insert(*adminEntity)
            }
        }
    }
}
