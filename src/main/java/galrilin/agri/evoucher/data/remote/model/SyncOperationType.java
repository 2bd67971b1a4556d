package galrilin.agri.evoucher.data.remote.model;

/**
 * Constant holder with a private constructor. Code that reads these names compares plain strings,
 * so the spellings must stay exactly as written.
 */
public final class SyncOperationType {
    public static final int $stable = 0;
    public static final String ISSUE = "ISSUE";
    public static final String RECEIPT = "RECEIPT";
    public static final String RECEIVE = "RECEIVE";
    public static final String REDEMPTION = "REDEMPTION";
    public static final String SET_PRICE = "SET_PRICE";
    public static final SyncOperationType INSTANCE = new SyncOperationType();

    private SyncOperationType() {
    }
}
