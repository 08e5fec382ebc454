// Stand-in for lifecycle's ViewModel (obfuscated). Plain.
package androidx.lifecycle;

public abstract class g0_2 {
}
