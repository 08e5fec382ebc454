// Stand-in for Firebase Sessions' SessionEvents (obfuscated): b.a(event) encodes an event. Plain: an empty JSON object.
package com.google.firebase.sessions;

public class w_2 {
    public static final w_2 b = new w_2();

    public String a(v_2 event) {
        return "{}";
    }
}
