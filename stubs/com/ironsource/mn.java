// Stand-in for the ironSource SDK type com.ironsource.mn: called members only.
package com.ironsource;

public class mn {
    public static x_2 i(mn target, y_2 input) {
        return null;
    }
}
