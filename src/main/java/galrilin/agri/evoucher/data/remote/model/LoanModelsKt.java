/*
 * Converts loan data between server responses, local entities and upload requests.
 * Response-to-entity mappers normalise input on the way in: they lower-case identifiers, replace
 * missing identifiers with random UUIDs, turn blank strings into null or "" and give absent
 * numbers defaults. Entity-to-request mappers mostly copy fields across in constructor order,
 * except the balance upload, which fills absent balances from related totals. The transaction
 * mapper uses two private helpers, one to parse the timestamp text and one to parse the payment
 * mode text. Every method is static and there are no fields, so calls share no state and need no
 * particular order.
 */
package galrilin.agri.evoucher.data.remote.model;

import collections.ArrayLists;
import collections.EmptyLists;
import collections.Iterables;

import status.LoanStatuses;

import checks.NullChecks;

import text.StringNumbers;
import text.Strings;

import result.Results;

import ids.RandomIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import galrilin.agri.evoucher.data.local.entity.DownPaymentEntity;
import galrilin.agri.evoucher.data.local.entity.InterestRateEntity;
import galrilin.agri.evoucher.data.local.entity.LoanBalanceEntity;
import galrilin.agri.evoucher.data.local.entity.LoanInterestRepaymentEntity;
import galrilin.agri.evoucher.data.local.entity.LoanPenaltyChargeEntity;
import galrilin.agri.evoucher.data.local.entity.LoanPrincipalRepaymentEntity;
import galrilin.agri.evoucher.data.local.entity.LoanRepaymentEntity;
import galrilin.agri.evoucher.data.local.entity.LoanRequestEntity;
import galrilin.agri.evoucher.data.local.entity.LoanSummaryEntity;
import galrilin.agri.evoucher.data.local.entity.LoanTransactionEntry;

import kotlin.NoWhenBranchMatchedException;

public final class LoanModelsKt {
    /**
     * Maps a remote interest rate to its entity, turning the nullable boolean down-payment flag
     * into a short and a missing id into -1.
     */
    public static final InterestRateEntity toEntity(InterestRate interestRate) {
        NullChecks.requireParameter("<this>", interestRate);
        Integer id = interestRate.getId();
        int intValue = id != null ? id.intValue() : -1;
        Long createdDate = interestRate.getCreatedDate();
        Integer loanProductId = interestRate.getLoanProductId();
        String loanProductName = interestRate.getLoanProductName();
        Short valueType = interestRate.getValueType();
        Short interestType = interestRate.getInterestType();
        Double interestAmount = interestRate.getInterestAmount();
        Integer organizationId = interestRate.getOrganizationId();
        Boolean includesDownPayment = interestRate.getIncludesDownPayment();
        // Stored as 1 when the rate includes a down payment, otherwise 0
        short includesDownPaymentFlag;
        if (NullChecks.areEqual(includesDownPayment, Boolean.TRUE)) {
            includesDownPaymentFlag = 1;
        } else {
            // A null flag takes the same path as FALSE, so a rate that never sent the flag is
            // stored as 0.
            if (!NullChecks.areEqual(includesDownPayment, Boolean.FALSE) && includesDownPayment != null) {
                throw new NoWhenBranchMatchedException();
            }
            includesDownPaymentFlag = 0;
        }
        return new InterestRateEntity(intValue, createdDate, loanProductId, loanProductName, valueType, interestType, interestAmount, organizationId, includesDownPaymentFlag, interestRate.getLoanDurationInMonths(), interestRate.getStartDate(), interestRate.getEndDate());
    }

    /**
     * Builds a local loan request from a bank response. It returns null when the reference or the
     * customer UUID is null or blank, so a null result means the record cannot be stored and must
     * be skipped by the caller.
     */
    public static final LoanRequestEntity toLoanRequestEntity(BankLoanRequestResponse bankLoanRequestResponse, com.google.gson.Gson gson) {
        List itemList;
        NullChecks.requireParameter("<this>", bankLoanRequestResponse);
        NullChecks.requireParameter("gson", gson);
        String loanRequestReference = bankLoanRequestResponse.getLoanRequestReference();
        if (loanRequestReference != null && !Strings.isBlank(loanRequestReference)) {
            String customerUuid = bankLoanRequestResponse.getCustomerUuid();
            if (customerUuid == null || Strings.isBlank(customerUuid)) {
                return null;
            }
            List<BankLoanRequestItemResponse> items = bankLoanRequestResponse.getItems();
            // A null item list is replaced by the empty list, so the loop below runs zero times
            // and the stored items JSON is the serialised empty list.
            if (items == null || (itemList = items) == null) {
                itemList = EmptyLists.INSTANCE;
            }
            Iterable<BankLoanRequestItemResponse> iterable = (Iterable) itemList;
            ArrayList loanItems = new ArrayList(Iterables.collectionSizeOrDefault(iterable));
            // Each response item becomes a LoanItem. Missing commodity id, quantity and total
            // price default to 0, a blank crop type becomes null, and land size passes through
            // unchanged. For example, commodityId 7, quantity null and totalPrice 120.5 give
            // LoanItem(7, 0.0, 120.5, landSize, cropType).
            for (BankLoanRequestItemResponse bankLoanRequestItemResponse : iterable) {
                Integer commodityId = bankLoanRequestItemResponse.getCommodityId();
                int commodityIdValue = commodityId != null ? commodityId.intValue() : 0;
                Double quantity = bankLoanRequestItemResponse.getQuantity();
                double quantityValue = quantity != null ? quantity.doubleValue() : 0.0d;
                Double totalPrice = bankLoanRequestItemResponse.getTotalPrice();
                double totalPriceValue = totalPrice != null ? totalPrice.doubleValue() : 0.0d;
                Double landSize = bankLoanRequestItemResponse.getLandSize();
                String cropType = bankLoanRequestItemResponse.getCropType();
                loanItems.add(new LoanItem(commodityIdValue, quantityValue, totalPriceValue, landSize, (cropType == null || Strings.isBlank(cropType)) ? null : cropType));
            }
            String loanStatus = bankLoanRequestResponse.getLoanStatus();
            // A missing or blank status defaults to PENDING; any other text goes through
            // LoanStatuses.normalize before it is stored.
            String status = (loanStatus == null || Strings.isBlank(loanStatus)) ? "PENDING" : LoanStatuses.normalize(loanStatus);
            Integer bankId = bankLoanRequestResponse.getBankId();
            int bankIdValue = bankId != null ? bankId.intValue() : 0;
            String bankAccountNumber = bankLoanRequestResponse.getBankAccountNumber();
            // A blank account number is kept as an empty string, unlike the optional text fields
            // below, which become null.
            if (bankAccountNumber == null || Strings.isBlank(bankAccountNumber)) {
                bankAccountNumber = "";
            }
            Double loanRequested = bankLoanRequestResponse.getLoanRequested();
            double loanRequestedValue = loanRequested != null ? loanRequested.doubleValue() : 0.0d;
            // The item list is stored as a single JSON string produced by the supplied Gson
            // instance, which is why this mapper needs gson.
            String itemsJson = gson.toJson(loanItems);
            NullChecks.requireExpression("toJson(...)", itemsJson);
            String qenaLoanId = bankLoanRequestResponse.getQenaLoanId();
            String failureReason = bankLoanRequestResponse.getFailureReason();
            String failureReasonValue = (failureReason == null || Strings.isBlank(failureReason)) ? null : failureReason;
            String requestSource = bankLoanRequestResponse.getRequestSource();
            if (requestSource == null || Strings.isBlank(requestSource)) {
                requestSource = null;
            }
            String agent = bankLoanRequestResponse.getAgent();
            if (agent == null || Strings.isBlank(agent)) {
                agent = null;
            }
            String organizationName = bankLoanRequestResponse.getOrganizationName();
            if (organizationName == null || Strings.isBlank(organizationName)) {
                organizationName = null;
            }
            Integer organizationCode = bankLoanRequestResponse.getOrganizationCode();
            // A created date that is null, zero or negative is replaced below with
            // System.currentTimeMillis() taken at conversion time, so such records carry the sync
            // time rather than the server time.
            Long createdDate = bankLoanRequestResponse.getCreatedDate();
            // The trailing mask and marker select the entity's default values for the omitted fields
            return new LoanRequestEntity(0L, customerUuid, loanRequestReference, bankIdValue, bankAccountNumber, loanRequestedValue, itemsJson, "[]", status, qenaLoanId, null, failureReasonValue, requestSource, agent, organizationName, organizationCode, true, (createdDate == null || createdDate.longValue() <= 0) ? System.currentTimeMillis() : createdDate.longValue(), null, 263169, null);
        }
        // Reached when the loan request reference is null or blank.
        return null;
    }

    /**
     * Copies the transaction entry field by field into the request in constructor order, with no
     * defaults or conversions applied.
     */
    public static final LoanTransactionRequest toRequest(LoanTransactionEntry loanTransactionEntry) {
        NullChecks.requireParameter("<this>", loanTransactionEntry);
        return new LoanTransactionRequest(loanTransactionEntry.getUuid(), loanTransactionEntry.getCustomerUuid(), loanTransactionEntry.getVoucherSaleUuid(), loanTransactionEntry.getCashierOfficerId(), loanTransactionEntry.getOrganizationId(), loanTransactionEntry.getLoanProductId(), loanTransactionEntry.getTotalLoanAmount(), loanTransactionEntry.getTotalDownPayment(), loanTransactionEntry.getTotalCollectPayment(), loanTransactionEntry.getLoanTransactionDate(), loanTransactionEntry.getPaymentMode());
    }

    /**
     * Builds the balance upload payload. Paid amounts default to 0.0, and each missing balance or
     * original amount is filled from a related entity field, so the server receives a value for
     * every amount the entity can supply.
     */
    public static final LoanBalanceUploadRequest toUploadRequest(LoanBalanceEntity loanBalanceEntity) {
        NullChecks.requireParameter("<this>", loanBalanceEntity);
        String uuid = loanBalanceEntity.getUuid();
        Long dateTaken = loanBalanceEntity.getDateTaken();
        String customerUuid = loanBalanceEntity.getCustomerUuid();
        String loanTransactionUuid = loanBalanceEntity.getLoanTransactionUuid();
        Integer organizationId = loanBalanceEntity.getOrganizationId();
        Integer loanProductId = loanBalanceEntity.getLoanProductId();
        Double totalLoanAmount = loanBalanceEntity.getTotalLoanAmount();
        Short includeDownPayment = loanBalanceEntity.getIncludeDownPayment();
        Double downPaymentAmount = loanBalanceEntity.getDownPaymentAmount();
        Short interestType = loanBalanceEntity.getInterestType();
        Double cbeInterest = loanBalanceEntity.getCbeInterest();
        Double interestAmount = loanBalanceEntity.getInterestAmount();
        Double paidInterestAmount = loanBalanceEntity.getPaidInterestAmount();
        // Paid interest, paid principal and paid total all default to 0.0 when absent, so a loan
        // with no recorded payments uploads zeros rather than nulls.
        Double paidInterest = Double.valueOf(paidInterestAmount != null ? paidInterestAmount.doubleValue() : 0.0d);
        Double interestAmountBalance = loanBalanceEntity.getInterestAmountBalance();
        // With no interest balance recorded, the whole interest amount is treated as outstanding.
        // For example, interestAmount 40 with a null balance and null paid amount uploads paid 0.0
        // and balance 40.
        if (interestAmountBalance == null) {
            interestAmountBalance = loanBalanceEntity.getInterestAmount();
        }
        Double resolvedInterestAmountBalance = interestAmountBalance;
        Double originalPrincipalAmount = loanBalanceEntity.getOriginalPrincipalAmount();
        // Both the original principal and the principal balance fall back to the remaining
        // principal amount. An entity holding only remainingPrincipalAmount 500 therefore uploads
        // 500 for both.
        if (originalPrincipalAmount == null) {
            originalPrincipalAmount = loanBalanceEntity.getRemainingPrincipalAmount();
        }
        Double resolvedOriginalPrincipalAmount = originalPrincipalAmount;
        Double paidPrincipalAmount = loanBalanceEntity.getPaidPrincipalAmount();
        Double paidPrincipal = Double.valueOf(paidPrincipalAmount != null ? paidPrincipalAmount.doubleValue() : 0.0d);
        Double principalAmountBalance = loanBalanceEntity.getPrincipalAmountBalance();
        if (principalAmountBalance == null) {
            principalAmountBalance = loanBalanceEntity.getRemainingPrincipalAmount();
        }
        Double resolvedPrincipalAmountBalance = principalAmountBalance;
        Double originalTotalLoanAmount = loanBalanceEntity.getOriginalTotalLoanAmount();
        // The original total and the total balance both fall back to getTotal(), in the same way
        // as the principal fields above.
        if (originalTotalLoanAmount == null) {
            originalTotalLoanAmount = loanBalanceEntity.getTotal();
        }
        Double resolvedOriginalTotalLoanAmount = originalTotalLoanAmount;
        Double paidTotalLoanAmount = loanBalanceEntity.getPaidTotalLoanAmount();
        Double paidTotal = Double.valueOf(paidTotalLoanAmount != null ? paidTotalLoanAmount.doubleValue() : 0.0d);
        Double totalLoanAmountBalance = loanBalanceEntity.getTotalLoanAmountBalance();
        if (totalLoanAmountBalance == null) {
            totalLoanAmountBalance = loanBalanceEntity.getTotal();
        }
        Double resolvedTotalLoanAmountBalance = totalLoanAmountBalance;
        Double chargeAmount = loanBalanceEntity.getChargeAmount();
        double chargeAmountValue = chargeAmount != null ? chargeAmount.doubleValue() : 0.0d;
        String chargeReason = loanBalanceEntity.getChargeReason();
        Double penaltyInterest = loanBalanceEntity.getPenaltyInterest();
        // noDays is a float cast to int, which drops any fraction (12.7 becomes 12), and the same
        // value fills two slots. The remaining positions receive fixed 0, 0.0 or null values.
        return new LoanBalanceUploadRequest(uuid, dateTaken, customerUuid, loanTransactionUuid, organizationId, loanProductId, totalLoanAmount, includeDownPayment, null, downPaymentAmount, interestType, cbeInterest, interestAmount, paidInterest, resolvedInterestAmountBalance, resolvedOriginalPrincipalAmount, paidPrincipal, resolvedPrincipalAmountBalance, resolvedOriginalTotalLoanAmount, paidTotal, resolvedTotalLoanAmountBalance, chargeAmountValue, chargeReason, Double.valueOf(0.0d), Double.valueOf(penaltyInterest != null ? penaltyInterest.doubleValue() : 0.0d), Double.valueOf(0.0d), (int) loanBalanceEntity.getNoDays(), 0, (int) loanBalanceEntity.getNoDays(), loanBalanceEntity.getPaidStatus(), loanBalanceEntity.getUpdateDate(), loanBalanceEntity.getInterestPeriod());
    }

    /**
     * Copies the repayment entity field by field into the request, with no defaults or conversions
     * applied.
     */
    public static final LoanRepaymentRequest toRequest(LoanRepaymentEntity loanRepaymentEntity) {
        NullChecks.requireParameter("<this>", loanRepaymentEntity);
        return new LoanRepaymentRequest(loanRepaymentEntity.getUuid(), loanRepaymentEntity.getPaymentDate(), loanRepaymentEntity.getCustomerUuid(), loanRepaymentEntity.getOrganizationId(), loanRepaymentEntity.getLoanTransactionUuid(), loanRepaymentEntity.getRepaymentAmount(), loanRepaymentEntity.getHasServiceCharge(), loanRepaymentEntity.getHasServicePenalty());
    }

    /**
     * Maps a down payment to its entity. A missing id becomes -1, as in the interest rate mapper,
     * and a null valueType falls back to the response's type field.
     */
    public static final DownPaymentEntity toEntity(DownPayment downPayment) {
        NullChecks.requireParameter("<this>", downPayment);
        Integer id = downPayment.getId();
        int intValue = id != null ? id.intValue() : -1;
        String valueType = downPayment.getValueType();
        return new DownPaymentEntity(intValue, valueType == null ? downPayment.getType() : valueType, downPayment.getAmount(), downPayment.getOrganizationId(), downPayment.getStatus(), downPayment.getCreatedDate());
    }

    /**
     * Copies the summary entity field by field into the request, with no defaults or conversions
     * applied.
     */
    public static final LoanSummaryRequest toRequest(LoanSummaryEntity loanSummaryEntity) {
        NullChecks.requireParameter("<this>", loanSummaryEntity);
        return new LoanSummaryRequest(loanSummaryEntity.getUuid(), loanSummaryEntity.getLoanTransactionDate(), loanSummaryEntity.getCustomerUuid(), loanSummaryEntity.getLoanTransactionUuid(), loanSummaryEntity.getVoucherSaleUuid(), loanSummaryEntity.getCashierOfficerId(), loanSummaryEntity.getOrganizationId(), loanSummaryEntity.getLoanProductId(), loanSummaryEntity.getTotalLoanAmount(), loanSummaryEntity.getTotalCollectPayment(), loanSummaryEntity.getTotalLoanBalance(), loanSummaryEntity.getTotalLoanDuration(), loanSummaryEntity.getExpectedLoanCompletionDate(), loanSummaryEntity.getActualLoanCompletionDate(), loanSummaryEntity.getCompletionDateVariance(), loanSummaryEntity.getPaidStatus(), loanSummaryEntity.getCreatedDate());
    }

    /**
     * Builds a local repayment entity from a server response. It normalises the identifiers, fills
     * missing numbers and flags with 0 or false, and stamps the record with the current time and
     * the given environment profile.
     */
    public static final LoanRepaymentEntity toEntity(LoanRepaymentResponse loanRepaymentResponse, String envProfile, Integer defaultOrganizationId, String loanReference) {
        NullChecks.requireParameter("<this>", loanRepaymentResponse);
        NullChecks.requireParameter("envProfile", envProfile);
        String uuid = loanRepaymentResponse.getUuid();
        // The UUID is lower-cased with Locale.ROOT, which keeps the casing independent of the
        // device locale. A null or blank UUID is replaced with a freshly generated random one, so
        // the entity always has an identifier.
        if (uuid != null) {
            uuid = uuid.toLowerCase(Locale.ROOT);
            NullChecks.requireExpression("toLowerCase(...)", uuid);
            if (Strings.isBlank(uuid)) {
                uuid = null;
            }
            if (uuid == null) {
                uuid = RandomIds.randomUuid("toString(...)");
            }
        } else {
            uuid = RandomIds.randomUuid("toString(...)");
        }
        // A null or blank loan reference is stored as an empty string.
        String reference = (loanReference == null || Strings.isBlank(loanReference)) ? null : loanReference;
        if (reference == null) {
            reference = "";
        }
        String loanTransactionUuid = loanRepaymentResponse.getLoanTransactionUuid();
        // A blank transaction UUID becomes null and a null one stays null, so the entity may carry
        // no transaction link.
        if (loanTransactionUuid != null && Strings.isBlank(loanTransactionUuid)) {
            loanTransactionUuid = null;
        }
        String customerUuid = loanRepaymentResponse.getCustomerUuid();
        Integer organizationId = loanRepaymentResponse.getOrganizationId();
        // The organisation id is taken from the response, then from the caller's default, then 0.
        // For example, a response without an id and a default of 5 gives 5.
        int organizationIdValue = organizationId != null ? organizationId.intValue() : defaultOrganizationId != null ? defaultOrganizationId.intValue() : 0;
        Double repaymentAmount = loanRepaymentResponse.getRepaymentAmount();
        double repaymentAmountValue = repaymentAmount != null ? repaymentAmount.doubleValue() : 0.0d;
        Long paymentDate = loanRepaymentResponse.getPaymentDate();
        long paymentDateValue = paymentDate != null ? paymentDate.longValue() : 0L;
        Boolean hasServiceCharge = loanRepaymentResponse.getHasServiceCharge();
        boolean hasServiceChargeValue = hasServiceCharge != null ? hasServiceCharge.booleanValue() : false;
        Boolean hasServicePenalty = loanRepaymentResponse.getHasServicePenalty();
        boolean hasServicePenaltyValue = hasServicePenalty != null ? hasServicePenalty.booleanValue() : false;
        // A null or blank customer UUID is stored as "". The fixed zeros and the true flag are
        // passed into the positions the response does not supply.
        return new LoanRepaymentEntity(uuid, reference, loanTransactionUuid, (customerUuid == null || Strings.isBlank(customerUuid)) ? "" : customerUuid, 0, organizationIdValue, repaymentAmountValue, 0.0d, 0.0d, paymentDateValue, hasServiceChargeValue, hasServicePenaltyValue, true, System.currentTimeMillis(), envProfile, 384, null);
    }

    /**
     * Builds a local balance entity from a server response. It resolves the original totals and
     * repayment days through fallbacks and tags the entity with the given environment profile.
     */
    public static final LoanBalanceEntity toEntity(LoanBalanceResponse loanBalanceResponse, String envProfile) {
        NullChecks.requireParameter("<this>", loanBalanceResponse);
        NullChecks.requireParameter("envProfile", envProfile);
        String uuid = loanBalanceResponse.getUuid();
        // The UUID is lower-cased but a blank value is kept as is; only a null UUID is replaced by
        // a random one, unlike the repayment and transaction mappers.
        if (uuid != null) {
            uuid = uuid.toLowerCase(Locale.ROOT);
            NullChecks.requireExpression("toLowerCase(...)", uuid);
        } else {
            uuid = RandomIds.randomUuid("toString(...)");
        }
        String customerUuid = loanBalanceResponse.getCustomerUuid();
        String loanTransactionUuid = loanBalanceResponse.getLoanTransactionUuid();
        Integer organizationId = loanBalanceResponse.getOrganizationId();
        Integer loanProductId = loanBalanceResponse.getLoanProductId();
        Double totalLoanAmountBalance = loanBalanceResponse.getTotalLoanAmountBalance();
        String loanBalanceUuid = uuid;
        Double originalTotalLoanAmount = loanBalanceResponse.getOriginalTotalLoanAmount();
        // The original total falls back to the response's input amount. The same resolution is
        // repeated below for a second constructor slot, so both slots always hold the same value.
        if (originalTotalLoanAmount == null) {
            originalTotalLoanAmount = loanBalanceResponse.getInputAmount();
        }
        Double totalLoanAmountValue = originalTotalLoanAmount;
        Double downPaymentAmount = loanBalanceResponse.getDownPaymentAmount();
        // The principal balance is read twice to fill two slots, and the total balance likewise,
        // so each pair stays identical.
        Double principalAmountBalance = loanBalanceResponse.getPrincipalAmountBalance();
        Double principalAmountBalance2 = loanBalanceResponse.getPrincipalAmountBalance();
        Double originalPrincipalAmount = loanBalanceResponse.getOriginalPrincipalAmount();
        Double originalPrincipalAmountValue = originalPrincipalAmount;
        Double paidPrincipalAmount = loanBalanceResponse.getPaidPrincipalAmount();
        Double paidPrincipal = Double.valueOf(paidPrincipalAmount != null ? paidPrincipalAmount.doubleValue() : 0.0d);
        Double interestAmount = loanBalanceResponse.getInterestAmount();
        Double interestAmountBalance = loanBalanceResponse.getInterestAmountBalance();
        if (interestAmountBalance == null) {
            interestAmountBalance = loanBalanceResponse.getInterestAmount();
        }
        Double resolvedInterestAmountBalance = interestAmountBalance;
        Double paidInterestAmount = loanBalanceResponse.getPaidInterestAmount();
        Double paidInterest = Double.valueOf(paidInterestAmount != null ? paidInterestAmount.doubleValue() : 0.0d);
        Double originalTotalLoanAmount2 = loanBalanceResponse.getOriginalTotalLoanAmount();
        if (originalTotalLoanAmount2 == null) {
            originalTotalLoanAmount2 = loanBalanceResponse.getInputAmount();
        }
        Double originalTotalLoanAmountValue = originalTotalLoanAmount2;
        Double totalLoanAmountBalance2 = loanBalanceResponse.getTotalLoanAmountBalance();
        Double paidTotalLoanAmount = loanBalanceResponse.getPaidTotalLoanAmount();
        Double paidTotal = Double.valueOf(paidTotalLoanAmount != null ? paidTotalLoanAmount.doubleValue() : 0.0d);
        Double interestPercentage = loanBalanceResponse.getInterestPercentage();
        Double penaltyAmount = loanBalanceResponse.getPenaltyAmount();
        Double penalty = Double.valueOf(penaltyAmount != null ? penaltyAmount.doubleValue() : 0.0d);
        Double serviceChargeAmount = loanBalanceResponse.getServiceChargeAmount();
        Double serviceCharge = Double.valueOf(serviceChargeAmount != null ? serviceChargeAmount.doubleValue() : 0.0d);
        String serviceChargeReason = loanBalanceResponse.getServiceChargeReason();
        Long dateTaken = loanBalanceResponse.getDateTaken();
        Integer totalLoanRepaymentDays = loanBalanceResponse.getTotalLoanRepaymentDays();
        int repaymentDays;
        // Repayment days come from the total days, then from the remaining days, then 1. A
        // response with only remainingLoanRepaymentDays 30 stores 30.0 as noDays.
        if (totalLoanRepaymentDays != null) {
            repaymentDays = totalLoanRepaymentDays.intValue();
        } else {
            Integer remainingLoanRepaymentDays = loanBalanceResponse.getRemainingLoanRepaymentDays();
            repaymentDays = remainingLoanRepaymentDays != null ? remainingLoanRepaymentDays.intValue() : 1;
        }
        Float noDays = Float.valueOf(repaymentDays);
        Short paidStatus = loanBalanceResponse.getPaidStatus();
        return new LoanBalanceEntity(null, loanBalanceUuid, customerUuid, loanTransactionUuid, organizationId, loanProductId, totalLoanAmountBalance, totalLoanAmountValue, downPaymentAmount, principalAmountBalance, interestAmount, paidInterest, resolvedInterestAmountBalance, originalPrincipalAmountValue, paidPrincipal, principalAmountBalance2, originalTotalLoanAmountValue, paidTotal, totalLoanAmountBalance2, interestPercentage, penalty, dateTaken, noDays.floatValue(), serviceCharge, serviceChargeReason, null, paidStatus, loanBalanceResponse.getUpdateDate(), loanBalanceResponse.getInterestType(), null, loanBalanceResponse.getLoanPeriod(), loanBalanceResponse.getDownPaymentType(), envProfile, true, null, 33554433, 4, null);
    }

    /**
     * Copies the principal repayment entity field by field into the request, with no defaults or
     * conversions applied.
     */
    public static final LoanPrincipalRepaymentRequest toRequest(LoanPrincipalRepaymentEntity loanPrincipalRepaymentEntity) {
        NullChecks.requireParameter("<this>", loanPrincipalRepaymentEntity);
        return new LoanPrincipalRepaymentRequest(loanPrincipalRepaymentEntity.getUuid(), loanPrincipalRepaymentEntity.getLoanRepaymentsUuid(), loanPrincipalRepaymentEntity.getCustomerUuid(), loanPrincipalRepaymentEntity.getOrganizationId(), loanPrincipalRepaymentEntity.getLoanTransactionUuid(), loanPrincipalRepaymentEntity.getPrincipalPercentage(), loanPrincipalRepaymentEntity.getPrincipalAmountRepaid(), loanPrincipalRepaymentEntity.getCreatedDate());
    }

    /**
     * Copies the interest repayment entity field by field into the request, with no defaults or
     * conversions applied.
     */
    public static final LoanInterestRepaymentRequest toRequest(LoanInterestRepaymentEntity loanInterestRepaymentEntity) {
        NullChecks.requireParameter("<this>", loanInterestRepaymentEntity);
        return new LoanInterestRepaymentRequest(loanInterestRepaymentEntity.getUuid(), loanInterestRepaymentEntity.getLoanRepaymentsUuid(), loanInterestRepaymentEntity.getCustomerUuid(), loanInterestRepaymentEntity.getOrganizationId(), loanInterestRepaymentEntity.getLoanTransactionUuid(), loanInterestRepaymentEntity.getInterestPercentage(), loanInterestRepaymentEntity.getInterestAmountRepaid(), loanInterestRepaymentEntity.getCreatedDate());
    }

    /**
     * Copies the penalty charge entity field by field into the request, with no defaults or
     * conversions applied.
     */
    public static final LoanPenaltyChargeRequest toRequest(LoanPenaltyChargeEntity loanPenaltyChargeEntity) {
        NullChecks.requireParameter("<this>", loanPenaltyChargeEntity);
        return new LoanPenaltyChargeRequest(loanPenaltyChargeEntity.getUuid(), loanPenaltyChargeEntity.getLoanRepaymentsUuid(), loanPenaltyChargeEntity.getCustomerUuid(), loanPenaltyChargeEntity.getOrganizationId(), loanPenaltyChargeEntity.getLoanTransactionUuid(), loanPenaltyChargeEntity.getPenaltyType(), loanPenaltyChargeEntity.getPenaltyPercentage(), loanPenaltyChargeEntity.getPenaltyAmountRepaid(), loanPenaltyChargeEntity.getCreatedDate());
    }

    /**
     * Builds a local transaction entry from a server response. The organisation id comes from the
     * caller rather than the response, and the date and payment mode texts are parsed by the
     * helpers below.
     */
    public static final LoanTransactionEntry toEntity(LoanTransactionResponse loanTransactionResponse, String envProfile, Integer organizationId) {
        String normalizedUuid;
        NullChecks.requireParameter("<this>", loanTransactionResponse);
        NullChecks.requireParameter("envProfile", envProfile);
        String uuid = loanTransactionResponse.getUuid();
        // As in the repayment mapper, the UUID is lower-cased and a null or blank UUID is replaced
        // with a random one.
        if (uuid != null) {
            String lowerUuid = uuid.toLowerCase(Locale.ROOT);
            NullChecks.requireExpression("toLowerCase(...)", lowerUuid);
            if (Strings.isBlank(lowerUuid)) {
                lowerUuid = null;
            }
            if (lowerUuid == null) {
                lowerUuid = RandomIds.randomUuid("toString(...)");
            }
            normalizedUuid = lowerUuid;
        } else {
            normalizedUuid = RandomIds.randomUuid("toString(...)");
        }
        String customerUuid = loanTransactionResponse.getCustomerUuid();
        // The customer and voucher-sale UUIDs are lower-cased, and a blank value becomes null.
        // Unlike the entry UUID, they are never generated, so either can end up null.
        if (customerUuid != null) {
            customerUuid = customerUuid.toLowerCase(Locale.ROOT);
            NullChecks.requireExpression("toLowerCase(...)", customerUuid);
            if (Strings.isBlank(customerUuid)) {
                customerUuid = null;
            }
        }
        String voucherSaleUuid = loanTransactionResponse.getVoucherSaleUuid();
        if (voucherSaleUuid != null) {
            voucherSaleUuid = voucherSaleUuid.toLowerCase(Locale.ROOT);
            NullChecks.requireExpression("toLowerCase(...)", voucherSaleUuid);
            if (Strings.isBlank(voucherSaleUuid)) {
                voucherSaleUuid = null;
            }
        }
        // The entry is stamped with the current time, the true flag and the environment profile;
        // the server id, voucher and customer ids and the status pass through unchanged.
        return new LoanTransactionEntry(normalizedUuid, customerUuid, voucherSaleUuid, loanTransactionResponse.getOfficerId(), organizationId, loanTransactionResponse.getLoanProductId(), loanTransactionResponse.getTotalLoanAmount(), loanTransactionResponse.getLoanDownPaymentAmount(), loanTransactionResponse.getCollectedAmount(), parseLoanTransactionDate(loanTransactionResponse.getLoanTransactionDate()), parsePaymentMode(loanTransactionResponse.getPaymentMode()), System.currentTimeMillis(), true, envProfile, loanTransactionResponse.getId(), loanTransactionResponse.getVoucherId(), loanTransactionResponse.getCustomerId(), loanTransactionResponse.getTotalVoucherPrice(), loanTransactionResponse.getTxnStatus());
    }

    // Tries each supported UTC timestamp layout and returns the first successful parse in epoch millis
    private static final Long parseLoanTransactionDate(String dateText) {
        // Null or blank text returns null before any pattern is tried.
        if (dateText == null || Strings.isBlank(dateText)) {
            return null;
        }
        // The layouts are tried longest first. SimpleDateFormat.parse(String) accepts text that
        // continues past the end of its pattern, so a shorter layout tried first could match a
        // longer timestamp and silently drop its milliseconds.
        for (String pattern : (List<String>) ArrayLists.asList(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"})) {
            try {
                // A new formatter is built for each attempt, so no SimpleDateFormat instance,
                // which is not thread-safe, is ever shared between calls.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
                // The 'Z' in the patterns is a quoted literal rather than a zone field, so setting
                // UTC here is what makes the text read as UTC regardless of the device's time
                // zone.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = simpleDateFormat.parse(dateText);
                if (parse != null) {
                    return Long.valueOf(parse.getTime());
                }
                // A null parse result ends the search instead of moving on to the next layout.
                return null;
            } catch (Throwable th) {
                // A parse failure is recorded and discarded, and the loop continues with the next
                // layout.
                Results.createFailure(th);
            }
        }
        // Reached only when no layout parsed the text.
        return null;
    }

    // CASH maps to 1, LOAN and CREDIT to 2; anything else is read as a numeric code
    private static final Short parsePaymentMode(String paymentMode) {
        // The input is upper-cased with Locale.ROOT and trimmed, so " cash " and "Cash" both
        // normalise to CASH.
        String normalizedMode;
        if (paymentMode != null) {
            String upperCase = paymentMode.toUpperCase(Locale.ROOT);
            NullChecks.requireExpression("toUpperCase(...)", upperCase);
            normalizedMode = Strings.trim(upperCase).toString();
        } else {
            normalizedMode = null;
        }
        if (normalizedMode != null) {
            // The hash value narrows the candidate and equals() confirms it. An empty string after
            // trimming, whose hash is 0, returns null, while a non-empty string that happens to
            // hash to 0 falls through to numeric parsing.
            int hashCode = normalizedMode.hashCode();
            if (hashCode != 0) {
                if (hashCode != 2061107) {
                    if (hashCode != 2342128) {
                        if (hashCode == 1996005113 && normalizedMode.equals("CREDIT")) {
                            return (short) 2;
                        }
                    } else if (normalizedMode.equals("LOAN")) {
                        return (short) 2;
                    }
                } else if (normalizedMode.equals("CASH")) {
                    return (short) 1;
                }
            } else if (normalizedMode.equals("")) {
                return null;
            }
            // Text that matches no keyword, such as "3", is passed to StringNumbers.toShortOrNull
            // as the original argument rather than the trimmed, upper-cased form.
            return StringNumbers.toShortOrNull(paymentMode);
        }
        // A null payment mode yields null.
        return null;
    }
}
