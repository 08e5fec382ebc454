// Stand-in for Firebase Performance's Timer. Plain.
package com.google.firebase.perf.util;

public class Timer {
}
