// Stand-in for androidx.webkit's WebMessageCompat (obfuscated). Plain.
package r1;

public class d_2 {
}
