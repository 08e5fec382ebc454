// Stand-in for the ironSource SDK type com.ironsource.a6_2: called members only.
package com.ironsource;

public interface a6_2 {
    y5_2 a(boolean flag);
}
