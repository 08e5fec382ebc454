// Stand-in for Firebase Sessions' EventGDTLogger (obfuscated). Plain.
package com.google.firebase.sessions;

public class k_2 {
}
