/*
 * Hilt module that builds one Room database for the application and exposes each of its DAOs as an
 * injectable singleton. Every DAO provider takes the AppDatabase from provideAppDatabase, so the
 * first injection of any DAO triggers the database build. All DAOs then share that one instance
 * and its file. Adding a DAO requires both its accessor on AppDatabase and a provider here.
 * Without the provider, Hilt reports a missing binding at compile time, and providing the same
 * type twice is also a compile-time error.
 */
package com.brivofen.evoucher.change.di

import android.content.Context
import androidx.room.Room
import com.brivofen.evoucher.change.data.local.AppDatabase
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
import com.brivofen.evoucher.change.data.local.migration.RoomMigration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The injected callback is attached so its hooks run when Room creates or opens customer.db.
     * The builder does not allow main-thread queries, so Room throws on blocking DAO calls made on
     * the main thread. The file is opened lazily on first access, not when build returns.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(
        @ApplicationContext appContext: Context,
        callBack : AppDatabase.Callback,
    ): AppDatabase {
        // Room first looks for a chain of registered migrations from the installed schema version
        // to the current one. Only when no complete chain exists does the destructive fallback
        // drop and recreate all tables, which loses the stored data.
        return Room.databaseBuilder(
                appContext, AppDatabase::class.java, "customer.db"
            )
            .addMigrations(*RoomMigration.ALL_MIGRATIONS) // ✅ Use all migrations
            .addCallback(callBack)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideCustomerDao(database: AppDatabase): CustomerDao {
        return database.customerDao()
    }

    @Singleton
    @Provides
    fun provideAdminDao(database: AppDatabase): AdminDao {
        return database.adminDao()
    }

    @Singleton
    @Provides
    fun provideAuthDao(database: AppDatabase): AuthDao {
        return database.authDao()
    }

    @Singleton
    @Provides
    fun provideOfficerDao(database: AppDatabase): OfficerDao {
        return database.officerDao()
    }
    @Singleton
    @Provides
    fun provideDownPaymentDao(database: AppDatabase): DownPaymentDao {
        return database.downPaymentDao()
    }


    @Singleton
    @Provides
    fun provideInterestRateDao(database: AppDatabase): InterestRateDao {
        return database.interestRateDao()
    }

    /**
     * LoanBalanceDao and the later LoanBalancesDao are separate types with separate accessors.
     * Hilt keeps the two bindings apart even though their names differ by one letter.
     */
    @Singleton
    @Provides
    fun provideLoanBalanceDao(database: AppDatabase): LoanBalanceDao {
        return database.loanBalanceDao()
    }

    @Singleton
    @Provides
    fun provideAmortizationDao(database: AppDatabase): AmortizationDao {
        return database.amortizationDao()
    }

    @Singleton
    @Provides
    fun provideCommodityDao(database: AppDatabase): CommodityDao {
        return database.commodityDao()
    }

    @Singleton
    @Provides
    fun provideCommissionRuleDao(database: AppDatabase): CommissionRuleDao {
        return database.commissionRuleDao()
    }

    @Singleton
    @Provides
    fun provideCycleDao(database: AppDatabase): CycleDao {
        return database.cycleDao()
    }

    @Singleton
    @Provides
    fun providePenaltyRateDao(database: AppDatabase): PenaltyRateDao {
        return database.penaltyRateDao()
    }

    /**
     * The binding is keyed by the return type VoucherSaleDao, not by the function or accessor
     * name, so consumers inject VoucherSaleDao.
     */
    @Singleton
    @Provides
    fun provideVoucherDao(database: AppDatabase): VoucherSaleDao {
        return database.voucherDao()
    }

    @Singleton
    @Provides
    fun provideCardAllocationDao(database: AppDatabase): CardAllocationDao {
        return database.cardAllocationDao()
    }

    @Singleton
    @Provides
    fun provideInputBalanceDao(database: AppDatabase): InputBalanceDao {
        return database.inputBalanceDao()
    }

    @Singleton
    @Provides
    fun provideInputEntityDao(database: AppDatabase): InputEntityDao {
        return database.inputEntityDao()
    }

    @Singleton
    @Provides
    fun providePropertyDao(database: AppDatabase): PropertyDao {
        return database.propertyDao()
    }

    @Singleton
    @Provides
    fun provideRoleResourceDao(database: AppDatabase): RoleResourceDao {
        return database.roleResourceDao()
    }

    @Singleton
    @Provides
    fun provideLoanTransactionDao(database: AppDatabase): LoanTransactionDao {
        return database.loanTransactionDao()
    }

    /**
     * RepaymentDao and the later LoanRepaymentsDao are distinct types, each with its own binding.
     */
    @Singleton
    @Provides
    fun provideRepaymentDao(database: AppDatabase): RepaymentDao {
        return database.repaymentDao()
    }

    @Singleton
    @Provides
    fun provideRedemptionDao(database: AppDatabase): RedemptionDao {
        return database.redemptionDao()
    }

    @Singleton
    @Provides
    fun provideChangePasswordDao(database: AppDatabase): ChangePasswordDao {
        return database.changePasswordDao()
    }

    /**
     * TransactionDao and LoanTransactionDao above are likewise separate bindings.
     */
    @Singleton
    @Provides
    fun provideTransactionDao(database: AppDatabase): TransactionDao {
        return database.transactionDao()
    }

    @Singleton
    @Provides
    fun provideLoanBalancesDao(database: AppDatabase): LoanBalancesDao {
        return database.loanBalancesDao()
    }

    @Singleton
    @Provides
    fun provideLoanInterestRepaymentsDao(database: AppDatabase): LoanInterestRepaymentsDao {
        return database.loanInterestRepaymentsDao()
    }

    @Singleton
    @Provides
    fun provideLoanPenaltyChargeDao(database: AppDatabase): LoanPenaltyChargeDao {
        return database.loanPenaltyChargeDao()
    }

    @Singleton
    @Provides
    fun provideLoanPrincipalRepaymentsDao(database: AppDatabase): LoanPrincipalRepaymentsDao {
        return database.loanPrincipalRepaymentsDao()
    }

    @Singleton
    @Provides
    fun provideLoanRepaymentsDao(database: AppDatabase): LoanRepaymentsDao {
        return database.loanRepaymentsDao()
    }

    @Singleton
    @Provides
    fun provideLoanSummaryDao(database: AppDatabase): LoanSummaryDao {
        return database.loanSummaryDao()
    }

    @Singleton
    @Provides
    fun provideServiceChargeDao(database: AppDatabase): ServiceChargeDao {
        return database.serviceChargeDao()
    }

    /**
     * PenaltyTypeDao and PenaltyRateDao are distinct bindings, as are ServiceChargeTypeDao and
     * ServiceChargeDao. Hilt resolves each one by its exact type.
     */
    @Singleton
    @Provides
    fun providePenaltyTypeDao(database: AppDatabase): PenaltyTypeDao {
        return database.penaltyTypeDao()
    }

    @Singleton
    @Provides
    fun provideServiceChargeTypeDao(database: AppDatabase): ServiceChargeTypeDao{
        return database.serviceChargeTypeDao()
    }

}
