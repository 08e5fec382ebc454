// Stand-in for the ironSource SDK type com.ironsource.a0_2: called members only.
package com.ironsource;

public interface a0_2 {
    x_2 a(y_2 input);
}
