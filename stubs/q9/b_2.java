// Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated): c = cached container task.
package q9;

import com.google.android.gms.tasks.Task;

public class b_2 {
    public Task<c_2> c;
}
