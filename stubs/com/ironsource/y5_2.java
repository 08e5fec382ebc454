// Stand-in for the ironSource SDK type com.ironsource.y5_2: called members only.
package com.ironsource;

public class y5_2 {
    public static x_2 i(y5_2 target, y_2 input) {
        return null;
    }
}
