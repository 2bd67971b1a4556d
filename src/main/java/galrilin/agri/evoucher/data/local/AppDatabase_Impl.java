/*
 * Implements every AppDatabase getter with a lazily created, cached DAO and supplies the
 * overridden hooks for clearing data, listing tables, building the open helper and reporting
 * collections. Each getter reads its volatile field, and only when that is null does it lock on
 * this instance and build the DAO, so one DAO exists per field for the life of the object. d()
 * empties every table between calls to base-class methods, then checkpoints the log and, when
 * allowed, compacts the file. f() hands the same table names, in the same order, to n_2. g()
 * builds the open helper from a caller-supplied config, and h(), j() and k() return fixed empty or
 * near-empty collections.
 */
package galrilin.agri.evoucher.data.local;

import N1.g_2;
import N1.n_2;
import N1.x_2;

import dao.AdminDao;
import dao.AppDatabaseOpenDelegate;
import dao.AuthDao;
import dao.AuxiliaryDao;
import dao.BankDao;
import dao.CardAllocationDao;
import dao.CommissionRuleDao;
import dao.CommodityDao;
import dao.CommodityPriceDao;
import dao.CropDao;
import dao.CycleDao;
import dao.DaEntitlementDao;
import dao.DownPaymentDao;
import dao.DownPaymentDaoImpl;
import dao.EntitlementDao;
import dao.ExtraDao;
import dao.FarmerBankAccountDao;
import dao.FarmerDao;
import dao.FarmerLandDao;
import dao.InterestRateDao;
import dao.InventoryDao;
import dao.LoanBalanceDao;
import dao.LoanDao;
import dao.LoanInterestDao;
import dao.LoanPenaltyDao;
import dao.LoanRepaymentDao;
import dao.LoanRequestDao;
import dao.LoanRequestDaoAdapter;
import dao.LoanSummaryDao;
import dao.LoanTransactionDao;
import dao.LogEntryDao;
import dao.MpcStockDao;
import dao.OfficerDao;
import dao.OfficerDaoAdapter;
import dao.PreApprovalDao;
import dao.PropertyDao;
import dao.RedemptionDao;
import dao.RoleResourceDao;
import dao.SecondaryBankDao;
import dao.SupplementaryDao;
import dao.VoucherSaleDao;

import U1.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final, so the caching getters cannot be overridden in a subclass; no field is ever reset to null
 * anywhere in this class, not even by d().
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set by its getter on first use. Volatile makes a write done
   * under the lock visible to threads that then read the field without locking, and the fast path
   * in every getter depends on that.
   */
  public volatile LoanRequestDao loanRequestDao;

  public volatile MpcStockDao mpcStockDao;

  public volatile RedemptionDao redemptionDao;

  public volatile DaEntitlementDao daEntitlementDao;

  public volatile LoanInterestDao loanInterestDao;

  public volatile LoanTransactionDao loanTransactionDao;

  public volatile CommodityPriceDao commodityPriceDao;

  public volatile PreApprovalDao preApprovalDao;

  public volatile FarmerLandDao farmerLandDao;

  public volatile FarmerBankAccountDao farmerBankAccountDao;

  public volatile LoanPenaltyDao loanPenaltyDao;

  public volatile LogEntryDao logEntryDao;

  public volatile AdminDao adminDao;

  public volatile OfficerDao officerDao;

  public volatile AuthDao authDao;

  public volatile CommodityDao commodityDao;

  public volatile LoanDao loanDao;

  public volatile VoucherSaleDao voucherSaleDao;

  public volatile FarmerDao farmerDao;

  public volatile InterestRateDao interestRateDao;

  /**
   * Typed as the concrete DownPaymentDaoImpl, while getDownPaymentDao() declares DownPaymentDao,
   * so callers see this implementation only through the interface type.
   */
  public volatile DownPaymentDaoImpl downPaymentDao;

  /**
   * Backs getBankDao2() and stays apart from bankDao, so the two bank getters never hand out the
   * same instance.
   */
  public volatile SecondaryBankDao bankDao2;

  public volatile CycleDao cycleDao;

  public volatile CropDao cropDao;

  public volatile LoanRepaymentDao loanRepaymentDao;

  public volatile RoleResourceDao roleResourceDao;

  public volatile CommissionRuleDao commissionRuleDao;

  public volatile EntitlementDao entitlementDao;

  public volatile LoanBalanceDao loanBalanceDao;

  public volatile InventoryDao inventoryDao;

  public volatile CardAllocationDao cardAllocationDao;

  public volatile PropertyDao propertyDao;

  public volatile BankDao bankDao;

  public volatile LoanSummaryDao loanSummaryDao;

  @Override
  public final CommodityDao getCommodityDao() {
    // Fast path: once the field is set, the cached DAO is returned without taking the lock.
    // Otherwise the field is checked again under the lock, because another thread may have built
    // the DAO between the first check and getting the monitor. Without that second check two DAOs
    // could be built and one caller would keep a stray copy. Every getter in this class follows
    // this pattern and locks on the same object, this database.
    if (commodityDao != null) {
      return commodityDao;
    } else {
      synchronized(this) {
        if(commodityDao == null) {
          // The DAO is given this database, so it belongs to this instance; if its constructor
          // throws, the field stays null and the next call tries again.
          commodityDao = new CommodityDao(this);
        }
        return commodityDao;
      }
    }
  }

  @Override
  public final FarmerDao getFarmerDao() {
    if (farmerDao != null) {
      return farmerDao;
    } else {
      synchronized(this) {
        if(farmerDao == null) {
          farmerDao = new FarmerDao(this);
        }
        return farmerDao;
      }
    }
  }

  @Override
  public final LoanDao getLoanDao() {
    if (loanDao != null) {
      return loanDao;
    } else {
      synchronized(this) {
        if(loanDao == null) {
          loanDao = new LoanDao(this);
        }
        return loanDao;
      }
    }
  }

  @Override
  public final CropDao getCropDao() {
    if (cropDao != null) {
      return cropDao;
    } else {
      synchronized(this) {
        if(cropDao == null) {
          cropDao = new CropDao(this);
        }
        return cropDao;
      }
    }
  }

  @Override
  public final BankDao getBankDao() {
    if (bankDao != null) {
      return bankDao;
    } else {
      synchronized(this) {
        if(bankDao == null) {
          bankDao = new BankDao(this);
        }
        return bankDao;
      }
    }
  }

  @Override
  public final InventoryDao getInventoryDao() {
    if (inventoryDao != null) {
      return inventoryDao;
    } else {
      synchronized(this) {
        if(inventoryDao == null) {
          inventoryDao = new InventoryDao(this);
        }
        return inventoryDao;
      }
    }
  }

  @Override
  public final LoanSummaryDao getLoanSummaryDao() {
    if (loanSummaryDao != null) {
      return loanSummaryDao;
    } else {
      synchronized(this) {
        if(loanSummaryDao == null) {
          loanSummaryDao = new LoanSummaryDao(this);
        }
        return loanSummaryDao;
      }
    }
  }

  @Override
  public final PropertyDao getPropertyDao() {
    if (propertyDao != null) {
      return propertyDao;
    } else {
      synchronized(this) {
        if(propertyDao == null) {
          propertyDao = new PropertyDao(this);
        }
        return propertyDao;
      }
    }
  }

  @Override
  public final CycleDao getCycleDao() {
    if (cycleDao != null) {
      return cycleDao;
    } else {
      synchronized(this) {
        if(cycleDao == null) {
          cycleDao = new CycleDao(this);
        }
        return cycleDao;
      }
    }
  }

  @Override
  public final RedemptionDao getRedemptionDao() {
    if (redemptionDao != null) {
      return redemptionDao;
    } else {
      synchronized(this) {
        if(redemptionDao == null) {
          redemptionDao = new RedemptionDao(this);
        }
        return redemptionDao;
      }
    }
  }

  @Override
  public final VoucherSaleDao getVoucherSaleDao() {
    if (voucherSaleDao != null) {
      return voucherSaleDao;
    } else {
      synchronized(this) {
        if(voucherSaleDao == null) {
          voucherSaleDao = new VoucherSaleDao(this);
        }
        return voucherSaleDao;
      }
    }
  }

  @Override
  public final AuthDao getAuthDao() {
    if (authDao != null) {
      return authDao;
    } else {
      synchronized(this) {
        if(authDao == null) {
          authDao = new AuthDao(this);
        }
        return authDao;
      }
    }
  }

  @Override
  public final AdminDao getAdminDao() {
    if (adminDao != null) {
      return adminDao;
    } else {
      synchronized(this) {
        if(adminDao == null) {
          adminDao = new AdminDao(this);
        }
        return adminDao;
      }
    }
  }

  @Override
  public final OfficerDao getOfficerDao() {
    if (officerDao != null) {
      return officerDao;
    } else {
      synchronized(this) {
        if(officerDao == null) {
          // Unlike most getters here, the DAO's constructor takes no database argument; this
          // database reaches only the adapter on the next line.
          final OfficerDao _dao = new OfficerDao();
          // the adapter is created together with the DAO but not kept
          new OfficerDaoAdapter(this);
          // The field is set only after both constructors return, so if either throws, the field
          // stays null and the next call starts over.
          officerDao = _dao;
        }
        return officerDao;
      }
    }
  }

  @Override
  public final CommissionRuleDao getCommissionRuleDao() {
    if (commissionRuleDao != null) {
      return commissionRuleDao;
    } else {
      synchronized(this) {
        if(commissionRuleDao == null) {
          commissionRuleDao = new CommissionRuleDao(this);
        }
        return commissionRuleDao;
      }
    }
  }

  @Override
  public final RoleResourceDao getRoleResourceDao() {
    if (roleResourceDao != null) {
      return roleResourceDao;
    } else {
      synchronized(this) {
        if(roleResourceDao == null) {
          roleResourceDao = new RoleResourceDao(this);
        }
        return roleResourceDao;
      }
    }
  }

  @Override
  public final CardAllocationDao getCardAllocationDao() {
    if (cardAllocationDao != null) {
      return cardAllocationDao;
    } else {
      synchronized(this) {
        if(cardAllocationDao == null) {
          cardAllocationDao = new CardAllocationDao(this);
        }
        return cardAllocationDao;
      }
    }
  }

  @Override
  public final SecondaryBankDao getBankDao2() {
    if (bankDao2 != null) {
      return bankDao2;
    } else {
      synchronized(this) {
        if(bankDao2 == null) {
          bankDao2 = new SecondaryBankDao(this);
        }
        return bankDao2;
      }
    }
  }

  @Override
  public final InterestRateDao getInterestRateDao() {
    if (interestRateDao != null) {
      return interestRateDao;
    } else {
      synchronized(this) {
        if(interestRateDao == null) {
          interestRateDao = new InterestRateDao(this);
        }
        return interestRateDao;
      }
    }
  }

  @Override
  public final DownPaymentDao getDownPaymentDao() {
    if (downPaymentDao != null) {
      return downPaymentDao;
    } else {
      synchronized(this) {
        if(downPaymentDao == null) {
          // The field's type requires the concrete implementation class here, while callers
          // receive it as a DownPaymentDao.
          downPaymentDao = new DownPaymentDaoImpl(this);
        }
        return downPaymentDao;
      }
    }
  }

  @Override
  public final LoanBalanceDao getLoanBalanceDao() {
    if (loanBalanceDao != null) {
      return loanBalanceDao;
    } else {
      synchronized(this) {
        if(loanBalanceDao == null) {
          loanBalanceDao = new LoanBalanceDao(this);
        }
        return loanBalanceDao;
      }
    }
  }

  @Override
  public final LoanRepaymentDao getLoanRepaymentDao() {
    if (loanRepaymentDao != null) {
      return loanRepaymentDao;
    } else {
      synchronized(this) {
        if(loanRepaymentDao == null) {
          loanRepaymentDao = new LoanRepaymentDao(this);
        }
        return loanRepaymentDao;
      }
    }
  }

  @Override
  public final LoanRequestDao getLoanRequestDao() {
    if (loanRequestDao != null) {
      return loanRequestDao;
    } else {
      synchronized(this) {
        if(loanRequestDao == null) {
          // Same shape as getOfficerDao(): a DAO with no database argument plus a discarded
          // adapter that receives this database.
          final LoanRequestDao _dao = new LoanRequestDao();
          // the adapter is created together with the DAO but not kept
          new LoanRequestDaoAdapter(this);
          loanRequestDao = _dao;
        }
        return loanRequestDao;
      }
    }
  }

  @Override
  public final MpcStockDao getMpcStockDao() {
    if (mpcStockDao != null) {
      return mpcStockDao;
    } else {
      synchronized(this) {
        if(mpcStockDao == null) {
          mpcStockDao = new MpcStockDao(this);
        }
        return mpcStockDao;
      }
    }
  }

  @Override
  public final EntitlementDao getEntitlementDao() {
    if (entitlementDao != null) {
      return entitlementDao;
    } else {
      synchronized(this) {
        if(entitlementDao == null) {
          entitlementDao = new EntitlementDao(this);
        }
        return entitlementDao;
      }
    }
  }

  @Override
  public final LogEntryDao getLogEntryDao() {
    if (logEntryDao != null) {
      return logEntryDao;
    } else {
      synchronized(this) {
        if(logEntryDao == null) {
          logEntryDao = new LogEntryDao(this);
        }
        return logEntryDao;
      }
    }
  }

  @Override
  public final void d() {
    // Clears all local data. a() and c() run before any statement, q() runs only after the last
    // DELETE succeeds, and l() runs in the finally block. If a DELETE throws, q() is skipped, but
    // l(), the checkpoint and the optional VACUUM still run.
    super.a();
    // _db is fetched once through super.i().F() and is used for every statement, including those
    // in the finally block.
    final c_2 _db = super.i().F();
    try {
      super.c();
      // Tells SQLite to check foreign keys only when the outermost transaction commits, so the
      // DELETEs below need not follow the references between tables; SQLite clears this setting
      // again at commit or rollback.
      _db.i("PRAGMA defer_foreign_keys = TRUE");
      // This list must cover every table; a table added to the schema but left out here would keep
      // its rows after clearing.
      _db.i("DELETE FROM `sync_metadata`");
      _db.i("DELETE FROM `farmer_table`");
      _db.i("DELETE FROM `commodity_table`");
      _db.i("DELETE FROM `commodity_price_table`");
      _db.i("DELETE FROM `crop_table`");
      _db.i("DELETE FROM `input_ending_balance_table`");
      _db.i("DELETE FROM `redemption_table`");
      _db.i("DELETE FROM `voucher_sale_table`");
      _db.i("DELETE FROM `card_allocation_table`");
      _db.i("DELETE FROM `auth_table`");
      _db.i("DELETE FROM `admin_table`");
      _db.i("DELETE FROM `officer_table`");
      _db.i("DELETE FROM `commission_rule_table`");
      _db.i("DELETE FROM `role_resource_table`");
      _db.i("DELETE FROM `property_table`");
      _db.i("DELETE FROM `cycle_table`");
      _db.i("DELETE FROM `interest_rate_table`");
      _db.i("DELETE FROM `down_payment_table`");
      _db.i("DELETE FROM `loan_transaction_table`");
      _db.i("DELETE FROM `loan_balance_table`");
      _db.i("DELETE FROM `loan_repayment_table`");
      _db.i("DELETE FROM `loan_summary_table`");
      _db.i("DELETE FROM `loan_principal_repayment_table`");
      _db.i("DELETE FROM `loan_interest_repayment_table`");
      _db.i("DELETE FROM `loan_penalty_charge_table`");
      _db.i("DELETE FROM `farmer_land_geofence_table`");
      _db.i("DELETE FROM `farmer_land_parcel_table`");
      _db.i("DELETE FROM `bank_table`");
      _db.i("DELETE FROM `farmer_bank_account_table`");
      _db.i("DELETE FROM `farmer_pre_approval_table`");
      _db.i("DELETE FROM `da_entitlement_detail_table`");
      _db.i("DELETE FROM `loan_request_table`");
      _db.i("DELETE FROM `mpc_stock_table`");
      _db.i("DELETE FROM `inventory_table`");
      _db.i("DELETE FROM `psychometric_question_table`");
      _db.i("DELETE FROM `entitlement_cart_draft_table`");
      _db.i("DELETE FROM `log_entry_table`");
      // Reached only when every DELETE above finished without throwing.
      super.q();
    } finally {
      super.l();
      _db.s("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to give back the space freed by the deletes, and it runs only
      // when _db.k() is false. SQLite rejects VACUUM while a transaction is open, which is why it
      // comes after l() and the checkpoint.
      if (!_db.k()) {
        _db.i("VACUUM");
      }
    }
  }

  @Override
  public final n_2 f() {
    // Both maps are empty with an initial capacity of 0, so n_2 receives no entries keyed by table
    // name in either map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Receives this database, the two empty maps and the table names as varargs, in exactly the
    // order d() deletes them; keep both lists in step when a table is added, renamed or dropped.
    return new n_2(this, _shadowTablesMap, _viewTables, "sync_metadata","farmer_table","commodity_table","commodity_price_table","crop_table","input_ending_balance_table","redemption_table","voucher_sale_table","card_allocation_table","auth_table","admin_table","officer_table","commission_rule_table","role_resource_table","property_table","cycle_table","interest_rate_table","down_payment_table","loan_transaction_table","loan_balance_table","loan_repayment_table","loan_summary_table","loan_principal_repayment_table","loan_interest_repayment_table","loan_penalty_charge_table","farmer_land_geofence_table","farmer_land_parcel_table","bank_table","farmer_bank_account_table","farmer_pre_approval_table","da_entitlement_detail_table","loan_request_table","mpc_stock_table","inventory_table","psychometric_question_table","entitlement_cart_draft_table","log_entry_table");
  }

  @Override
  public final T1.c_2 g(final g_2 config) {
    // Combines the caller's config, an AppDatabaseOpenDelegate that wraps this database, and two
    // fixed strings that are passed through unchanged.
    final x_2 _openCallback = new x_2(config, new AppDatabaseOpenDelegate(this), "194da7a1ed1046531c8d10809dd2e200", "ae984f6d657e5d0006feaa8116f18b00");
    // Passes config.a and config.b on together with the callback, and sets both trailing flags to
    // false whatever the config holds.
    final T1.a_2 _sqliteConfig = new T1.a_2(config.a, config.b, _openCallback, false, false);
    // The helper itself is produced by config.c, so the caller's config decides which concrete
    // implementation is returned; this method adds only the callback and the two flags.
    return config.c.a(_sqliteConfig);
  }

  @Override
  public final List h(final LinkedHashMap autoMigrationSpecs) {
    // Ignores the map it is given and returns a new, empty, mutable list on every call, so a
    // caller that adds to the result does not affect later calls.
    return new ArrayList<>();
  }

  @Override
  public final Set j() {
    // Likewise returns a new, empty, mutable set on each call.
    return new HashSet<>();
  }

  @Override
  public final Map k() {
    // Keyed by DAO class; every value is Collections.emptyList(), a shared immutable list, so
    // adding to any value throws UnsupportedOperationException.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ExtraDao, AuxiliaryDao and SupplementaryDao appear as keys although no getter in this class
    // returns them. Because this is a HashMap, the order of these puts has no effect on iteration
    // order.
    _typeConvertersMap.put(ExtraDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BankDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaEntitlementDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LoanInterestDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PreApprovalDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CycleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EntitlementDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LogEntryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommodityPriceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FarmerBankAccountDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FarmerLandDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LoanRepaymentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LoanPenaltyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AuxiliaryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LoanRequestDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SupplementaryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RedemptionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FarmerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InterestRateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AuthDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RoleResourceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SecondaryBankDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommissionRuleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdminDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OfficerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InventoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LoanSummaryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LoanTransactionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CropDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PropertyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommodityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CardAllocationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LoanBalanceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VoucherSaleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MpcStockDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LoanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DownPaymentDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final FarmerLandDao getFarmerLandDao() {
    if (farmerLandDao != null) {
      return farmerLandDao;
    } else {
      synchronized(this) {
        // Same double-checked creation as getCommodityDao(); the DAO receives this database, and a
        // constructor that throws leaves the field null, so the next call tries again.
        if(farmerLandDao == null) {
          farmerLandDao = new FarmerLandDao(this);
        }
        return farmerLandDao;
      }
    }
  }

  @Override
  public final FarmerBankAccountDao getFarmerBankAccountDao() {
    if (farmerBankAccountDao != null) {
      return farmerBankAccountDao;
    } else {
      synchronized(this) {
        if(farmerBankAccountDao == null) {
          farmerBankAccountDao = new FarmerBankAccountDao(this);
        }
        return farmerBankAccountDao;
      }
    }
  }

  @Override
  public final LoanTransactionDao getLoanTransactionDao() {
    if (loanTransactionDao != null) {
      return loanTransactionDao;
    } else {
      synchronized(this) {
        if(loanTransactionDao == null) {
          loanTransactionDao = new LoanTransactionDao(this);
        }
        return loanTransactionDao;
      }
    }
  }

  @Override
  public final CommodityPriceDao getCommodityPriceDao() {
    if (commodityPriceDao != null) {
      return commodityPriceDao;
    } else {
      synchronized(this) {
        if(commodityPriceDao == null) {
          commodityPriceDao = new CommodityPriceDao(this);
        }
        return commodityPriceDao;
      }
    }
  }

  @Override
  public final LoanPenaltyDao getLoanPenaltyDao() {
    if (loanPenaltyDao != null) {
      return loanPenaltyDao;
    } else {
      synchronized(this) {
        if(loanPenaltyDao == null) {
          loanPenaltyDao = new LoanPenaltyDao(this);
        }
        return loanPenaltyDao;
      }
    }
  }

  @Override
  public final DaEntitlementDao getDaEntitlementDao() {
    if (daEntitlementDao != null) {
      return daEntitlementDao;
    } else {
      synchronized(this) {
        if(daEntitlementDao == null) {
          daEntitlementDao = new DaEntitlementDao(this);
        }
        return daEntitlementDao;
      }
    }
  }

  @Override
  public final LoanInterestDao getLoanInterestDao() {
    if (loanInterestDao != null) {
      return loanInterestDao;
    } else {
      synchronized(this) {
        if(loanInterestDao == null) {
          loanInterestDao = new LoanInterestDao(this);
        }
        return loanInterestDao;
      }
    }
  }

  @Override
  public final PreApprovalDao getPreApprovalDao() {
    if (preApprovalDao != null) {
      return preApprovalDao;
    } else {
      synchronized(this) {
        // Like every getter above, this returns the first DAO it built for as long as this
        // database object lives, because nothing in the class clears the field.
        if(preApprovalDao == null) {
          preApprovalDao = new PreApprovalDao(this);
        }
        return preApprovalDao;
      }
    }
  }
}
