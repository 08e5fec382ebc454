// Stand-in for the ironSource SDK type com.ironsource.fc: called members only.
package com.ironsource;

public class fc {
}
