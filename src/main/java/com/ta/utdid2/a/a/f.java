/*
 * Static string helpers: a null-or-empty test and a 31-multiplier polynomial hash of the
 * characters, plus a holder with a 256-int table.
 */
package com.ta.utdid2.a.a;

import java.util.regex.Pattern;

public class f {

    private static final Pattern a = Pattern.compile("([\t\r\n])+");

    public static boolean a(String cs) {
        return cs == null || cs.length() <= 0;
    }

    public static int a_6(String s) {
        int h = 0;
        if (s.length() > 0) {
            char[] val = s.toCharArray();
            for (int i = 0; i < val.length; i++) {
                // For "ab": 31*97+98 = 3105; int overflow simply wraps.
                h = 31 * h + val[i];
            }
        }
        return h;
    }

    public static class a_2 {
        public int      x;
        public int      y;
        public int[]    d;

        private a_2() {
            d = new int[256];
        }

    }

}
