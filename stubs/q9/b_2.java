// Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated): d = client instances, c = cached container task.
package q9;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public class b_2 {
    public static final HashMap<String, b_2> d = new HashMap<>();
    public Task<c_2> c;
}
