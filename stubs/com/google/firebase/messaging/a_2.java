// Stand-in for an unidentified firebase-messaging internal: the type of FirebaseMessaging.n. Plain.
package com.google.firebase.messaging;

public class a_2 {
}
