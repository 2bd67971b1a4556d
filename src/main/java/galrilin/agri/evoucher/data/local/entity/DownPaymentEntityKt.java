/*
 * Helpers over down-payment rows. They pick the first active row from a list, decide whether a
 * row's type marks a percentage, and turn its amount into an absolute value against a total;
 * resolveAmount relies on isPercentage for that choice.
 */
package galrilin.agri.evoucher.data.local.entity;

import java.util.Objects;

import java.util.Iterator;
import java.util.List;

public final class DownPaymentEntityKt {

    public static final DownPaymentEntity getActiveDownPayment(List<DownPaymentEntity> list) {
        Objects.requireNonNull(list, "<this>");
        Iterator<DownPaymentEntity> iterator = list.iterator();
        DownPaymentEntity next;
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                Short status = next.getStatus();
                // Returns the first row in list order whose status is 1, skipping rows with a null
                // status; an empty list or no match gives null.
                if (status != null && status.shortValue() == 1) {
                    break;
                }
                continue;
            } else {
                next = null;
                break;
            }
        }
        return next;
    }

    public static final boolean isPercentage(DownPaymentEntity down) {
        Objects.requireNonNull(down, "<this>");
        String type = down.getType();
        boolean result;
        // The type counts as a percentage when it equals "PERCENTAGE" in any letter case or is
        // exactly "1"; a null type or any other value means a fixed amount.
        if (type != null && type.equalsIgnoreCase("PERCENTAGE")) {
            result = true;
        } else if (Objects.equals(down.getType(), "1")) {
            result = true;
        } else result = false;
        return result;
    }

    public static final double resolveAmount(DownPaymentEntity down, double total) {
        Objects.requireNonNull(down, "<this>");
        Double amount = down.getAmount();
        double amountValue = amount != null ? amount : 0.0;
        double resolved;
        // A null amount becomes 0. On a percentage row, amount 10 against total 250 gives 25.0; a
        // fixed row returns its amount unchanged and ignores total.
        if (isPercentage(down)) resolved = amountValue * total / 100.0;
        else resolved = amountValue;
        return resolved;
    }
}
