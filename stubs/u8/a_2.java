// Stand-in for Firebase's inject.Deferred (obfuscated); a_3 = Deferred.DeferredHandler (b = handle).
package u8;

public interface a_2 {
    interface a_3 {
        void b(b_2 provider);
    }
}
