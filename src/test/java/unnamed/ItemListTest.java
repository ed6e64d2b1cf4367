/*
 * Checks that ItemList, used through TypedList, is a List keeping added ListItems in insertion
 * order, compared element by element with Arrays.asList.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ItemListTest {
    @Test
    public void holdsListItemsInOrder() {
        ListItem first = new ListItem() { };
        ListItem second = new ListItem() { };
        TypedList<ListItem> list = new ItemList();
        list.add(first);
        list.add(second);

        assertEquals(java.util.Arrays.asList(first, second), list);
    }
}
