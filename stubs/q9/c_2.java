// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated). Plain.
package q9;

public class c_2 {
}
