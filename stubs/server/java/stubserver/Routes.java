// Replaces the eVoucher backend's data endpoints (authentication, settings, customers, vouchers,
// commodities, stock, loans, redemptions, payments) for the stub server in StubServer.java.
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.eq;
import static stubserver.StubServer.error;
import static stubserver.StubServer.integer;
import static stubserver.StubServer.lng;
import static stubserver.StubServer.messages;
import static stubserver.StubServer.num0;
import static stubserver.StubServer.rejection;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import stubserver.StubServer.Req;

/** The endpoints of data/remote/service/*.kt except the analytics of ReportService (Reports.java). */
final class Routes {
    private final StubServer s;

    private Routes(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        Routes r = new Routes(s);
        // Authentication
        s.route("GET", "authentication", s::login);
        s.route("POST", "authentication/changePassword", r::changePassword);
        s.route("GET", "authentication/officer", q -> array(s.where("officers", o -> sameOrg(r, q, o))));
        s.route("GET", "authentication/RoleResource", r::roleResources);
        s.route("POST", "device-status/bulk", q -> s.upsert("deviceStatuses", q.bodyList(), q));
        s.route("GET", "cardAllocation", q -> r.list("cardAllocations", q, "customerUuid", "customerUuid",
                o -> inOrgOfOfficer(r, q, s.customer(str(o, "customerUuid")))));
        // Commodities and stock
        s.route("GET", "commodity/", q -> array(s.table("commodities")));
        s.route("GET", "commodityPrice", q -> r.list("commodityPrices", q, null, null,
                o -> q.p("officerId") == null || Objects.equals(s.orgOfOfficer(q.p("officerId")), integer(o, "organizationId"))));
        s.route("POST", "commodityPrice", r::postPrices);
        s.route("POST", "inputBalance", q -> s.upsert("inputCredits", q.bodyList(), q));
        s.route("GET", "inputBalance", r::inputBalance);
        s.route("POST", "inputBalances", q -> s.upsert("inputBalances", q.bodyList(), q));
        s.route("GET", "inputBalances", r::inputBalances);
        // Customers
        s.route("GET", "customer", q -> r.list("customers", q, "customerUuid", "uuid", o -> inOrgOfOfficer(r, q, o)));
        s.route("POST", "customer", r::postCustomers);
        s.route("POST", "customer/photo", r::postPhoto);
        // Settings
        s.route("GET", "settings/crops", q -> array(s.table("crops")));
        s.route("GET", "settings/property", q -> r.list("properties", q, "organizationId", "organizationId",
                o -> q.p("officerRoleName") == null || "ALL".equals(str(o, "scope")) || eq(o, "scope", q.p("officerRoleName"))));
        s.route("GET", "settings/commissionRule", q -> r.list("commissionRules", q, "organizationId", "organizationId", null));
        s.route("POST", "margin/commissionRule", r::postCommissionRules);
        s.route("GET", "settings/cycle", q -> r.list("cycles", q, "organizationId", "organizationId", null));
        // Vouchers and redemptions
        s.route("GET", "voucher", r::vouchers);
        s.route("GET", "voucher/lastMonth/", q -> r.lastMonth("vouchers", q, "issuanceDate"));
        s.route("POST", "voucher/entitlement-staging", r::postVouchers);
        s.route("POST", "redemption/redemption/v2", r::postRedemptions);
        s.route("GET", "redemption/lastMonth/", r::lastMonthRedemptions);
        // Loans
        for (String[] t : new String[][] {{"loan/transaction", "loanTransactions"}, {"loan-service-charges", "serviceCharges"},
                {"loan-balances", "loanBalances"}, {"loan-interest-repayments", "loanInterestRepayments"},
                {"loan-penalty-charges", "loanPenaltyCharges"}, {"loan-principal-repayments", "loanPrincipalRepayments"},
                {"loan-repayments", "loanRepayments"}, {"loan-summary", "loanSummaries"}}) {
            s.route("POST", t[0], q -> s.upsert(t[1], q.bodyList(), q));
            s.route("GET", t[0], q -> r.list(t[1], q, "organizationId", "organizationId", null));
        }
        s.route("PUT", "loan-balances", q -> r.merge("loanBalances", q));
        s.route("PUT", "loan-summary", q -> r.merge("loanSummaries", q));
        s.route("GET", "service-charge-types", q -> r.list("serviceChargeTypes", q, "organizationId", "organization_id", null));
        s.route("GET", "penalty-types", q -> r.list("penaltyTypes", q, "organizationId", "organization_id", null));
        s.route("GET", "loan/settings/penalty/*", q -> array(s.where("penalties",
                o -> eq(o, "organizationId", q.path.substring(q.path.lastIndexOf('/') + 1)))));
        s.route("GET", "loan/downPayment", q -> r.list("downPayments", q, "organizationId", "organizationId", null));
        s.route("GET", "loan/interestRate", q -> r.list("interestRates", q, "organizationId", "organizationId", null));
        s.route("GET", "loan/balance", r::loanBalance);
        s.route("GET", "loan/amortization", r::amortization);
        s.route("POST", "loan/payCreditMonthly", q -> s.upsert("monthlyRepayments", q.bodyList(), q));
        s.route("POST", "loan/repayment", q -> s.upsert("loanRepaymentTransactions", q.bodyList(), q));
        // Payment provider stand-in
        s.route("POST", "payment/sendBillerRequest", q -> r.pay(q, "BILLER"));
        s.route("POST", "payment/sendUSSDRequest", q -> r.pay(q, "USSD"));
        s.route("GET", "payment", r::paymentStatus);
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Rows of a table, filtered by one query parameter (param -> field) and a predicate. */
    private JsonArray list(String table, Req q, String param, String field, Predicate<JsonObject> also) {
        String v = param == null ? null : q.p(param);
        return array(s.where(table, o -> (v == null || eq(o, field, v)) && (also == null || also.test(o))));
    }

    /** The row (an officer or a customer) belongs to the organization of the officerId parameter. */
    private static boolean inOrgOfOfficer(Routes r, Req q, JsonObject row) {
        if (q.p("officerId") == null) return true;
        return row != null && Objects.equals(r.s.orgOfOfficer(q.p("officerId")), integer(row, "organizationId"));
    }

    private static boolean sameOrg(Routes r, Req q, JsonObject officer) {
        return q.p("officerId") != null && inOrgOfOfficer(r, q, officer);
    }

    /** Organization a voucher belongs to: its customer's, else the one of the officer who posted it. */
    Integer orgOf(JsonObject row) {
        JsonObject c = s.customer(str(row, "customerUuid"));
        if (c != null) return integer(c, "organizationId");
        JsonObject o = s.officer(integer(row, "_officerId"));
        return o == null ? null : integer(o, "organizationId");
    }

    private Integer callerOrg(Req q) { return integer(q.officer, "organizationId"); }

    // ---- authentication ----------------------------------------------------------------------

    private Object changePassword(Req q) {
        List<String> ok = new ArrayList<>();
        JsonArray bad = new JsonArray();
        for (JsonObject c : q.bodyList()) {
            JsonObject o = s.officer(integer(c, "officerId"));
            String uuid = str(c, "uuid");
            if (o == null || !Objects.equals(integer(o, "id"), integer(q.officer, "id"))) {
                bad.add(rejection(uuid, "Unknown officer"));
            } else if (!String.valueOf(str(c, "oldPassword")).equalsIgnoreCase(str(o, "encryptedPassword"))) {
                bad.add(rejection(uuid, "Old password does not match"));
            } else if (str(c, "newPassword") == null || str(c, "newPassword").isBlank()) {
                bad.add(rejection(uuid, "New password is empty"));
            } else {
                o.addProperty("encryptedPassword", str(c, "newPassword"));
                o.addProperty("updatedDate", System.currentTimeMillis());
                ok.add(uuid);
            }
        }
        return messages(ok, bad);
    }

    private Object roleResources(Req q) {
        JsonObject o = q.p("officerId") == null ? null : s.officer(Integer.valueOf(q.p("officerId")));
        if (o == null || (q.p("organizationId") != null && !eq(o, "organizationId", q.p("organizationId")))) return new JsonArray();
        String role = StubServer.roleOf(o);
        return array(s.where("roleResources", x -> role.equals(str(x, "roleName"))));
    }

    // ---- commodities and stock ---------------------------------------------------------------

    /** A new active price ends the active price of the same commodity in the same organization. */
    private Object postPrices(Req q) {
        List<JsonObject> rows = q.bodyList();
        for (JsonObject p : rows) {
            if (!eq(p, "status", "1")) continue;
            for (JsonObject old : s.where("commodityPrices", o -> eq(o, "status", "1") && !Objects.equals(str(o, "uuid"), str(p, "uuid"))
                    && Objects.equals(integer(o, "commodityId"), integer(p, "commodityId"))
                    && Objects.equals(integer(o, "organizationId"), integer(p, "organizationId")))) {
                old.addProperty("status", 0);
                if (lng(p, "dateFrom") != null) old.addProperty("dateTo", lng(p, "dateFrom"));
            }
        }
        return s.upsert("commodityPrices", rows, q);
    }

    /** The store is an officer id (mpcId) or the organization of that officer. */
    private boolean store(JsonObject row, String storeId) {
        if (storeId == null || eq(row, "mpcId", storeId)) return true;
        JsonObject o = s.officer(integer(row, "mpcId"));
        return o != null && eq(o, "organizationId", storeId);
    }

    /** Ending balance per input: received (inputCredited) less what the store's officer redeemed. */
    private Object inputBalance(Req q) {
        String store = q.p("storeId");
        Map<Integer, double[]> bal = new LinkedHashMap<>();
        Map<Integer, Long> last = new LinkedHashMap<>();
        Map<Integer, Integer> storeOf = new LinkedHashMap<>();
        for (JsonObject c : s.where("inputCredits", o -> store(o, store))) {
            Integer input = integer(c, "inputId");
            bal.computeIfAbsent(input, k -> new double[1])[0] += num0(c, "inputCredited");
            last.merge(input, lng(c, "txnDate") == null ? 0L : lng(c, "txnDate"), Math::max);
            storeOf.put(input, integer(c, "mpcId"));
        }
        for (JsonObject red : s.table("redemptions")) {
            Integer officer = integer(red, "_officerId");
            for (JsonObject sale : sales(red)) {
                Integer input = integer(sale, "commodityId");
                if (bal.containsKey(input) && Objects.equals(storeOf.get(input), officer))
                    bal.get(input)[0] -= num0(sale, "quantity");
            }
        }
        JsonArray out = new JsonArray();
        bal.forEach((input, b) -> {
            JsonObject o = new JsonObject();
            o.addProperty("inputId", input);
            o.addProperty("inputName", str(s.first("commodities", c -> eq(c, "id", String.valueOf(input))), "name"));
            o.addProperty("storeId", storeOf.get(input));
            o.addProperty("endingBalance", b[0]);
            o.addProperty("endingDate", last.get(input));
            o.addProperty("status", 1);
            out.add(o);
        });
        return out;
    }

    /** Stored daily balances; the app reads the store under "officerId". */
    private Object inputBalances(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject o : s.where("inputBalances", x -> store(x, q.p("storeId")))) {
            JsonObject c = o.deepCopy();
            c.add("officerId", o.get("mpcId"));
            out.add(c);
        }
        return out;
    }

    // ---- customers ---------------------------------------------------------------------------

    private Object postCustomers(Req q) {
        List<JsonObject> rows = q.bodyList();
        int next = s.table("customers").stream().mapToInt(c -> integer(c, "_id")).max().orElse(0) + 1;
        for (JsonObject c : rows) {
            JsonObject old = s.customer(str(c, "uuid"));
            c.addProperty("_id", old != null ? integer(old, "_id") : next++);
            if (c.get("organizationId") == null) c.addProperty("organizationId", callerOrg(q));
        }
        return s.upsert("customers", rows, q);
    }

    private Object postPhoto(Req q) {
        String uuid = q.p("customerUuid");
        if (s.customer(uuid) == null) return error(404, "Unknown customer " + uuid);
        JsonObject photo = new JsonObject();
        photo.addProperty("uuid", uuid);
        photo.addProperty("customerUuid", uuid);
        photo.addProperty("contentType", q.header("Content-Type"));
        photo.addProperty("bytes", q.raw.length);
        return s.upsert("customerPhotos", List.of(photo), q);
    }

    // ---- settings ----------------------------------------------------------------------------

    private Object postCommissionRules(Req q) {
        List<JsonObject> rows = q.bodyList();
        int next = s.table("commissionRules").stream().mapToInt(c -> integer(c, "id") == null ? 0 : integer(c, "id")).max().orElse(0) + 1;
        for (JsonObject c : rows) {
            JsonObject old = s.first("commissionRules", o -> Objects.equals(str(o, "uuid"), str(c, "uuid")));
            if (integer(c, "id") == null || integer(c, "id") < 0) c.addProperty("id", old != null ? integer(old, "id") : next++);
            if (c.get("organizationId") == null) c.addProperty("organizationId", callerOrg(q));
        }
        return s.upsert("commissionRules", rows, q);
    }

    // ---- vouchers and redemptions ------------------------------------------------------------

    private Object vouchers(Req q) {
        Integer org = s.orgOfOfficer(q.p("officerId"));
        String status = q.p("status"), customer = q.p("customerUuid");
        boolean byCustomer = customer != null && !customer.equals("Not SET CUSTOMER");
        return array(s.where("vouchers", v -> Objects.equals(orgOf(v), org)
                && (status == null || eq(v, "status", status)) && (!byCustomer || customer.equals(str(v, "customerUuid")))));
    }

    private Object lastMonth(String table, Req q, String dateField) {
        long since = System.currentTimeMillis() - 30 * StubServer.DAY;
        return array(s.where(table, o -> Objects.equals(orgOf(o), callerOrg(q))
                && (lng(o, dateField) == null ? lng(o, "_storedAt") : lng(o, dateField)) >= since));
    }

    private Object postVouchers(Req q) {
        List<JsonObject> ok = new ArrayList<>();
        JsonArray bad = new JsonArray();
        for (JsonObject v : q.bodyList()) {
            JsonElement items = v.get("commodityEntitlement");
            if (str(v, "customerUuid") == null) bad.add(rejection(str(v, "uuid"), "Voucher has no customer"));
            else if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty())
                bad.add(rejection(str(v, "uuid"), "Voucher has no commodity"));
            else ok.add(v);
        }
        JsonArray out = ok.isEmpty() ? new JsonArray() : s.upsert("vouchers", ok, q);
        out.addAll(bad);
        return out;
    }

    /** The commodity sales of a redemption: one object (Redemption) or a list (RedemptionNew). */
    static List<JsonObject> sales(JsonObject redemption) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = redemption.get("commoditySales");
        if (e != null && e.isJsonObject()) out.add(e.getAsJsonObject());
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    private Object postRedemptions(Req q) {
        List<JsonObject> ok = new ArrayList<>();
        JsonArray bad = new JsonArray();
        for (JsonObject red : q.bodyList()) {
            if (sales(red).isEmpty()) bad.add(rejection(str(red, "uuid"), "Redemption has no commodity"));
            else ok.add(red);
        }
        JsonArray out = ok.isEmpty() ? new JsonArray() : s.upsert("redemptions", ok, q);
        out.addAll(bad);
        return out;
    }

    /** RedemptionResponse rows: one per commodity sale, its detail under "redemptionDetails". */
    private Object lastMonthRedemptions(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : (JsonArray) lastMonth("redemptions", q, "redemptionDate")) {
            JsonObject red = e.getAsJsonObject();
            for (JsonObject sale : sales(red)) {
                JsonObject d = new JsonObject();
                d.add("commodityId", sale.get("commodityId"));
                d.add("commodityName", sale.get("name"));
                d.add("quantity", sale.get("quantity"));
                d.add("price", sale.get("unitPrice"));
                d.add("uuid", sale.get("uuid"));
                d.add("measurementUnit", sale.get("unit"));
                d.add("commodityEntitlementUuid", sale.get("commodityEntitlementUuid"));
                JsonObject o = new JsonObject();
                for (String k : new String[] {"uuid", "voucherUuid", "customerUuid", "redemptionDate", "status"}) o.add(k, red.get(k));
                o.add("redemptionDetails", d);
                out.add(o);
            }
        }
        return out;
    }

    // ---- loans -------------------------------------------------------------------------------

    /** PUT: copies the given fields onto the stored row of the same uuid or loan transaction. */
    private Object merge(String table, Req q) {
        List<String> ok = new ArrayList<>();
        JsonArray bad = new JsonArray();
        for (JsonObject u : q.bodyList()) {
            String uuid = str(u, "uuid"), tx = str(u, "loanTransactionUuid");
            JsonObject row = s.first(table, o -> uuid != null ? uuid.equals(str(o, "uuid")) : tx != null && tx.equals(str(o, "loanTransactionUuid")));
            if (row == null) {
                bad.add(rejection(uuid, "No record for " + (uuid != null ? uuid : tx)));
                continue;
            }
            u.entrySet().stream().filter(e -> !e.getValue().isJsonNull() && !e.getKey().equals("uuid")).forEach(e -> row.add(e.getKey(), e.getValue()));
            ok.add(str(row, "uuid"));
        }
        return messages(ok, bad);
    }

    /** The older Balance view of the stored loan balances, with customer name and product. */
    private Object loanBalance(Req q) {
        JsonArray out = new JsonArray();
        int id = 0;
        for (JsonObject b : s.table("loanBalances")) {
            id++;
            if ((q.p("organizationId") != null && !eq(b, "organizationId", q.p("organizationId")))
                    || (q.p("customerUuid") != null && !eq(b, "customerUuid", q.p("customerUuid")))) continue;
            JsonObject rate = s.first("interestRates", r -> Objects.equals(integer(r, "loanProductId"), integer(b, "loanProductId")));
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("loanAccountId", id);
            o.addProperty("customerUuId", str(b, "customerUuid"));
            o.addProperty("customerFullName", str(s.customer(str(b, "customerUuid")), "fullName"));
            o.addProperty("loanProductName", str(rate, "loanProductName"));
            o.addProperty("includeDownPayment", rate != null && "true".equals(str(rate, "includesDownPayment")) ? 1 : 0);
            o.addProperty("cbeInterest", 0.0);
            o.addProperty("minRepaymentAmount", num0(b, "totalLoanAmountBalance") / Math.max(1, num0(b, "remainingLoanRepaymentDays") / 30));
            String[][] copy = {{"dateTaken", "dateTaken"}, {"downPaymentAmount", "downPaymentAmount"}, {"interestAmount", "interestAmount"},
                    {"loanProductId", "loanProductId"}, {"loanTransactionUuid", "loanTransactionUuid"}, {"organizationId", "organizationId"},
                    {"paidStatus", "paidStatus"}, {"penaltyInterest", "penaltyAmount"}, {"remainingPrincipalAmount", "principalAmountBalance"},
                    {"total", "totalLoanAmountBalance"}, {"totalLoanAmount", "originalTotalLoanAmount"}, {"interest_type", "interestType"},
                    {"type", "downPaymentType"}, {"interestPeriod", "loanPeriod"}, {"chargeAmount", "serviceChargeAmount"},
                    {"chargeReason", "serviceChargeReason"}};
            for (String[] c : copy) o.add(c[0], b.get(c[1]));
            out.add(o);
        }
        return out;
    }

    /**
     * Monthly schedules of the stored loan transactions (annuity at the product's yearly rate over
     * its months); a detail is PAID once loan/payCreditMonthly named it. paymentStatus 1 keeps the
     * unpaid details, 2 the paid ones; dateFrom/dateTo bound the detail dates.
     */
    private Object amortization(Req q) {
        JsonArray out = new JsonArray();
        String status = q.p("paymentStatus");
        Long from = q.p("dateFrom") == null ? null : Long.valueOf(q.p("dateFrom"));
        Long to = q.p("dateTo") == null ? null : Long.valueOf(q.p("dateTo"));
        List<JsonObject> txs = s.table("loanTransactions");
        for (int i = 0; i < txs.size(); i++) {
            JsonObject t = txs.get(i);
            if (q.p("organizationId") != null && !eq(t, "organizationId", q.p("organizationId"))) continue;
            JsonObject rate = s.first("interestRates", r -> Objects.equals(integer(r, "loanProductId"), integer(t, "loanProductId")));
            int months = rate == null || integer(rate, "loanDurationInMonths") == null ? 6 : integer(rate, "loanDurationInMonths");
            double r = (rate == null ? 0 : num0(rate, "interestAmount")) / 1200, principal = num0(t, "totalLoanAmount");
            double pay = r == 0 ? principal / months : principal * r / (1 - Math.pow(1 + r, -months));
            long start = lng(t, "loanTransactionDate") == null ? lng(t, "_storedAt") : lng(t, "loanTransactionDate");
            JsonArray details = new JsonArray();
            double balance = principal;
            for (int k = 1; k <= months; k++) {
                int id = (i + 1) * 100 + k;
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(start);
                c.add(Calendar.MONTH, k);
                double interest = balance * r, part = pay - interest;
                boolean paid = s.first("monthlyRepayments", m -> eq(m, "amortizationId", String.valueOf(id))) != null;
                JsonObject d = new JsonObject();
                d.addProperty("id", id);
                d.addProperty("amortizationDate", c.getTimeInMillis());
                d.addProperty("paymentStatus", paid ? "PAID" : "UNPAID");
                d.addProperty("beginningPrincipal", balance);
                d.addProperty("interestPortion", interest);
                d.addProperty("principalPortion", part);
                d.addProperty("endingPrincipal", balance - part);
                balance -= part;
                if (("1".equals(status) && paid) || ("2".equals(status) && !paid)) continue;
                if ((from != null && c.getTimeInMillis() < from) || (to != null && c.getTimeInMillis() > to)) continue;
                details.add(d);
            }
            if (details.isEmpty()) continue;
            JsonObject a = new JsonObject();
            a.add("organizationId", t.get("organizationId"));
            a.addProperty("creditTransactionDate", start);
            a.addProperty("initialPrincipal", principal);
            a.addProperty("amortization", pay);
            a.addProperty("creditTransactionId", i + 1);
            a.add("creditTransactionUUID", t.get("uuid"));
            a.add("customerUuid", t.get("customerUuid"));
            a.addProperty("customerFullName", str(s.customer(str(t, "customerUuid")), "fullName"));
            a.add("amortizationDetails", details);
            out.add(a);
        }
        return out;
    }

    // ---- payment provider stand-in -------------------------------------------------------------

    /** Accepts a Telebirr request; the payment stays PENDING (only a test marks it paid). */
    private Object pay(Req q, String channel) {
        JsonObject p = q.bodyList().get(0);
        String uuid = str(p, "uuid"), phone = String.valueOf(str(p, "phoneNumber"));
        JsonObject res = new JsonObject();
        res.addProperty("uuid", uuid == null ? "" : uuid);
        if (uuid == null || !phone.matches("251[79]\\d{8}") || num0(p, "totalAmount") <= 0) {
            res.addProperty("status", 0);
            res.addProperty("description", uuid == null ? "Missing uuid" : "Invalid phone number or amount");
            res.addProperty("errorDetail", res.get("description").getAsString());
            res.addProperty("referenceNo", "");
            return res;
        }
        JsonObject stored = s.first("payments", o -> uuid.equals(str(o, "uuid")));
        if (stored == null) {
            stored = p.deepCopy();
            stored.addProperty("referenceNo", "TB" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase());
            stored.addProperty("transactionStatusEnum", "PENDING");
            stored.addProperty("_channel", channel);
            s.upsert("payments", List.of(stored), q);
        }
        res.addProperty("status", 1);
        res.addProperty("description", "Payment request sent to " + phone);
        res.addProperty("referenceNo", str(stored, "referenceNo"));
        return res;
    }

    private Object paymentStatus(Req q) {
        String id = q.header("uuid");
        JsonObject p = id == null ? null : s.first("payments", o -> id.equals(str(o, "uuid")) || id.equals(str(o, "referenceNo")));
        if (p == null) return error(404, "Unknown payment " + id);
        boolean paid = "SUCCESSFUL".equals(str(p, "transactionStatusEnum"));
        double due = "ON_CREDIT".equals(str(p, "paymentTypeEnum")) ? num0(p, "downPayment") : num0(p, "totalAmount");
        JsonObject o = new JsonObject();
        for (String k : new String[] {"uuid", "customerUuid", "voucherUuid", "transactionDate", "phoneNumber", "transactionStatusEnum"}) o.add(k, p.get(k));
        o.addProperty("paidAmount", paid ? due : 0.0);
        o.addProperty("accountNumber", str(p, "phoneNumber"));
        o.addProperty("paymentOperator", String.valueOf(str(p, "paymentProviderEnum")));
        o.addProperty("referenceNo", str(p, "referenceNo"));
        return o;
    }
}
