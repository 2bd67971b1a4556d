/*
 * Derives loan balances from a balance row. Each figure prefers the explicit balance field, then
 * falls back to the original amount, and reads a missing value as 0. The total falls back further
 * to principal plus interest from the two other helpers.
 */
package galrilin.agri.evoucher.data.local.entity;

import java.util.Objects;

public final class LoanBalanceEntityKt {

    /**
     * Uses the interest balance when present, else the original interest amount, else 0.
     */
    public static final double effectiveInterestBalance(LoanBalanceEntity row) {
        Objects.requireNonNull(row, "<this>");
        Double interestAmountBalance = row.getInterestAmountBalance();
        double result;
        if (interestAmountBalance != null) {
            result = interestAmountBalance;
        } else {
            Double interestAmount = row.getInterestAmount();
            result = interestAmount != null ? interestAmount : 0.0;
        }
        return result;
    }

    /**
     * Uses the principal balance when present, else the remaining principal, else 0.
     */
    public static final double effectivePrincipalBalance(LoanBalanceEntity row) {
        Objects.requireNonNull(row, "<this>");
        Double principalAmountBalance = row.getPrincipalAmountBalance();
        if (principalAmountBalance != null) {
            return principalAmountBalance;
        }
        Double remainingPrincipalAmount = row.getRemainingPrincipalAmount();
        return remainingPrincipalAmount != null ? remainingPrincipalAmount : 0.0;
    }

    public static final double effectiveTotalBalance(LoanBalanceEntity row) {
        Objects.requireNonNull(row, "<this>");
        Double totalLoanAmountBalance = row.getTotalLoanAmountBalance();
        // Uses the total balance, then the row's total, and only then sums the other helpers. With
        // no totals, a principal balance of 900 and interest of 50 give 950.
        if (totalLoanAmountBalance == null) {
            totalLoanAmountBalance = row.getTotal();
            if (totalLoanAmountBalance == null) {
                return effectivePrincipalBalance(row) + effectiveInterestBalance(row);
            }
        }
        return totalLoanAmountBalance;
    }
}
