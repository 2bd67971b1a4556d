// Replaces the eVoucher backend's analytics endpoints (ReportService.kt) for the stub server in
// StubServer.java: counts, trends and averages computed from the data the server holds.
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.eq;
import static stubserver.StubServer.integer;
import static stubserver.StubServer.lng;
import static stubserver.StubServer.num0;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import stubserver.StubServer.Req;

/** Regions, zones, metadata and the customer, entitlement, redemption and price reports. */
final class Reports {
    private final StubServer s;

    /** One commodity line of a voucher (entitlement) or of a redemption, with its farmer. */
    private record Item(JsonObject customer, long time, String name, double quantity, double amount, String parent) {}

    private Reports(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        Reports r = new Reports(s);
        s.route("GET", "regions", q -> array(s.table("regions")));
        s.route("GET", "zones", q -> {
            String name = q.p("regionName");
            JsonObject region = s.first("regions", o -> eq(o, "name", name) || eq(o, "code", name));
            return array(s.where("zones", z -> region != null && eq(z, "regionCode", str(region, "code"))));
        });
        s.route("GET", "organizations/metadata", q -> array(s.table("organizations")));
        s.route("GET", "commodity/metadata", q -> array(s.table("commodities")));
        s.route("GET", "customer/count-regional", q -> r.regionalCount());
        s.route("GET", "customer/count-country-wide", r::farmerCount);
        s.route("GET", "customer/gender-distribution", q -> r.genders(r.customers(q, false)));
        for (String kind : new String[] {"voucher", "redemption"}) {
            boolean v = kind.equals("voucher");
            String farmers = v ? "voucher/total-entitled-farmers" : "redemption/total-redeemed-farmers";
            s.route("GET", farmers, q -> new JsonPrimitive(String.valueOf(r.farmers(r.items(q, v, true)).size())));
            s.route("GET", farmers + "-trend", q -> new JsonPrimitive(r.trend(r.items(q, v, true)).toString()));
            s.route("GET", kind + "/gender-distribution", q -> r.genders(r.farmers(r.items(q, v, false))));
            s.route("GET", kind + (v ? "/gender-distribution-monthly-trend" : "/gender-distribution-trend"), q -> r.genderTrend(r.items(q, v, false)));
            s.route("GET", v ? "voucher/entitlements" : "redemption/detail", q -> r.monthly(r.items(q, v, true), v));
            s.route("GET", v ? "voucher/entitlements-report" : "redemption/redemption-report", q -> r.summary(r.items(q, v, true), v));
        }
        s.route("GET", "commodityPrice/average-price-all-regions", r::averageAllRegions);
        s.route("GET", "commodityPrice/average-by-zone", r::averageByZone);
    }

    // ---- filters -----------------------------------------------------------------------------

    private static long day(String date, boolean end) {
        ZonedDateTime d = LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault());
        return (end ? d.plusDays(1) : d).toInstant().toEpochMilli() - (end ? 1 : 0);
    }

    private static boolean inDates(Req q, long t) {
        return (q.p("startDate") == null || t >= day(q.p("startDate"), false)) && (q.p("endDate") == null || t <= day(q.p("endDate"), true));
    }

    private String regionOf(JsonObject customer) {
        return str(s.org(integer(customer, "organizationId")), "regionCode");
    }

    private static String gender(JsonObject customer) {
        String g = str(customer, "gender");
        return g == null ? "UNKNOWN" : g.toUpperCase(Locale.ROOT);
    }

    private boolean matches(Req q, JsonObject customer, boolean byGender) {
        String region = q.p("regionCode"), g = q.p("gender");
        return customer != null && (region == null || region.equalsIgnoreCase(regionOf(customer)))
                && (!byGender || g == null || g.equalsIgnoreCase("ALL") || g.equalsIgnoreCase(gender(customer)));
    }

    private List<JsonObject> customers(Req q, boolean byGender) {
        return s.where("customers", c -> matches(q, c, byGender) && inDates(q, lng(c, "enrollmentdate") == null ? 0 : lng(c, "enrollmentdate")));
    }

    /** Entitlement lines (vouchers) or redemption lines matching region, gender, dates and itemName. */
    private List<Item> items(Req q, boolean vouchers, boolean byGender) {
        List<Item> out = new ArrayList<>();
        for (JsonObject o : s.table(vouchers ? "vouchers" : "redemptions")) {
            JsonObject c = s.customer(str(o, "customerUuid"));
            Long t = vouchers ? (lng(o, "issuanceDate") != null ? lng(o, "issuanceDate") : lng(o, "generationDate")) : lng(o, "redemptionDate");
            long time = t != null ? t : lng(o, "_storedAt");
            if (!matches(q, c, byGender) || !inDates(q, time)) continue;
            List<JsonObject> lines = new ArrayList<>();
            if (vouchers && o.has("commodityEntitlement")) o.getAsJsonArray("commodityEntitlement").forEach(e -> lines.add(e.getAsJsonObject()));
            if (!vouchers) lines.addAll(Routes.sales(o));
            for (JsonObject l : lines) {
                String name = str(l, "name") != null ? str(l, "name")
                        : str(s.first("commodities", x -> Objects.equals(integer(x, "id"), integer(l, "commodityId"))), "name");
                if (q.p("itemName") != null && !q.p("itemName").equalsIgnoreCase(name)) continue;
                double amount = vouchers ? num0(l, "totalPrice") : num0(l, "unitPrice") * num0(l, "quantity");
                out.add(new Item(c, time, name, num0(l, "quantity"), amount, str(o, "uuid")));
            }
        }
        return out;
    }

    private List<JsonObject> farmers(List<Item> items) {
        Set<JsonObject> set = new LinkedHashSet<>();
        items.forEach(i -> set.add(i.customer()));
        return new ArrayList<>(set);
    }

    private static String month(long t) {
        ZonedDateTime d = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault());
        return String.format("%04d-%02d", d.getYear(), d.getMonthValue());
    }

    // ---- reports -----------------------------------------------------------------------------

    /** A JSON text (the app takes it as a String): farmers per region. */
    private JsonPrimitive regionalCount() {
        JsonArray out = new JsonArray();
        for (JsonObject region : s.table("regions")) {
            JsonObject o = new JsonObject();
            o.add("regionCode", region.get("code"));
            o.add("regionName", region.get("name"));
            o.addProperty("count", s.where("customers", c -> eq(region, "code", String.valueOf(regionOf(c)))).size());
            out.add(o);
        }
        return new JsonPrimitive(out.toString());
    }

    private JsonArray farmerCount(Req q) {
        Map<String, Integer> byMonth = new TreeMap<>();
        for (JsonObject c : customers(q, true)) byMonth.merge(month(lng(c, "enrollmentdate") == null ? 0 : lng(c, "enrollmentdate")), 1, Integer::sum);
        JsonArray out = new JsonArray();
        byMonth.forEach((m, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("year", Integer.parseInt(m.substring(0, 4)));
            o.addProperty("month", Integer.parseInt(m.substring(5)));
            o.addProperty("farmerCount", n);
            out.add(o);
        });
        return out;
    }

    private JsonArray genders(List<JsonObject> customers) {
        Map<String, Integer> count = new TreeMap<>();
        customers.forEach(c -> count.merge(gender(c), 1, Integer::sum));
        JsonArray out = new JsonArray();
        count.forEach((g, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", n);
            o.addProperty("gender", g);
            out.add(o);
        });
        return out;
    }

    /** Distinct farmers per month and gender, labelled "yyyy-MM GENDER". */
    private JsonArray genderTrend(List<Item> items) {
        Map<String, Set<JsonObject>> byKey = new TreeMap<>();
        items.forEach(i -> byKey.computeIfAbsent(month(i.time()) + " " + gender(i.customer()), k -> new LinkedHashSet<>()).add(i.customer()));
        JsonArray out = new JsonArray();
        byKey.forEach((k, set) -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", set.size());
            o.addProperty("gender", k);
            out.add(o);
        });
        return out;
    }

    /** Distinct farmers per month. */
    private JsonArray trend(List<Item> items) {
        Map<String, Set<JsonObject>> byMonth = new TreeMap<>();
        items.forEach(i -> byMonth.computeIfAbsent(month(i.time()), k -> new LinkedHashSet<>()).add(i.customer()));
        JsonArray out = new JsonArray();
        byMonth.forEach((m, set) -> {
            JsonObject o = new JsonObject();
            o.addProperty("year", Integer.parseInt(m.substring(0, 4)));
            o.addProperty("month", Integer.parseInt(m.substring(5)));
            o.addProperty("count", set.size());
            out.add(o);
        });
        return out;
    }

    /** Entitlement (count, quantity) or RedemptionDetail (price, quantity) per month and commodity. */
    private JsonArray monthly(List<Item> items, boolean vouchers) {
        Map<String, double[]> sums = new TreeMap<>();
        items.forEach(i -> {
            double[] a = sums.computeIfAbsent(month(i.time()) + " " + i.name(), k -> new double[3]);
            a[0]++; a[1] += i.quantity(); a[2] += i.amount();
        });
        JsonArray out = new JsonArray();
        sums.forEach((k, a) -> {
            JsonObject o = new JsonObject();
            o.addProperty("year", Integer.parseInt(k.substring(0, 4)));
            o.addProperty("month", Integer.parseInt(k.substring(5, 7)));
            o.addProperty("name", k.substring(8));
            o.addProperty("totalQuantity", a[1]);
            if (vouchers) o.addProperty("count", (int) a[0]);
            else o.addProperty("totalPrice", a[2]);
            out.add(o);
        });
        return out;
    }

    /** EntitlementReport or RedemptionReport over the matching lines. */
    private JsonObject summary(List<Item> items, boolean vouchers) {
        List<JsonObject> farmers = farmers(items);
        double quantity = items.stream().mapToDouble(Item::quantity).sum(), expense = items.stream().mapToDouble(Item::amount).sum();
        JsonObject o = new JsonObject();
        o.addProperty("totalFarmers", farmers.size());
        o.addProperty(vouchers ? "totalEntitlements" : "totalRedemptions", items.stream().map(Item::parent).distinct().count());
        o.addProperty("totalQuantity", quantity);
        o.addProperty("totalExpense", expense);
        o.addProperty("averageExpense", farmers.isEmpty() ? 0 : expense / farmers.size());
        if (vouchers) {
            JsonArray per = new JsonArray();
            for (JsonObject c : farmers) {
                JsonObject f = new JsonObject();
                f.add("farmerId", c.get("_id"));
                f.add("fullName", c.get("fullName"));
                f.addProperty("totalQuantity", items.stream().filter(i -> i.customer() == c).mapToDouble(Item::quantity).sum());
                f.addProperty("totalExpense", items.stream().filter(i -> i.customer() == c).mapToDouble(Item::amount).sum());
                per.add(f);
            }
            o.add("perFarmerDetails", per);
        } else {
            JsonObject g = new JsonObject();
            g.addProperty("additionalProp1", farmers.stream().filter(c -> gender(c).equals("MALE")).count());
            g.addProperty("additionalProp2", farmers.stream().filter(c -> gender(c).equals("FEMALE")).count());
            g.addProperty("additionalProp3", farmers.stream().filter(c -> !gender(c).matches("MALE|FEMALE")).count());
            o.add("genderDistribution", g);
        }
        return o;
    }

    /** Prices in force during the dates, with the organization they were set for. */
    private List<JsonObject[]> prices(Req q) {
        long from = q.p("startDate") == null ? Long.MIN_VALUE : day(q.p("startDate"), false);
        long to = q.p("endDate") == null ? Long.MAX_VALUE : day(q.p("endDate"), true);
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject p : s.table("commodityPrices")) {
            long a = lng(p, "dateFrom") == null ? Long.MIN_VALUE : lng(p, "dateFrom"), b = lng(p, "dateTo") == null ? Long.MAX_VALUE : lng(p, "dateTo");
            JsonObject c = s.first("commodities", x -> Objects.equals(integer(x, "id"), integer(p, "commodityId")));
            JsonObject org = s.org(integer(p, "organizationId"));
            if (a <= to && b >= from && c != null && org != null) out.add(new JsonObject[] {p, c, org});
        }
        return out;
    }

    private JsonArray averageAllRegions(Req q) {
        Map<String, double[]> byRegion = new TreeMap<>();
        for (JsonObject[] x : prices(q)) {
            if (!String.valueOf(q.p("itemName")).equalsIgnoreCase(str(x[1], "name"))) continue;
            JsonObject region = s.first("regions", r -> eq(r, "code", String.valueOf(str(x[2], "regionCode"))));
            double[] a = byRegion.computeIfAbsent(region == null ? str(x[2], "regionCode") : str(region, "name"), k -> new double[2]);
            a[0] += num0(x[0], "unitPrice"); a[1]++;
        }
        JsonArray out = new JsonArray();
        byRegion.forEach((region, a) -> {
            JsonObject o = new JsonObject();
            o.addProperty("commodity", q.p("itemName"));
            o.addProperty("averagePrice", a[0] / a[1]);
            o.addProperty("region", region);
            out.add(o);
        });
        return out;
    }

    private JsonArray averageByZone(Req q) {
        Map<String, double[]> byItem = new TreeMap<>();
        for (JsonObject[] x : prices(q)) {
            if (!String.valueOf(q.p("zoneName")).equalsIgnoreCase(str(x[2], "zone"))) continue;
            double[] a = byItem.computeIfAbsent(str(x[1], "name"), k -> new double[2]);
            a[0] += num0(x[0], "unitPrice"); a[1]++;
        }
        JsonArray pairs = new JsonArray();
        byItem.forEach((item, a) -> {
            JsonObject o = new JsonObject();
            o.addProperty("commodity", item);
            o.addProperty("averagePrice", a[0] / a[1]);
            pairs.add(o);
        });
        JsonArray out = new JsonArray();
        if (!pairs.isEmpty()) {
            JsonObject z = new JsonObject();
            z.addProperty("zone", q.p("zoneName"));
            z.add("itemPricePairs", pairs);
            out.add(z);
        }
        return out;
    }
}
