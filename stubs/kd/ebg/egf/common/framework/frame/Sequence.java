// Host platform stand-in.
package kd.ebg.egf.common.framework.frame;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Returns a per-process counter zero-padded to 18 digits.
 */
public class Sequence {

    private static final AtomicLong COUNTER = new AtomicLong();

    public static String gen18Sequence() {
        return String.format("%018d", COUNTER.incrementAndGet());
    }
}
