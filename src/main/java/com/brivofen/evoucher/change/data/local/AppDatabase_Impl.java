/*
 * Defines the SQLite schema behind AppDatabase and hands out its DAOs. createOpenHelper wraps a
 * schema delegate in RoomOpenHelper, which creates the tables and stores the identity hash on a
 * new file, drops and recreates them when a destructive migration is chosen, and turns on foreign
 * keys and change tracking on every open. createInvalidationTracker lists the same table names so
 * observed queries can rerun after writes, and clearAllTables empties them in one transaction.
 * Each DAO getter builds its implementation once under a lock on this database and caches it in a
 * volatile field.
 */
package com.brivofen.evoucher.change.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.brivofen.evoucher.change.data.local.dao.AdminDao;
import com.brivofen.evoucher.change.data.local.dao.AdminDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.AmortizationDao;
import com.brivofen.evoucher.change.data.local.dao.AmortizationDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.AuthDao;
import com.brivofen.evoucher.change.data.local.dao.AuthDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.CardAllocationDao;
import com.brivofen.evoucher.change.data.local.dao.CardAllocationDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao;
import com.brivofen.evoucher.change.data.local.dao.ChangePasswordDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao;
import com.brivofen.evoucher.change.data.local.dao.CommissionRuleDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.CommodityDao;
import com.brivofen.evoucher.change.data.local.dao.CommodityDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.CustomerDao;
import com.brivofen.evoucher.change.data.local.dao.CustomerDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.CycleDao;
import com.brivofen.evoucher.change.data.local.dao.CycleDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao;
import com.brivofen.evoucher.change.data.local.dao.DownPaymentDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao;
import com.brivofen.evoucher.change.data.local.dao.InputBalanceDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao;
import com.brivofen.evoucher.change.data.local.dao.InputEntityDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao;
import com.brivofen.evoucher.change.data.local.dao.InterestRateDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao;
import com.brivofen.evoucher.change.data.local.dao.LoanBalanceDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao;
import com.brivofen.evoucher.change.data.local.dao.LoanBalancesDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao;
import com.brivofen.evoucher.change.data.local.dao.LoanInterestRepaymentsDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao;
import com.brivofen.evoucher.change.data.local.dao.LoanPenaltyChargeDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao;
import com.brivofen.evoucher.change.data.local.dao.LoanPrincipalRepaymentsDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao;
import com.brivofen.evoucher.change.data.local.dao.LoanRepaymentsDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao;
import com.brivofen.evoucher.change.data.local.dao.LoanSummaryDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao;
import com.brivofen.evoucher.change.data.local.dao.LoanTransactionDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.OfficerDao;
import com.brivofen.evoucher.change.data.local.dao.OfficerDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao;
import com.brivofen.evoucher.change.data.local.dao.PenaltyRateDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.PenaltyTypeDao;
import com.brivofen.evoucher.change.data.local.dao.PenaltyTypeDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.PropertyDao;
import com.brivofen.evoucher.change.data.local.dao.PropertyDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao;
import com.brivofen.evoucher.change.data.local.dao.RedemptionDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao;
import com.brivofen.evoucher.change.data.local.dao.RepaymentDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.RoleResourceDao;
import com.brivofen.evoucher.change.data.local.dao.RoleResourceDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao;
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeTypeDao;
import com.brivofen.evoucher.change.data.local.dao.ServiceChargeTypeDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.TransactionDao;
import com.brivofen.evoucher.change.data.local.dao.TransactionDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao;
import com.brivofen.evoucher.change.data.local.dao.VoucherSaleDao_Impl;
import com.brivofen.evoucher.change.data.local.dao.crop.CropDao;
import com.brivofen.evoucher.change.data.local.dao.crop.CropDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room creates this class and, while setting it up, calls createInvalidationTracker and
 * createOpenHelper, so both must work before any DAO runs a query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each field caches one DAO after its getter has built it, and null means not built yet.
  // volatile makes the getters' unlocked read see a fully built object that another thread stored.
  private volatile CustomerDao _customerDao;
  private volatile ChangePasswordDao _changePasswordDao;
  private volatile RepaymentDao _repaymentDao;
  private volatile CropDao _crop;
  private volatile CommodityDao _commodityDao;
  private volatile LoanSummaryDao _loanSummaryDao;
  private volatile InputEntityDao _inputEntityDao;
  private volatile LoanTransactionDao _loanTransactionDao;
  private volatile PropertyDao _propertyDao;
  private volatile VoucherSaleDao _voucherDao;
  private volatile InputBalanceDao _inputBalanceDao;
  private volatile AmortizationDao _amortizationDao;
  private volatile DownPaymentDao _downPaymentDao;
  private volatile LoanBalancesDao _loanBalancesDao;
  private volatile LoanPrincipalRepaymentsDao _loanPrincipalRepaymentsDao;
  private volatile LoanInterestRepaymentsDao _loanInterestRepaymentsDao;
  private volatile LoanBalanceDao _loanBalanceDao;
  private volatile LoanRepaymentsDao _loanRepaymentsDao;
  private volatile RedemptionDao _redemptionDao;
  private volatile TransactionDao _transactionDao;
  private volatile AdminDao _adminDao;
  private volatile OfficerDao _officerDao;
  private volatile RoleResourceDao _roleResourceDao;
  private volatile CycleDao _cycleDao;
  private volatile LoanPenaltyChargeDao _loanPenaltyChargeDao;
  private volatile PenaltyTypeDao _penaltyTypeDao;
  private volatile ServiceChargeTypeDao _serviceChargeTypeDao;
  private volatile PenaltyRateDao _penaltyRateDao;
  private volatile AuthDao _authDao;
  private volatile CardAllocationDao _cardAllocationDao;
  private volatile CommissionRuleDao _commissionRuleDao;
  private volatile InterestRateDao _interestRateDao;
  private volatile ServiceChargeDao _serviceChargeDao;

  // Only builds the helper. The file is opened later, when a readable or writable database is
  // first requested, and the RoomOpenHelper callbacks below run at that point.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 22 is the schema version. When the stored version differs, RoomOpenHelper applies migrations
    // from config or, if destructive fallback is allowed, calls dropAllTables and then
    // createAllTables. The two hash strings passed after the delegate are compared with the one
    // createAllTables stores, so a file with the same version but another schema is refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(22) {
      // Runs for a new file and after a destructive drop; IF NOT EXISTS keeps a statement from
      // failing when its table is already there.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and a null id gets the next
        // value. AUTOINCREMENT stops ids of deleted rows from coming back: after ids 1 to 3 with 3
        // deleted, the next insert still gets 4.
        db.execSQL("CREATE TABLE IF NOT EXISTS `admin_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `password` TEXT, `username` TEXT)");
        // Created after its table, since CREATE INDEX needs the table to exist.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_admin_table_id` ON `admin_table` (`id`)");
        // Every table with a sync_status column also has env_profile NOT NULL, so each insert into
        // them must give a profile value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `amortization_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `organization_id` INTEGER, `processing_date_timestamp` INTEGER, `total_value` REAL, `amortization` REAL, `credit_transaction_id` INTEGER, `credit_transaction_uuid` TEXT, `customer_uuid` TEXT, `customer_full_name` TEXT, `amortization_details` TEXT, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_amortization_table_id` ON `amortization_table` (`id`)");
        // One row per user_id. Apart from the key, only username and is_first_login are NOT NULL,
        // so a row can be stored before a token, officer or organization is known.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth_table` (`user_id` INTEGER NOT NULL, `username` TEXT NOT NULL, `user_status` INTEGER, `access_token` TEXT, `token_expire_date` INTEGER, `officer_id` INTEGER, `organization_id` INTEGER, `organization_name` TEXT, `org_type` TEXT, `officer_full_name` TEXT, `role_name` TEXT, `role_id` INTEGER, `is_first_login` INTEGER NOT NULL, `user_features` TEXT, `nfc_pin` TEXT, `encrypted_password` TEXT, `lock_status` INTEGER, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `card_allocation_table` (`uuid` TEXT NOT NULL, `allocation_status` INTEGER, `card_status` INTEGER, `card_id_number` TEXT, `customer_uuid` TEXT, `date_from` INTEGER, `date_to` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // SQLite can use this index only for filters on a leading run of its columns, starting
        // with uuid; a lookup by card_id_number alone does not match that prefix.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_card_allocation_table_uuid_card_status_allocation_status_card_id_number` ON `card_allocation_table` (`uuid`, `card_status`, `allocation_status`, `card_id_number`)");
        // Every column except sync_date is NOT NULL, so a log entry must carry both passwords, the
        // officer and the update time when it is inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `change_password_log_table` (`user_id` INTEGER NOT NULL, `officer_id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `username` TEXT NOT NULL, `old_password` TEXT NOT NULL, `new_password` TEXT NOT NULL, `updated_date` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, `sync_date` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // SQLite assigns the integer id, while uuid is a separate NOT NULL column with no unique
        // constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `commission_rule_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `amount` REAL, `commission_unit` INTEGER, `created_date` INTEGER, `date_from` INTEGER, `date_to` INTEGER, `dml_flag` INTEGER, `organization_id` INTEGER, `status` INTEGER, `type` INTEGER, `updated_date` INTEGER, `sync_status` INTEGER NOT NULL, `env_profile` TEXT NOT NULL)");
        // Holds one price per commodity per env_profile, so commodity 7 can have rows for profiles
        // A and B at once. With foreign keys on, deleting commodity 7 from commodity_table deletes
        // both rows, and changing its id rewrites commodity_id in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `commodity_price_table` (`commodity_id` INTEGER NOT NULL, `uuid` TEXT, `organization_id` INTEGER, `unit_price` REAL, `updated_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`commodity_id`, `env_profile`), FOREIGN KEY(`commodity_id`) REFERENCES `commodity_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE)");
        // Indexes the foreign-key column, so a cascade can find the price rows of one commodity
        // without scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_commodity_price_table_commodity_id` ON `commodity_price_table` (`commodity_id`)");
        // Parent of commodity_price_table, yet created after it; SQLite accepts this because a
        // foreign key's parent table is looked up only when rows are written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `commodity_table` (`id` INTEGER NOT NULL, `code` TEXT, `measurement_unit` TEXT, `name` TEXT, `status` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `crop_table` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the uuid text; officer_id and env_profile are the only other NOT NULL columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer_table` (`uuid` TEXT NOT NULL, `officer_id` INTEGER NOT NULL, `full_name` TEXT, `profile_image` TEXT, `gender` TEXT, `date_of_birth` INTEGER, `enrollment_date` INTEGER, `organization_id` INTEGER, `language_code` TEXT, `phone_number` TEXT, `kebele` TEXT, `kebele_id` TEXT, `gote` TEXT, `status` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `update_date` INTEGER, `update_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Has neither sync columns nor env_profile, so one cycle row applies whatever profile a
        // caller works under.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cycle_table` (`id` INTEGER NOT NULL, `organization_id` INTEGER, `date_from` INTEGER, `date_to` INTEGER, `status` INTEGER, `created_date` INTEGER, `updated_date` INTEGER, `dml_flag` INTEGER, PRIMARY KEY(`id`))");
        // created_date is the only NOT NULL column besides the key, so each down-payment row must
        // carry it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `down_payment_table` (`id` INTEGER NOT NULL, `type` TEXT, `amount` REAL, `organization_id` INTEGER, `status` INTEGER, `created_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Besides the key and env_profile, only creation_date is NOT NULL, so a balance row can be
        // inserted with every total unset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `input_balance_table` (`uuid` TEXT NOT NULL, `input_id` INTEGER, `store_id` INTEGER, `opening_balance` REAL, `total_received` REAL, `total_redeemed` REAL, `total_balance` REAL, `last_received_qty` REAL, `creation_date` INTEGER NOT NULL, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // commodity_id is the whole key and is declared INTEGER, so SQLite treats it as the rowid
        // and a null value gets the next integer. A second row for the same commodity clashes even
        // under another env_profile, unlike commodity_price_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `input_ending_balance_table` (`commodity_id` INTEGER, `last_received_qty` REAL, `ending_balance` REAL, `store_id` INTEGER, `ending_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`commodity_id`))");
        // Keyed by uuid rather than commodity_id, so any number of receipts can be recorded for
        // one commodity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `input_received_table` (`uuid` TEXT NOT NULL, `commodity_id` INTEGER, `accept_mpc_id` INTEGER, `received_qty` REAL, `txn_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `interest_rate_table` (`id` INTEGER NOT NULL, `creation_date` INTEGER, `loan_product_id` INTEGER, `loan_product_name` TEXT, `value_type` INTEGER, `interest_type` INTEGER, `interest_amount` REAL, `organization_id` INTEGER, `include_down_payment` INTEGER, `loan_duration_in_months` INTEGER, `date_from` INTEGER, `date_to` INTEGER, PRIMARY KEY(`id`))");
        // Has both an AUTOINCREMENT id key and a NOT NULL uuid with no unique constraint; no_days
        // is its only REAL column declared NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_balance_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `customer_uuid` TEXT, `loan_transaction_uuid` TEXT, `organization_id` INTEGER, `loan_product_id` INTEGER, `total` REAL, `total_loan_amount` REAL, `down_payment_amount` REAL, `remaining_principal_Amount` REAL, `interest_amount` REAL, `cbe_interest` REAL, `penalty_interest` REAL, `date_taken` INTEGER, `no_days` REAL NOT NULL, `charge_amount` REAL, `charge_reason` TEXT, `min_repayment_amount` REAL, `paid_status` INTEGER, `update_date` INTEGER, `interest_type` INTEGER, `type` INTEGER, `interest_period` INTEGER, `include_down_payment` INTEGER, `env_profile` TEXT NOT NULL)");
        // Besides uuid and env_profile, only the three repayment-day counters are NOT NULL, so
        // every insert must set all three.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_balances_table` (`uuid` TEXT NOT NULL, `date_taken` INTEGER, `customer_uuid` TEXT, `loan_transaction_uuid` TEXT, `organization_id` INTEGER, `loan_product_id` INTEGER, `input_amount` REAL, `down_payment_type` INTEGER, `down_payment_percentage` REAL, `down_payment_amount` REAL, `interest_type` INTEGER, `interest_percentage` REAL, `interest_amount` REAL, `paid_interest_amount` REAL, `interest_amount_balance` REAL, `original_principal_amount` REAL, `paid_principal_amount` REAL, `principal_amount_balance` REAL, `original_total_loan_amount` REAL, `paid_total_loan_amount` REAL, `total_loan_amount_balance` REAL, `service_charge_amount` REAL, `service_charge_reason` TEXT, `input_loan_service_total_amount` REAL, `penalty_amount` REAL, `input_loan_service_penalty_total_amount` REAL, `total_loan_repayment_days` INTEGER NOT NULL, `current_loan_repayment_day` INTEGER NOT NULL, `remaining_loan_repayment_days` INTEGER NOT NULL, `paid_status` INTEGER, `update_date` INTEGER, `loan_period` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // loanRepaymentsUuid is NOT NULL but has no foreign key, so SQLite never checks it against
        // another table; the penalty and principal tables below follow the same rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_interest_repayment_table` (`uuid` TEXT NOT NULL, `loanRepaymentsUuid` TEXT NOT NULL, `customerUuid` TEXT, `organization_id` INTEGER, `loanTransactionUuid` TEXT, `interest_percentage` REAL, `interest_amount_repaid` REAL, `created_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Same layout as the interest table, with penalty_type added.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_penalty_charge_table` (`uuid` TEXT NOT NULL, `loanRepaymentsUuid` TEXT NOT NULL, `customerUuid` TEXT, `organization_id` INTEGER, `loanTransactionUuid` TEXT, `penalty_type` INTEGER, `penalty_percentage` REAL, `penalty_amount_repaid` REAL, `created_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_principal_repayment_table` (`uuid` TEXT NOT NULL, `loanRepaymentsUuid` TEXT NOT NULL, `customerUuid` TEXT, `organization_id` INTEGER, `loanTransactionUuid` TEXT, `principal_percentage` REAL, `principal_amount_repaid` REAL, `created_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // A separate table from loan_repayments_table below. The names differ by one letter, and
        // this one has chargeAmount but no service flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_repayment_table` (`uuid` TEXT NOT NULL, `chargeAmount` REAL, `customerUuid` TEXT, `organization_id` INTEGER, `loanTransactionUuid` TEXT, `repaymentAmount` REAL, `paymentDate` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // hasServiceCharge and hasServicePenalty are nullable INTEGER columns, so a row may leave
        // either unset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_repayments_table` (`uuid` TEXT NOT NULL, `paymentDate` INTEGER, `customerUuid` TEXT, `organization_id` INTEGER, `loanTransactionUuid` TEXT, `repaymentAmount` REAL, `hasServiceCharge` INTEGER, `hasServicePenalty` INTEGER, `created_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Keyed by its own uuid; loan_transaction_uuid and voucher_sale_uuid are plain TEXT with
        // no foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_summary_table` (`uuid` TEXT NOT NULL, `loan_transaction_date` INTEGER, `customer_uuid` TEXT, `loan_transaction_uuid` TEXT, `voucher_sale_uuid` TEXT, `cashier_officer_id` INTEGER, `organization_id` INTEGER, `loan_product_id` INTEGER, `total_loan_amount` REAL, `total_collect_payment` REAL, `total_loan_balance` REAL, `total_loan_duration` INTEGER, `expected_loan_completion_date` INTEGER, `actual_loan_completion_date` INTEGER, `completion_date_variance` INTEGER, `paid_status` INTEGER, `created_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_transaction_table` (`uuid` TEXT NOT NULL, `customer_uuid` TEXT, `voucher_sale_uuid` TEXT, `cashier_officer_id` INTEGER, `organization_id` INTEGER, `loan_product_id` INTEGER, `total_loan_amount` REAL, `total_down_payment` REAL, `total_collect_payment` REAL, `loan_transaction_date` INTEGER, `payment_mode` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // amortizationId is a plain INTEGER with no foreign key to amortization_table, so deleting
        // an amortization row leaves these rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `monthly_repayment_table` (`uuid` TEXT NOT NULL, `organization_id` INTEGER, `actualRepayment` REAL, `amortizationId` INTEGER, `paymentDate` INTEGER, `penalty` REAL, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // role_list is a single TEXT column, so any list of roles is held as one string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `officer_table` (`id` INTEGER NOT NULL, `name` TEXT, `father_name` TEXT, `grand_father_name` TEXT, `username` TEXT, `encrypted_password` TEXT, `role_list` TEXT, `cash_difference_account_id` INTEGER, `cash_on_hand_account_id` INTEGER, `dml_flag` INTEGER, `organization_id` INTEGER, `organization_name` TEXT, `organization_type` TEXT, `organization_credit_logic` INTEGER, `status` INTEGER, `created_date` INTEGER, `updated_date` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `penalty_rate_table` (`id` INTEGER NOT NULL, `day3090_rate` REAL, `day30_rate` REAL, `day90_rate` REAL, `organization_id` INTEGER, `penalty_interest_rate` REAL, PRIMARY KEY(`id`))");
        // Keyed by uuid; the integer id is NOT NULL but not unique. service_charge_type_table has
        // the same columns and the same rules.
        db.execSQL("CREATE TABLE IF NOT EXISTS `penalty_type_table` (`uuid` TEXT NOT NULL, `organization_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // The backquotes let key and value serve as column names even though KEY is an SQL
        // keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `property_config_table` (`id` INTEGER NOT NULL, `key` TEXT, `value` TEXT, `local` TEXT, `scope` TEXT, `is_configurable` INTEGER, `organization_id` INTEGER, `status` INTEGER, `created_date` INTEGER, `updated_date` INTEGER, `dml_flag` INTEGER, PRIMARY KEY(`id`))");
        // The key is the pair of voucher and entitlement uuids. Voucher V with entitlements E1 and
        // E2 gives two rows, while a second row for V and E1 clashes. uuid is NOT NULL but not
        // part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `redemption_table` (`voucher_uuid` TEXT NOT NULL, `commodity_entitlement_uuid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `customer_uuid` TEXT, `organization_id` INTEGER, `commodity_sales` TEXT, `redemption_date` INTEGER, `status` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`voucher_uuid`, `commodity_entitlement_uuid`))");
        // resources is one TEXT column, so all of a role's resources are held as a single string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `role_resources_table` (`id` INTEGER NOT NULL, `created_date` INTEGER, `dml_flag` INTEGER, `resources` TEXT, `role_id` INTEGER, `role_name` TEXT, `status` INTEGER, `updated_date` INTEGER, `sync_status` INTEGER, `sync_date` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `service_charge_table` (`uuid` TEXT NOT NULL, `loanRepaymentsUuid` TEXT, `customerUuid` TEXT, `organization_id` INTEGER, `loanTransactionUuid` TEXT, `service_charge_amount` REAL, `service_charge_reason` TEXT, `created_date` INTEGER, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `service_charge_type_table` (`uuid` TEXT NOT NULL, `organization_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Every column is NOT NULL, so a payment row must be complete on insert; the table has
        // neither sync columns nor env_profile.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transaction_table` (`uuid` TEXT NOT NULL, `customer_id` TEXT NOT NULL, `voucher_id` TEXT NOT NULL, `total_amount` REAL NOT NULL, `down_payment` REAL NOT NULL, `transaction_date` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `account_number` TEXT NOT NULL, `reference_no` TEXT NOT NULL, `transaction_status` TEXT NOT NULL, `payment_provider` TEXT NOT NULL, `payment_channel` TEXT NOT NULL, `payment_type` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // cashier_officer_id, payment_mode, total_payment, generation_date and status are NOT
        // NULL, so a sale cannot be stored without them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voucher_sale_table` (`uuid` TEXT NOT NULL, `customer_uuid` TEXT, `cashier_officer_id` INTEGER NOT NULL, `organization_id` INTEGER, `payment_mode` INTEGER NOT NULL, `total_payment` REAL NOT NULL, `total_down_payment` REAL, `total_discount_payment` REAL, `input_commodities` TEXT, `expiry_date` INTEGER, `generation_date` INTEGER NOT NULL, `issuance_date` INTEGER, `status` INTEGER NOT NULL, `sync_date` INTEGER, `sync_status` INTEGER, `env_profile` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Room's bookkeeping table. It is absent from the invalidation list and is neither dropped
        // nor cleared by the methods below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single bookkeeping row and rewrites it with this identity hash
        // whenever the tables are recreated.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd880101190d3cfa165a900c0136812a9')");
      }

      // Drops the tables for a destructive migration. commodity_price_table goes before its parent
      // commodity_table, so no child rows remain when the parent's rows are removed.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `admin_table`");
        db.execSQL("DROP TABLE IF EXISTS `amortization_table`");
        db.execSQL("DROP TABLE IF EXISTS `auth_table`");
        db.execSQL("DROP TABLE IF EXISTS `card_allocation_table`");
        db.execSQL("DROP TABLE IF EXISTS `change_password_log_table`");
        db.execSQL("DROP TABLE IF EXISTS `commission_rule_table`");
        db.execSQL("DROP TABLE IF EXISTS `commodity_price_table`");
        db.execSQL("DROP TABLE IF EXISTS `commodity_table`");
        db.execSQL("DROP TABLE IF EXISTS `crop_table`");
        db.execSQL("DROP TABLE IF EXISTS `customer_table`");
        db.execSQL("DROP TABLE IF EXISTS `cycle_table`");
        db.execSQL("DROP TABLE IF EXISTS `down_payment_table`");
        db.execSQL("DROP TABLE IF EXISTS `input_balance_table`");
        db.execSQL("DROP TABLE IF EXISTS `input_ending_balance_table`");
        db.execSQL("DROP TABLE IF EXISTS `input_received_table`");
        db.execSQL("DROP TABLE IF EXISTS `interest_rate_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_balance_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_balances_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_interest_repayment_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_penalty_charge_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_principal_repayment_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_repayment_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_repayments_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_summary_table`");
        db.execSQL("DROP TABLE IF EXISTS `loan_transaction_table`");
        db.execSQL("DROP TABLE IF EXISTS `monthly_repayment_table`");
        db.execSQL("DROP TABLE IF EXISTS `officer_table`");
        db.execSQL("DROP TABLE IF EXISTS `penalty_rate_table`");
        db.execSQL("DROP TABLE IF EXISTS `penalty_type_table`");
        db.execSQL("DROP TABLE IF EXISTS `property_config_table`");
        db.execSQL("DROP TABLE IF EXISTS `redemption_table`");
        db.execSQL("DROP TABLE IF EXISTS `role_resources_table`");
        db.execSQL("DROP TABLE IF EXISTS `service_charge_table`");
        db.execSQL("DROP TABLE IF EXISTS `service_charge_type_table`");
        db.execSQL("DROP TABLE IF EXISTS `transaction_table`");
        db.execSQL("DROP TABLE IF EXISTS `voucher_sale_table`");
        // Callbacks hear of the destructive migration only after every table is gone;
        // RoomOpenHelper then runs createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a new file, after createAllTables, and forwards to callbacks added on the
      // builder.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored first, so the invalidation tracker and the callbacks below work against this open
        // connection.
        mDatabase = db;
        // SQLite leaves foreign keys off on each new connection, so without this the cascades of
        // commodity_price_table would not run.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before any user callback runs.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any FTS sync triggers before a migration changes tables; createInvalidationTracker
      // registers no FTS shadow tables for this schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work follows a migration; schema validation comes next.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Reports a pass whatever the tables hold, so after migrations RoomOpenHelper goes on
      // without comparing columns to the schema above.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d880101190d3cfa165a900c0136812a9", "d880101190d3cfa165a900c0136812a9");
    // Uses the file name from config; a null name, as the in-memory builder gives, opens an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so this class does not choose the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty: no table has an FTS shadow table and no view depends on tables. Each
  // listed name can be observed, and it has to match a CREATE statement above for change tracking
  // to work.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "admin_table","amortization_table","auth_table","card_allocation_table","change_password_log_table","commission_rule_table","commodity_price_table","commodity_table","crop_table","customer_table","cycle_table","down_payment_table","input_balance_table","input_ending_balance_table","input_received_table","interest_rate_table","loan_balance_table","loan_balances_table","loan_interest_repayment_table","loan_penalty_charge_table","loan_principal_repayment_table","loan_repayment_table","loan_repayments_table","loan_summary_table","loan_transaction_table","monthly_repayment_table","officer_table","penalty_rate_table","penalty_type_table","property_config_table","redemption_table","role_resources_table","service_charge_table","service_charge_type_table","transaction_table","voucher_sale_table");
  }

  // Deletes every row in one transaction but leaves room_master_table, so the stored identity hash
  // survives.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the order of deletes between commodity_table and
      // commodity_price_table does not matter.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `admin_table`");
      _db.execSQL("DELETE FROM `amortization_table`");
      _db.execSQL("DELETE FROM `auth_table`");
      _db.execSQL("DELETE FROM `card_allocation_table`");
      _db.execSQL("DELETE FROM `change_password_log_table`");
      _db.execSQL("DELETE FROM `commission_rule_table`");
      _db.execSQL("DELETE FROM `commodity_price_table`");
      _db.execSQL("DELETE FROM `commodity_table`");
      _db.execSQL("DELETE FROM `crop_table`");
      _db.execSQL("DELETE FROM `customer_table`");
      _db.execSQL("DELETE FROM `cycle_table`");
      _db.execSQL("DELETE FROM `down_payment_table`");
      _db.execSQL("DELETE FROM `input_balance_table`");
      _db.execSQL("DELETE FROM `input_ending_balance_table`");
      _db.execSQL("DELETE FROM `input_received_table`");
      _db.execSQL("DELETE FROM `interest_rate_table`");
      _db.execSQL("DELETE FROM `loan_balance_table`");
      _db.execSQL("DELETE FROM `loan_balances_table`");
      _db.execSQL("DELETE FROM `loan_interest_repayment_table`");
      _db.execSQL("DELETE FROM `loan_penalty_charge_table`");
      _db.execSQL("DELETE FROM `loan_principal_repayment_table`");
      _db.execSQL("DELETE FROM `loan_repayment_table`");
      _db.execSQL("DELETE FROM `loan_repayments_table`");
      _db.execSQL("DELETE FROM `loan_summary_table`");
      _db.execSQL("DELETE FROM `loan_transaction_table`");
      _db.execSQL("DELETE FROM `monthly_repayment_table`");
      _db.execSQL("DELETE FROM `officer_table`");
      _db.execSQL("DELETE FROM `penalty_rate_table`");
      _db.execSQL("DELETE FROM `penalty_type_table`");
      _db.execSQL("DELETE FROM `property_config_table`");
      _db.execSQL("DELETE FROM `redemption_table`");
      _db.execSQL("DELETE FROM `role_resources_table`");
      _db.execSQL("DELETE FROM `service_charge_table`");
      _db.execSQL("DELETE FROM `service_charge_type_table`");
      _db.execSQL("DELETE FROM `transaction_table`");
      _db.execSQL("DELETE FROM `voucher_sale_table`");
      // Reached only if every DELETE succeeded; if one throws, endTransaction rolls all of them
      // back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint and the VACUUM below run even after a rollback; the checkpoint
      // copies the log into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the connection is still
      // within an outer transaction, such as a call made from inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs; Room checks these
  // lists against the converters given to the builder during setup.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChangePasswordDao.class, ChangePasswordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RepaymentDao.class, RepaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CropDao.class, CropDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommodityDao.class, CommodityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanSummaryDao.class, LoanSummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InputEntityDao.class, InputEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanTransactionDao.class, LoanTransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PropertyDao.class, PropertyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoucherSaleDao.class, VoucherSaleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InputBalanceDao.class, InputBalanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmortizationDao.class, AmortizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownPaymentDao.class, DownPaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanBalancesDao.class, LoanBalancesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanPrincipalRepaymentsDao.class, LoanPrincipalRepaymentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanInterestRepaymentsDao.class, LoanInterestRepaymentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanBalanceDao.class, LoanBalanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanRepaymentsDao.class, LoanRepaymentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RedemptionDao.class, RedemptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdminDao.class, AdminDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfficerDao.class, OfficerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoleResourceDao.class, RoleResourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CycleDao.class, CycleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanPenaltyChargeDao.class, LoanPenaltyChargeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PenaltyTypeDao.class, PenaltyTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceChargeTypeDao.class, ServiceChargeTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PenaltyRateDao.class, PenaltyRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthDao.class, AuthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardAllocationDao.class, CardAllocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommissionRuleDao.class, CommissionRuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InterestRateDao.class, InterestRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceChargeDao.class, ServiceChargeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: no auto-migration spec has to be supplied to the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Empty, so version changes depend on migrations passed to the builder or on destructive
  // fallback; with neither, opening a file from another version throws.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily builds the single CustomerDao_Impl bound to this database. After the first call the
  // unlocked read returns the cached object. Otherwise the lock on this is taken and the field is
  // checked again, so two threads racing on the first call still share one instance.
  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      // Every getter locks the same monitor, this, so first calls to different DAOs wait for one
      // another briefly.
      synchronized(this) {
        // Second check: a thread that waited on the lock finds the field already set by the winner
        // and skips construction.
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  // Same check, lock, check pattern; the Impl receives this database, so it works through the open
  // helper and invalidation tracker set up above.
  @Override
  public ChangePasswordDao changePasswordDao() {
    if (_changePasswordDao != null) {
      return _changePasswordDao;
    } else {
      synchronized(this) {
        if(_changePasswordDao == null) {
          _changePasswordDao = new ChangePasswordDao_Impl(this);
        }
        return _changePasswordDao;
      }
    }
  }

  // Built at most once per AppDatabase_Impl; separate database objects each hold their own
  // RepaymentDao_Impl.
  @Override
  public RepaymentDao repaymentDao() {
    if (_repaymentDao != null) {
      return _repaymentDao;
    } else {
      synchronized(this) {
        if(_repaymentDao == null) {
          _repaymentDao = new RepaymentDao_Impl(this);
        }
        return _repaymentDao;
      }
    }
  }

  // The getter is named crop and backed by _crop, and it returns CropDao from the crop subpackage;
  // the caching is unchanged.
  @Override
  public CropDao crop() {
    if (_crop != null) {
      return _crop;
    } else {
      synchronized(this) {
        if(_crop == null) {
          _crop = new CropDao_Impl(this);
        }
        return _crop;
      }
    }
  }

  // Its converter list is registered under CommodityDao in getRequiredTypeConverters, which Room
  // checks against the builder's converters.
  @Override
  public CommodityDao commodityDao() {
    if (_commodityDao != null) {
      return _commodityDao;
    } else {
      synchronized(this) {
        if(_commodityDao == null) {
          _commodityDao = new CommodityDao_Impl(this);
        }
        return _commodityDao;
      }
    }
  }

  // Returns the same object for the lifetime of this database; after the first call a volatile
  // read is the only cost.
  @Override
  public LoanSummaryDao loanSummaryDao() {
    if (_loanSummaryDao != null) {
      return _loanSummaryDao;
    } else {
      synchronized(this) {
        if(_loanSummaryDao == null) {
          _loanSummaryDao = new LoanSummaryDao_Impl(this);
        }
        return _loanSummaryDao;
      }
    }
  }

  // If the Impl constructor throws, the field stays null and the next call tries again.
  @Override
  public InputEntityDao inputEntityDao() {
    if (_inputEntityDao != null) {
      return _inputEntityDao;
    } else {
      synchronized(this) {
        if(_inputEntityDao == null) {
          _inputEntityDao = new InputEntityDao_Impl(this);
        }
        return _inputEntityDao;
      }
    }
  }

  // The lock is contended only while _loanTransactionDao is still null.
  @Override
  public LoanTransactionDao loanTransactionDao() {
    if (_loanTransactionDao != null) {
      return _loanTransactionDao;
    } else {
      synchronized(this) {
        if(_loanTransactionDao == null) {
          _loanTransactionDao = new LoanTransactionDao_Impl(this);
        }
        return _loanTransactionDao;
      }
    }
  }

  // Returning inside the synchronized block reads the field while the lock is still held.
  @Override
  public PropertyDao propertyDao() {
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDao_Impl(this);
        }
        return _propertyDao;
      }
    }
  }

  // Named voucherDao and cached in _voucherDao, but typed VoucherSaleDao; callers reach the sale
  // DAO by this name.
  @Override
  public VoucherSaleDao voucherDao() {
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          _voucherDao = new VoucherSaleDao_Impl(this);
        }
        return _voucherDao;
      }
    }
  }

  // Never returns null: the result is either the cached field or the instance just stored under
  // the lock.
  @Override
  public InputBalanceDao inputBalanceDao() {
    if (_inputBalanceDao != null) {
      return _inputBalanceDao;
    } else {
      synchronized(this) {
        if(_inputBalanceDao == null) {
          _inputBalanceDao = new InputBalanceDao_Impl(this);
        }
        return _inputBalanceDao;
      }
    }
  }

  // Cached in _amortizationDao with the same double check as the other getters.
  @Override
  public AmortizationDao amortizationDao() {
    if (_amortizationDao != null) {
      return _amortizationDao;
    } else {
      synchronized(this) {
        if(_amortizationDao == null) {
          _amortizationDao = new AmortizationDao_Impl(this);
        }
        return _amortizationDao;
      }
    }
  }

  // With two callers at once, thread A takes the lock and builds the Impl, while thread B blocks,
  // then sees the field set and returns A's object.
  @Override
  public DownPaymentDao downPaymentDao() {
    if (_downPaymentDao != null) {
      return _downPaymentDao;
    } else {
      synchronized(this) {
        if(_downPaymentDao == null) {
          _downPaymentDao = new DownPaymentDao_Impl(this);
        }
        return _downPaymentDao;
      }
    }
  }

  // Plural form: it caches LoanBalancesDao, which is separate from loanBalanceDao below, with its
  // own field and Impl.
  @Override
  public LoanBalancesDao loanBalancesDao() {
    if (_loanBalancesDao != null) {
      return _loanBalancesDao;
    } else {
      synchronized(this) {
        if(_loanBalancesDao == null) {
          _loanBalancesDao = new LoanBalancesDao_Impl(this);
        }
        return _loanBalancesDao;
      }
    }
  }

  // The Impl takes this database as its only constructor argument, as in every getter here.
  @Override
  public LoanPrincipalRepaymentsDao loanPrincipalRepaymentsDao() {
    if (_loanPrincipalRepaymentsDao != null) {
      return _loanPrincipalRepaymentsDao;
    } else {
      synchronized(this) {
        if(_loanPrincipalRepaymentsDao == null) {
          _loanPrincipalRepaymentsDao = new LoanPrincipalRepaymentsDao_Impl(this);
        }
        return _loanPrincipalRepaymentsDao;
      }
    }
  }

  // Built on first request and reused afterwards.
  @Override
  public LoanInterestRepaymentsDao loanInterestRepaymentsDao() {
    if (_loanInterestRepaymentsDao != null) {
      return _loanInterestRepaymentsDao;
    } else {
      synchronized(this) {
        if(_loanInterestRepaymentsDao == null) {
          _loanInterestRepaymentsDao = new LoanInterestRepaymentsDao_Impl(this);
        }
        return _loanInterestRepaymentsDao;
      }
    }
  }

  // Singular counterpart of loanBalancesDao with its own field, so the two never share an
  // instance.
  @Override
  public LoanBalanceDao loanBalanceDao() {
    if (_loanBalanceDao != null) {
      return _loanBalanceDao;
    } else {
      synchronized(this) {
        if(_loanBalanceDao == null) {
          _loanBalanceDao = new LoanBalanceDao_Impl(this);
        }
        return _loanBalanceDao;
      }
    }
  }

  // Built on first request; later calls skip the lock.
  @Override
  public LoanRepaymentsDao loanRepaymentsDao() {
    if (_loanRepaymentsDao != null) {
      return _loanRepaymentsDao;
    } else {
      synchronized(this) {
        if(_loanRepaymentsDao == null) {
          _loanRepaymentsDao = new LoanRepaymentsDao_Impl(this);
        }
        return _loanRepaymentsDao;
      }
    }
  }

  // Same lazy, locked construction as the getters above.
  @Override
  public RedemptionDao redemptionDao() {
    if (_redemptionDao != null) {
      return _redemptionDao;
    } else {
      synchronized(this) {
        if(_redemptionDao == null) {
          _redemptionDao = new RedemptionDao_Impl(this);
        }
        return _redemptionDao;
      }
    }
  }

  // Returns one shared TransactionDao_Impl for this database.
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  // Built once per database object and cached in _adminDao.
  @Override
  public AdminDao adminDao() {
    if (_adminDao != null) {
      return _adminDao;
    } else {
      synchronized(this) {
        if(_adminDao == null) {
          _adminDao = new AdminDao_Impl(this);
        }
        return _adminDao;
      }
    }
  }

  // Built once per database object and cached in _officerDao.
  @Override
  public OfficerDao officerDao() {
    if (_officerDao != null) {
      return _officerDao;
    } else {
      synchronized(this) {
        if(_officerDao == null) {
          _officerDao = new OfficerDao_Impl(this);
        }
        return _officerDao;
      }
    }
  }

  // Lazily created under the shared lock, then read without it.
  @Override
  public RoleResourceDao roleResourceDao() {
    if (_roleResourceDao != null) {
      return _roleResourceDao;
    } else {
      synchronized(this) {
        if(_roleResourceDao == null) {
          _roleResourceDao = new RoleResourceDao_Impl(this);
        }
        return _roleResourceDao;
      }
    }
  }

  // Lazily created under the shared lock, then read without it.
  @Override
  public CycleDao cycleDao() {
    if (_cycleDao != null) {
      return _cycleDao;
    } else {
      synchronized(this) {
        if(_cycleDao == null) {
          _cycleDao = new CycleDao_Impl(this);
        }
        return _cycleDao;
      }
    }
  }

  // Cached in _loanPenaltyChargeDao after the first successful construction.
  @Override
  public LoanPenaltyChargeDao loanPenaltyChargeDao() {
    if (_loanPenaltyChargeDao != null) {
      return _loanPenaltyChargeDao;
    } else {
      synchronized(this) {
        if(_loanPenaltyChargeDao == null) {
          _loanPenaltyChargeDao = new LoanPenaltyChargeDao_Impl(this);
        }
        return _loanPenaltyChargeDao;
      }
    }
  }

  // Cached in _penaltyTypeDao after the first successful construction.
  @Override
  public PenaltyTypeDao penaltyTypeDao() {
    if (_penaltyTypeDao != null) {
      return _penaltyTypeDao;
    } else {
      synchronized(this) {
        if(_penaltyTypeDao == null) {
          _penaltyTypeDao = new PenaltyTypeDao_Impl(this);
        }
        return _penaltyTypeDao;
      }
    }
  }

  // Cached in _serviceChargeTypeDao after the first successful construction.
  @Override
  public ServiceChargeTypeDao serviceChargeTypeDao() {
    if (_serviceChargeTypeDao != null) {
      return _serviceChargeTypeDao;
    } else {
      synchronized(this) {
        if(_serviceChargeTypeDao == null) {
          _serviceChargeTypeDao = new ServiceChargeTypeDao_Impl(this);
        }
        return _serviceChargeTypeDao;
      }
    }
  }

  // One instance per database, built on first use.
  @Override
  public PenaltyRateDao penaltyRateDao() {
    if (_penaltyRateDao != null) {
      return _penaltyRateDao;
    } else {
      synchronized(this) {
        if(_penaltyRateDao == null) {
          _penaltyRateDao = new PenaltyRateDao_Impl(this);
        }
        return _penaltyRateDao;
      }
    }
  }

  // One instance per database, built on first use.
  @Override
  public AuthDao authDao() {
    if (_authDao != null) {
      return _authDao;
    } else {
      synchronized(this) {
        if(_authDao == null) {
          _authDao = new AuthDao_Impl(this);
        }
        return _authDao;
      }
    }
  }

  // One instance per database, built on first use.
  @Override
  public CardAllocationDao cardAllocationDao() {
    if (_cardAllocationDao != null) {
      return _cardAllocationDao;
    } else {
      synchronized(this) {
        if(_cardAllocationDao == null) {
          _cardAllocationDao = new CardAllocationDao_Impl(this);
        }
        return _cardAllocationDao;
      }
    }
  }

  // One instance per database, built on first use.
  @Override
  public CommissionRuleDao commissionRuleDao() {
    if (_commissionRuleDao != null) {
      return _commissionRuleDao;
    } else {
      synchronized(this) {
        if(_commissionRuleDao == null) {
          _commissionRuleDao = new CommissionRuleDao_Impl(this);
        }
        return _commissionRuleDao;
      }
    }
  }

  // One instance per database, built on first use.
  @Override
  public InterestRateDao interestRateDao() {
    if (_interestRateDao != null) {
      return _interestRateDao;
    } else {
      synchronized(this) {
        if(_interestRateDao == null) {
          _interestRateDao = new InterestRateDao_Impl(this);
        }
        return _interestRateDao;
      }
    }
  }

  // One instance per database, built on first use and returned by every later call.
  @Override
  public ServiceChargeDao serviceChargeDao() {
    if (_serviceChargeDao != null) {
      return _serviceChargeDao;
    } else {
      synchronized(this) {
        if(_serviceChargeDao == null) {
          _serviceChargeDao = new ServiceChargeDao_Impl(this);
        }
        return _serviceChargeDao;
      }
    }
  }
}
