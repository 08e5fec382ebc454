// Stand-in for the Vungle SDK type com.vungle.ads.n1_2: called members only.
package com.vungle.ads;

public class n1_2 {
}
