// Stand-in for Firebase's inject.Provider (obfuscated).
package u8;

public interface b_2 {
    Object get();
}
