// Stand-in for Firebase Sessions' SessionEvent (obfuscated). Plain.
package com.google.firebase.sessions;

public class v_2 {
}
