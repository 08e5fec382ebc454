// Stand-in for the ironSource SDK type com.ironsource.y_2: called members only.
package com.ironsource;

public class y_2 {
}
