// Stand-in for fragment's internal SpecialEffectsController (obfuscated); a_2 = FragmentStateManagerOperation,
// b_2 = Operation, a = the operation-completed listener body. Plain.
package androidx.fragment.app;

public class q0_2 {
    public static void a(q0_2 controller, a_2 operation) {
    }

    public static class b_2 {
    }

    public static class a_2 extends b_2 {
    }
}
