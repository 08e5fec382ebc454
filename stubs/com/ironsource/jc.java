// Stand-in for the ironSource SDK type com.ironsource.jc: called members only.
package com.ironsource;

public interface jc {
    void a(fc payload);
}
