// Stand-in for the Vungle SDK type com.vungle.ads.b0_2: called members only.
package com.vungle.ads;

public class b0_2 {
}
