package app.listeners;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.game.football.Launcher;
import com.game.football.item.AppConfig;

import util.FileUtils;

/**
 * Launcher init task: logs the game-open event, then parses AppConfig
 * from the saved config file or the bundled asset.
 */
public final class LauncherInitTask implements Runnable {

    public final Launcher launcher;

    public LauncherInitTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        Launcher l = launcher;
        Context ctx = l.getApplicationContext();
        b4.n_2 eventLogger = new b4.n_2(ctx, null);
        // The event is logged only when q4.a_2.b returns false. A throw from d is passed to
        // q4.a_2.a so config loading still runs.
        if (!q4.a_2.b(eventLogger)) {
            try {
                eventLogger.d(null, "game_open");
            } catch (Throwable t) {
                q4.a_2.a(eventLogger, t);
            }
        }
        Context appContext = l.getApplicationContext();
        try {
            // Parse AppConfig
            String configJson = FileUtils.readFile(appContext, "config.dat");
            // A saved config.dat wins. A null or empty result falls back to the bundled asset.
            if (configJson == null || "".equals(configJson)) {
                configJson = FileUtils.readAsset(appContext, "bin/data/config.json");
            }
            AppConfig parsed = JSON.parseObject(configJson, AppConfig.class);
            // The static config is replaced only after parsing succeeds. Any exception leaves the
            // previous one in place and skips applyConfig().
            AppConfig.config = parsed;
            androidx.activity.SharedState.applyConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
