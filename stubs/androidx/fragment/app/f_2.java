// Stand-in for fragment's internal DefaultSpecialEffectsController (obfuscated); c_2 = its effect info,
// a = completeSpecialEffect. Plain.
package androidx.fragment.app;

public class f_2 {
    public static class c_2 {
        public void a() {
        }
    }
}
