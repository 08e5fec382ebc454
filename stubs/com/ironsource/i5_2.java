// Stand-in for the ironSource SDK type com.ironsource.i5_2: called members only.
package com.ironsource;

public class i5_2 {
    public static y5_2 b(i5_2 target, boolean flag) {
        return null;
    }
}
