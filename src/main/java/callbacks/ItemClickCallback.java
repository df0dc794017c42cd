package callbacks;

/**
 * The item listener an ItemClickSupport holds; a click on a row is handled for its {@code owner}
 * (mode 14: the DevicesActivity whose TV list was clicked).
 */
public final class ItemClickCallback {
    public final Object owner;
    public final int mode;

    public ItemClickCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
}
