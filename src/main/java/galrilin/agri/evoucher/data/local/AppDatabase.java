/*
 * Declares the abstract database contract: one abstract getter per data-access object, each
 * returning the DAO for a group of tables, on top of the base type s_2. AppDatabase_Impl supplies
 * every getter, creating each DAO on its first call and returning that same instance afterwards,
 * so callers get DAOs only through these methods and never build them themselves.
 */
package galrilin.agri.evoucher.data.local;

import N1.s_2;

import dao.AdminDao;
import dao.AuthDao;
import dao.BankDao;
import dao.CardAllocationDao;
import dao.CommissionRuleDao;
import dao.CommodityDao;
import dao.CommodityPriceDao;
import dao.CropDao;
import dao.CycleDao;
import dao.DaEntitlementDao;
import dao.DownPaymentDao;
import dao.EntitlementDao;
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
import dao.LoanSummaryDao;
import dao.LoanTransactionDao;
import dao.LogEntryDao;
import dao.MpcStockDao;
import dao.OfficerDao;
import dao.PreApprovalDao;
import dao.PropertyDao;
import dao.RedemptionDao;
import dao.RoleResourceDao;
import dao.SecondaryBankDao;
import dao.VoucherSaleDao;

/**
 * Abstract, so instances come only from a concrete subclass such as AppDatabase_Impl; the getters
 * hold no state of their own and need no particular call order.
 */
public abstract class AppDatabase extends s_2 {
    public abstract FarmerDao getFarmerDao();
    public abstract BankDao getBankDao();
    public abstract DaEntitlementDao getDaEntitlementDao();
    public abstract LoanInterestDao getLoanInterestDao();
    public abstract PreApprovalDao getPreApprovalDao();
    public abstract CycleDao getCycleDao();
    public abstract EntitlementDao getEntitlementDao();
    public abstract LogEntryDao getLogEntryDao();
    public abstract CommodityPriceDao getCommodityPriceDao();
    public abstract FarmerBankAccountDao getFarmerBankAccountDao();
    public abstract FarmerLandDao getFarmerLandDao();
    public abstract CommodityDao getCommodityDao();
    public abstract LoanPenaltyDao getLoanPenaltyDao();
    public abstract LoanSummaryDao getLoanSummaryDao();
    public abstract InventoryDao getInventoryDao();
    public abstract CropDao getCropDao();
    public abstract AuthDao getAuthDao();
    public abstract RedemptionDao getRedemptionDao();
    public abstract VoucherSaleDao getVoucherSaleDao();
    public abstract CardAllocationDao getCardAllocationDao();
    public abstract RoleResourceDao getRoleResourceDao();
    public abstract AdminDao getAdminDao();
    public abstract OfficerDao getOfficerDao();
    public abstract CommissionRuleDao getCommissionRuleDao();
    public abstract PropertyDao getPropertyDao();
    public abstract InterestRateDao getInterestRateDao();
    public abstract DownPaymentDao getDownPaymentDao();
    public abstract LoanTransactionDao getLoanTransactionDao();
    public abstract LoanBalanceDao getLoanBalanceDao();
    public abstract LoanRepaymentDao getLoanRepaymentDao();
    /**
     * Distinct from getBankDao(): it returns a SecondaryBankDao, and the implementation keeps the
     * two in separate fields, so each getter gives back its own object.
     */
    public abstract SecondaryBankDao getBankDao2();
    public abstract LoanDao getLoanDao();
    public abstract LoanRequestDao getLoanRequestDao();
    public abstract MpcStockDao getMpcStockDao();
}
