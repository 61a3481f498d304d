/*
 * Pins down f.a as true for null and the empty string but false for a single space, and f.a_6 as
 * the same 31-based hash as String.hashCode, throwing on null.
 */
package com.ta.utdid2.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class fTest {

    @Test
    public void emptyOnlyForNullAndNoChars() {
        assertTrue(f.a(null));
        assertTrue(f.a(""));
        assertFalse(f.a(" "));
    }

    @Test
    public void hashIsStringPolynomial() {
        // 97 * 31 + 98 = 3105.
        assertEquals(3105, f.a_6("ab"));
        assertEquals(0, f.a_6(""));
        String overflows = "a string long enough to wrap the hash";
        assertEquals(overflows.hashCode(), f.a_6(overflows));
    }

    @Test(expected = NullPointerException.class)
    public void hashOfNullThrows() {
        f.a_6(null);
    }
}
