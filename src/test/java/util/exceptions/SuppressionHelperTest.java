/*
 * Checks that SuppressionHelper.addSuppressed attaches the second exception to the first.
 */
package util.exceptions;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SuppressionHelperTest {

    @Test
    public void attachesSuppressedException() {
        Exception target = new Exception("a");
        RuntimeException suppressed = new RuntimeException("b");
        new SuppressionHelper().addSuppressed(target, suppressed);
        // After the call, the suppressed exception is the target's only entry.
        assertArrayEquals(new Throwable[]{suppressed}, target.getSuppressed());
    }
}
