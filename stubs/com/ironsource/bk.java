// Stand-in for the ironSource SDK type com.ironsource.bk: called members only.
package com.ironsource;

public class bk {
    public static x_2 i(bk target, y_2 input) {
        return null;
    }
}
