/*
 * Checks that SwitchMapping.switchMap holds six labels indexed by Kind ordinal, with ordinal 0
 * left at 0.
 */
package app.mapping;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** Job 19: ordinals 1-5 map to their labels, 0 to none. */
public class SwitchMappingTest {
    @Test
    public void mapsOrdinalsToLabels() {
        assertArrayEquals(new int[]{0, 5, 2, 3, 1, 4}, SwitchMapping.switchMap);
    }
}
