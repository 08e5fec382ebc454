// Stand-in for Firebase's inject.Provider (renamed package).
package inject;

public interface ValueSource {
}
