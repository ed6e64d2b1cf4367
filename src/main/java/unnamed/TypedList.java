package unnamed;

import java.util.ArrayList;

/**
 * A list whose items all have the type T.
 */
public class TypedList<T> extends ArrayList<T> {
}
