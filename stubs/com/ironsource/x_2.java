// Stand-in for the ironSource SDK type com.ironsource.x_2: called members only.
package com.ironsource;

public class x_2 {
}
