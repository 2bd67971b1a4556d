package galrilin.agri.evoucher.data.remote.model;

import java.util.List;
import java.util.UUID;

import galrilin.agri.evoucher.data.local.entity.RedemptionEntity;
import galrilin.agri.evoucher.data.model.CommoditySale;

import kotlin.collections.CollectionsKt;

public final class RedemptionModelsKt {
    /**
     * Builds the local entity from a server response. A missing uuid gets a fresh random UUID,
     * so the entity always has one.
     */
    public static final RedemptionEntity toEntity(RedemptionResponse redemptionResponse, int ownerId, String envProfile) {
        double quantityValue;
        String uuid = redemptionResponse.getUuid();
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        RedemptionDetailResponse redemptionDetails = redemptionResponse.getRedemptionDetails();
        Double unitPrice = null;
        Number price = redemptionDetails != null ? redemptionDetails.getPrice() : null;
        if (price != null) {
            // The price from the server is treated as a line total. For example, price 300 with
            // quantity 4 stores unitPrice 75.0.
            double totalPrice = price.doubleValue();
            Number quantity = redemptionDetails.getQuantity();
            if (quantity != null) {
                quantityValue = quantity.doubleValue();
            } else {
                // A null quantity counts as 0, which leaves unitPrice equal to the total.
                quantityValue = 0.0d;
            }
            // price per unit when a positive quantity is known, otherwise the price as given
            if (quantityValue > 0.0d) {
                unitPrice = Double.valueOf(totalPrice / quantityValue);
            } else {
                unitPrice = Double.valueOf(totalPrice);
            }
        }
        // At most one CommoditySale is stored, and only when details exist. Otherwise the sales
        // list is null. The sale keeps the raw quantity, which may be null, not the 0 used above.
        return new RedemptionEntity(uuid, redemptionResponse.getVoucherUuid(), redemptionResponse.getCustomerUuid(), Integer.valueOf(ownerId), redemptionDetails != null ? CollectionsKt.listOf(new CommoditySale(redemptionDetails.getUuid(), redemptionDetails.getCommodityEntitlementUuid(), redemptionDetails.getCommodityId(), unitPrice, redemptionDetails.getQuantity(), redemptionDetails.getCommodityName(), redemptionDetails.getUnit())) : null, redemptionResponse.getRedemptionDate(), redemptionResponse.getStatus(), null, Boolean.TRUE, envProfile);
    }

    /**
     * Only the first sale is sent. A null or empty list sends a null sale.
     */
    public static final RedemptionRequest toRequest(RedemptionEntity redemptionEntity) {
        List<CommoditySale> commoditySales = redemptionEntity.getCommoditySales();
        CommoditySale sale = commoditySales != null ? CollectionsKt.firstOrNull(commoditySales) : null;
        String customerUuid = redemptionEntity.getCustomerUuid();
        return new RedemptionRequest(sale, customerUuid, redemptionEntity.getRedemptionDate(), redemptionEntity.getStatus(), redemptionEntity.getUuid(), redemptionEntity.getVoucherUuid());
    }
}
