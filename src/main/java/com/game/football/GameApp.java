/*
 * Sets up process-wide state when the application starts. onCreate records the SDK level, version
 * code, a pixel dimension and the overseas flag in AppState, then calls initDatabase. initDatabase
 * builds an ObjectBox model for two entities as a FlatBuffer and opens the store into StoreHolder,
 * retrying from the previous commit if the file is corrupt. It then starts a prefs cache thread
 * and the SDK starter. After 500 ms on the main thread, it configures the file downloader's params
 * and gives secondary processes their own WebView data directory, tidying the WebView lock file
 * through clearWebViewLock.
 */
package com.game.football;

import android.annotation.TargetApi;
import android.coloring.tm.monetize.AdApplication;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.activity.PrefsCacheTask;
import androidx.activity.SharedState;

import appcontext.ContextHolder;

import com.game.football.orm.MyArtInfo;
import com.game.football.orm.UserPropertyInfo;

import config.AppState;

import connection.UrlConnection;

import db.StoreHolder;

import download.DownloaderHolder;

import flatbuffers.FlatBufferBuilder;

import io.objectbox.exception.FileCorruptException;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;

import objectbox.BoxStoreBuilder;
import objectbox.ModelBuilder;

import params.InitialParams;

import sdk.SdkStarter;

import utils.Analytics;
import utils.ProcessUtil;

public class GameApp extends AdApplication {

    /**
     * Read by Launcher to choose the ad path and to decide whether the splash countdown polls for
     * ready ads.
     */
    public static boolean useYandexAds;
    /**
     * Set in onCreate from Analytics.checkOverseas and copied into AppState.isOverseas.
     */
    public static boolean isOverseas;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // One catch covers every step, so an exception anywhere, including inside initDatabase, is
        // printed and every step after it is skipped.
        try {
            isOverseas = Analytics.checkOverseas(this);

            int sdkVersion = Build.VERSION.SDK_INT;

            AppState.sdkInt = sdkVersion;

            // verCode stays 0 when the package lookup throws, so AppState.versionCode is then 0.
            int verCode = 0;
            PackageInfo versionInfo = null;
            try {
                versionInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                verCode = versionInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppState.versionCode = verCode;
            AppState.baseDimension = getResources().getDimensionPixelSize(R.dimen.dta_last_sec);

            AppState.isOverseas = isOverseas;
            // buildType is 3 for overseas installs and 2 otherwise; the numbers are passed on as
            // they stand.
            AppState.buildType = isOverseas ? 3 : 2;

            initDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the WebView lock file under the data dir, using processName as the directory suffix.
     * For example, "" gives /app_webview/webview_data.lock and "_p" gives
     * /app_webview_p/webview_data.lock. If the file exists and its lock can be taken, the lock is
     * released at once. If tryLock returns null, or opening or locking throws, the file is deleted
     * and an empty one is created. Nothing happens when the file is missing. The caller in
     * initDatabase checks for API 28 first.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void clearWebViewLock(GameApp c, String processName) {
        String lock = "/app_webview" + processName + "/webview_data.lock";
        String path = c.getDataDir().getAbsolutePath() + lock;
        File webViewLockFile = new File(path);
        if (webViewLockFile.exists()) {
            // The file and its channel are closed when the try ends.
            try (RandomAccessFile rafDest = new RandomAccessFile(webViewLockFile, "rw")) {
                FileChannel fos = rafDest.getChannel();
                // tryLock returns null when another program holds the lock, and it throws
                // OverlappingFileLockException when this JVM already holds one; the outer catch
                // handles that case.
                FileLock fl = fos.tryLock();
                if (fl != null) {
                    // The lock was free, so it is released straight away and the file is left as
                    // it is.
                    fl.close();
                } else if (webViewLockFile.delete()) {
                    // another process holds the lock: recreate the file
                    try {
                        if (!webViewLockFile.exists()) webViewLockFile.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Same recovery as the null-lock case: the file is recreated empty only if the
                // delete succeeded.
                if (webViewLockFile.exists() && webViewLockFile.delete()) {
                    try {
                        if (!webViewLockFile.exists()) webViewLockFile.createNewFile();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds the store model by hand, opens the store and then starts background setup; onCreate
     * calls it once on the main thread. The model's last entity, index and relation ids written
     * into the table match the entity builders below.
     */
    public final void initDatabase() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // maxId 10 is reused as the model's last entity id, as MyArt's last property id and as
        // UserProperty's entity id.
        Integer maxId = 10;
        modelBuilder.lastEntityId = maxId;
        // This uid is also UserProperty's entity uid, so the model's last entity pair (10, this
        // uid) names UserProperty.
        Long lastEntityUid = modelBuilder.lastEntityUid = 2257841668379497662L;
        // No indexes or relations are declared, so their last ids and uids are 0. Chained
        // assignment lets zeroId and zeroUid carry those zeros to the relation fields.
        Integer zeroId = modelBuilder.lastIndexId = 0;
        Long zeroUid = modelBuilder.lastIndexUid = 0L;
        modelBuilder.lastRelationId = zeroId;
        modelBuilder.lastRelationUid = zeroUid;

        // MyArt gets entity id 9. Its lastPropertyId 10 and lastPropertyUid equal the id and uid
        // of its date property, the highest one declared. Type codes and flags are used as given.
        ModelBuilder.EntityBuilder myArt = modelBuilder.new EntityBuilder("MyArt");
        myArt.checkNotFinished();
        myArt.id = 9;
        myArt.uid = 519982848178162779L;
        myArt.checkNotFinished();
        myArt.lastPropertyId = maxId;
        myArt.lastPropertyUid = 4999179831650026344L;
        myArt.flags = 1;
        ModelBuilder.PropertyBuilder myArtId = myArt.property(6, "id");
        myArtId.id(1, 8608260666984698919L);
        // The id property's flags are set after its id, so this check refuses to change a property
        // builder that is already finished.
        if (myArtId.finished) {
            throw new IllegalStateException("Already finished");
        }
        myArtId.flags = 1;
        myArt.property(5, "percent").id(2, 7146010960466995571L);
        myArt.property(9, "pic_version").id(3, 7304872568727482903L);
        myArt.property(9, "status").id(4, 5384871928202027347L);
        myArt.property(9, "itemId").id(5, 9013287958866784733L);
        myArt.property(9, "filledIds").id(6, 7363920401653473963L);
        myArt.property(9, "pickColor").id(7, 3591395483372659785L);
        myArt.property(9, "allSortColor").id(8, 1437207562449385062L);
        myArt.property(9, "savePath").id(9, 5071237771112054635L);
        myArt.property(6, "date").id(10, 4999179831650026344L);
        // Each entity is ended before the next one begins on the same model builder.
        myArt.entityDone();

        // UserProperty takes the model's last entity id and uid, and its last property id 6 and
        // uid match the vip property.
        ModelBuilder.EntityBuilder userProperty = modelBuilder.new EntityBuilder("UserProperty");
        userProperty.checkNotFinished();
        userProperty.id = maxId;
        userProperty.uid = lastEntityUid;
        userProperty.checkNotFinished();
        userProperty.lastPropertyId = 6;
        userProperty.lastPropertyUid = 4671814767955160617L;
        userProperty.flags = 1;
        ModelBuilder.PropertyBuilder userPropertyId = userProperty.property(6, "id");
        userPropertyId.id(1, 974240694180826156L);
        if (userPropertyId.finished) {
            throw new IllegalStateException("Already finished");
        }
        userPropertyId.flags = 1;
        userProperty.property(5, "hint").id(2, 4676099308378317676L);
        userProperty.property(5, "bucket").id(3, 4922778607304374868L);
        userProperty.property(5, "diamond").id(4, 6058756389589727774L);
        userProperty.property(5, "gold").id(5, 8545215636685547892L);
        userProperty.property(5, "vip").id(6, 4671814767955160617L);
        userProperty.entityDone();

        // serialize the model table
        FlatBufferBuilder builder = modelBuilder.builder;
        // The name string and the entities vector are created before startTable because a
        // FlatBuffers table cannot have other objects built inside it.
        int nameOffset = builder.createString("default");
        int entitiesOffset = modelBuilder.createOffsetVector(modelBuilder.entityOffsets);
        // The table has nine slots. Slot 0 gets the int 2, slot 1 the name, slot 2 a long 1, and
        // slot 3 the entities vector. Slots 4, 5 and 7 get the last entity, index and relation
        // id/uid structs, and slots 6 and 8 stay empty.
        builder.startTable(9);
        builder.addOffset(1, nameOffset);
        builder.addInt(0, (int) 2L);
        boolean forceDefaults = builder.forceDefaults;
        // The slot 2 long is written by hand: prep aligns to 8 bytes, the value goes 8 bytes below
        // space, and slot(2) records its position.
        builder.prep(8, 0);
        builder.buffer.putLong(builder.space -= 8, 1L);
        builder.slot(2);
        builder.addOffset(3, entitiesOffset);
        Integer entityId = modelBuilder.lastEntityId;
        // All three last ids are set above, so each struct is added; a null id would leave its
        // slot empty.
        if (entityId != null) {
            builder.addStruct(4, SharedState.createIdUid(builder, entityId.intValue(), modelBuilder.lastEntityUid));
        }
        Integer indexId = modelBuilder.lastIndexId;
        if (indexId != null) {
            builder.addStruct(5, SharedState.createIdUid(builder, indexId.intValue(), modelBuilder.lastIndexUid));
        }
        Integer relationId = modelBuilder.lastRelationId;
        if (relationId != null) {
            builder.addStruct(7, SharedState.createIdUid(builder, relationId.intValue(), modelBuilder.lastRelationUid));
        }
        int rootOffset = builder.endTable();
        // Finishes the buffer. It aligns for the largest field plus the 4-byte root offset, then
        // writes that offset. Next it moves the buffer position to the first used byte and marks
        // the builder finished, so that sizedByteArray returns only the written bytes.
        builder.prep(builder.minAlign, 4);
        builder.prep(4, 0);
        // offset() counts the bytes written so far, and the extra 4 covers the root offset being
        // written now. The result is the distance from the buffer start to the table.
        int relativeOffset = builder.offset() - rootOffset + 4;
        builder.buffer.putInt(builder.space -= 4, relativeOffset);
        ((Buffer) builder.buffer).position(builder.space);
        builder.finished = true;
        byte[] model = builder.sizedByteArray();

        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(model);
        ArrayList entityInfos = storeBuilder.entityInfos;
        entityInfos.add(MyArtInfo.INSTANCE);
        entityInfos.add(UserPropertyInfo.INSTANCE);
        Context applicationContext = getApplicationContext();
        // A null application context stops setup with NullPointerException, which onCreate's catch
        // prints.
        if (applicationContext == null) {
            throw new NullPointerException("Context may not be null");
        }
        Object context;
        try {
            // Both context lookups go through reflection, and any failure is rethrown as a
            // RuntimeException carrying its cause.
            context = applicationContext.getClass().getMethod("getApplicationContext").invoke(applicationContext);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }
        storeBuilder.context = context;
        File filesDir;
        try {
            Method method = applicationContext.getClass().getMethod("getFilesDir");
            filesDir = (File) method.invoke(applicationContext);
            // A null files dir is retried exactly once; a second null reaches the
            // IllegalStateException below.
            if (filesDir == null) {
                System.err.println("getFilesDir() returned null - retrying once...");
                filesDir = (File) method.invoke(applicationContext);
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)",
                    e);
        }
        if (filesDir == null) {
            throw new IllegalStateException("Android files dir is null");
        }
        if (!filesDir.exists()) {
            throw new IllegalStateException("Android files dir does not exist");
        }
        // The store lives in an objectbox folder under the files dir. mkdir's result is ignored
        // and existence is checked again, so a failed create throws with the path.
        File baseDir = new File(filesDir, "objectbox");
        if (!baseDir.exists()) {
            baseDir.mkdir();
            if (!baseDir.exists()) {
                String message = "Could not init Android base dir at " + baseDir.getAbsolutePath();
                throw new RuntimeException(message);
            }
        }
        // A plain file with that name also ends setup with an exception.
        if (!baseDir.isDirectory()) {
            String message = "Android base dir is not a dir: " + baseDir.getAbsolutePath();
            throw new RuntimeException(message);
        }
        storeBuilder.baseDirectory = baseDir;
        try {
            // On FileCorruptException the build is repeated once with usePreviousCommit set; a
            // second failure propagates to onCreate's catch.
            StoreHolder.boxStore = storeBuilder.build();
        } catch (FileCorruptException e) {
            storeBuilder.usePreviousCommit = true;
            StoreHolder.boxStore = storeBuilder.build();
        }

        PrefsCacheTask task = new PrefsCacheTask(this, 7);
        new Thread(task).start();
        SdkCallback callback = new SdkCallback();
        // Any Throwable from the SDK start, errors included, is swallowed so that the delayed
        // setup below is still posted.
        try {
            SdkStarter.INSTANCE.start(getBaseContext(), callback);
        } catch (Throwable e) {
            // ignored
        }

        // set up the downloader and the WebView data directory
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Context context = GameApp.this;
                Object downloader = DownloaderHolder.instance;
                ContextHolder.context = context.getApplicationContext();
                InitialParams.Maker maker = new InitialParams.Maker();
                com.liulishuo.filedownloader.download.c_2 holder = com.liulishuo.filedownloader.download.c_2.a_2.a;
                // Fresh params are installed and the holder's other fields are cleared together
                // under the holder's lock.
                synchronized (holder) {
                    holder.a = new InitialParams(maker);
                    holder.c = null;
                    holder.d = null;
                    holder.e = null;
                    holder.f = null;
                }
                UrlConnection.Configuration configuration = new UrlConnection.Configuration();
                // Read and connect timeouts are 15000 ms each, that is 15 s.
                configuration.readTimeout = 15000;
                configuration.connectTimeout = 15000;
                maker.connectionCreator = new UrlConnection.Creator(configuration);
                GameApp app = GameApp.this;
                // WebView.setDataDirectorySuffix exists from API 28 and throws if a WebView was
                // already created in this process; the catch prints that instead of crashing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        String suffix = "";
                        String processName = ProcessUtil.getProcessName(app);
                        // Only a process whose name differs from the package name gets its own
                        // WebView directory, and an empty name falls back to the package name. For
                        // process "app:p" the suffix becomes "_app:p", while the main process
                        // keeps "".
                        if (!TextUtils.equals(app.getPackageName(), processName)) {
                            if (TextUtils.isEmpty(processName)) {
                                processName = app.getPackageName();
                            }
                            WebView.setDataDirectorySuffix(processName);
                            suffix = "_" + processName;
                        }
                        GameApp.clearWebViewLock(app, suffix);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 500L);
    }

}
