// Host platform stand-in.
package kd.ebg.egf.common.utils.collect;

import java.util.Collection;

/**
 * Null counts as empty.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
