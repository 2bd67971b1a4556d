package galrilin.agri.evoucher.data.repository;

/**
 * The message carries both name and id, but only the name is kept as a field.
 */
public final class RedemptionRepository$InsufficientStockException extends RuntimeException {
    public final String itemName;

    public RedemptionRepository$InsufficientStockException(String itemName, int itemId) {
        super("Insufficient stock for " + itemName + " (id=" + itemId + ')');
        this.itemName = itemName;
    }
}
