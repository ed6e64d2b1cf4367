package unnamed;

/**
 * An item that an ItemList holds.
 */
public interface ListItem {
}
