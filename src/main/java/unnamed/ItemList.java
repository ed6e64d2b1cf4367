/*
 * List type whose elements are ListItem, adding nothing to TypedList.
 */
package unnamed;

public class ItemList extends TypedList<ListItem> {
}
