// Stand-in for Firebase Installations' InstallationTokenResult (renamed package). Plain.
package tokens;

public class TokenResult {
}
