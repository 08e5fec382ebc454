// Stand-in for androidx.webkit's JavaScriptReplyProxy (obfuscated). Plain.
package r1;

public class a_2 {
}
