// Stand-in for an obfuscated OkHttp class; b_2 is the listener whose onFinished() CallbackDispatcher implements.
package okhttp3;

public class o_2 {
    public interface b_2 {
        void onFinished();
    }
}
