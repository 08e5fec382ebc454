// Stand-in for lifecycle's ViewModelProvider (obfuscated); d = one of its factory types. Plain.
package androidx.lifecycle;

public class a0_2 {
    public interface d {
    }
}
