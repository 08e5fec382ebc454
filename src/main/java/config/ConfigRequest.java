/*
 * A RequestClient callback that runs on the request thread. It compares the body with the saved
 * copy, parses it into an AppConfig, saves the body, installs the parsed config and then asks
 * SharedState to apply it.
 */
package config;

import android.content.Context;

import androidx.activity.SharedState;

import com.alibaba.fastjson.JSON;
import com.game.football.http.RequestClient;
import com.game.football.item.AppConfig;

import util.FileUtils;

/** The config request: a changed config from the server is kept as config.dat and applied. */
public final class ConfigRequest extends RequestClient.Callback {

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public void onResponse(String body) throws Exception {
        // An identical body is skipped, so an unchanged config is neither parsed nor applied
        // again.
        if (body.equals(FileUtils.readFile(context, "config.dat"))) {
            return;
        }
        // Parsing comes before the write, so a body that fails to parse throws here and leaves
        // config.dat and the config in use untouched.
        AppConfig parsed = JSON.parseObject(body, AppConfig.class);
        FileUtils.writeFile(context, "config.dat", body);
        AppConfig.config = parsed;
        SharedState.applyConfig();
    }
}
