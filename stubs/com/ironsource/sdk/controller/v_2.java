// Stand-in for the ironSource SDK type com.ironsource.sdk.controller.v_2: called members only.
package com.ironsource.sdk.controller;

import com.ironsource.fc;

public class v_2 {
    public static void c(v_2 target, fc payload) {
    }

    public static void i(v_2 target, String message) {
    }
}
