/*
 * Android component factory that chooses the class loader at process start. It asks PackState
 * whether a downloaded pack newer than built-in build 36 may run, with the pack checked against
 * the installed APK. When one is allowed, it loads the pack with a DexClassLoader and installs a
 * crash hook that reports to PackState. Otherwise, or on any failure, it returns the given loader;
 * a failure after a pack was chosen also marks that pack bad.
 */
package app.cartv.tv.shell;

import android.app.AppComponentFactory;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import callbacks.CallbackAdapter;

import dalvik.system.DexClassLoader;

import java.io.File;

/** Фабрика компонентов: запускает код скачанного пака, если PackState его допускает,
 *  иначе — установленный код. */
public final class PackShell extends AppComponentFactory {

    private static final String TAG = "CarTV";

    /** Проверка пака для PackState.start: совпадает ли пак с установленным APK. */
    public static boolean matchesInstalled(File installedApk, File packCandidate) {
        // Argument order flips here, because PackGate.same takes the candidate first.
        return PackGate.same(packCandidate, installedApk);
    }

    /** Проверка пака под именем, которым её зовут вызовы (CallbackAdapter, вид 19): matchesInstalled. */
    public static boolean isAllowed(File installedApk, File pack) {
        return matchesInstalled(installedApk, pack);
    }

    /** Путь нативных библиотек: каталог приложения и lib/<abi> внутри установленного APK. */
    private static String libraryPath(ApplicationInfo info) {
        // nativeLibraryDir may be null, in which case the path starts directly with the first
        // in-APK entry.
        StringBuilder builder = new StringBuilder(info.nativeLibraryDir != null ? info.nativeLibraryDir : "");
        // ABIs follow the process bitness, so a 64-bit process lists entries such as
        // sourceDir!/lib/arm64-v8a.
        String[] abis = android.os.Process.is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
        for (String abi : abis) {
            // A separator is placed only between entries, so the path has no leading separator
            // when the directory part was empty.
            if (builder.length() > 0) {
                builder.append(File.pathSeparatorChar);
            }
            builder.append(info.sourceDir);
            builder.append("!/lib/");
            builder.append(abi);
        }
        return builder.toString();
    }

    /** Загрузчик пака поверх установленной сборки 36; при любом сбое — исходный загрузчик,
     *  а взятый пак помечается плохим. */
    public ClassLoader instantiateClassLoader(ClassLoader bootLoader, ApplicationInfo appInfo) {
        PackState state = null;
        File candidate = null;
        try {
            state = new PackState(PackState.dirFor(appInfo.dataDir));
            File installedApk = new File(appInfo.sourceDir);
            // start gets a CallbackAdapter built with kind 19 and the installed APK as its intact
            // gate; when start returns a pack, it has already counted this launch as pending.
            candidate = state.start(/*runningBuild*/ 36, System.currentTimeMillis(), new CallbackAdapter(19, installedApk));
            if (candidate == null) {
                String badSuffix = state.bad().isEmpty() ? "" : " (bad packs " + state.bad() + ")";
                Log.i(TAG, "pack: installed code 36 runs" + badSuffix);
                return bootLoader;
            }
            // The parent is bootLoader's parent, not bootLoader, so the installed APK's classes
            // are bypassed and app classes resolve from the pack; a null optimized directory uses
            // the default.
            DexClassLoader loader = new DexClassLoader(candidate.getPath(), null, libraryPath(appInfo), bootLoader.getParent());
            // Elapsed realtime is monotonic, so early-crash timing ignores wall-clock changes.
            long loadedAtMs = SystemClock.elapsedRealtime();
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            PackState crashState = state;
            // The hook records the crash first and then chains to the previous handler, so normal
            // crash handling still runs.
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                try {
                    long nowMs = System.currentTimeMillis();
                    // A crash within EARLY_AFTER_START_MS of loading counts as early: 4 minutes
                    // after load gives true, 11 minutes gives false.
                    crashState.onCrash(nowMs, SystemClock.elapsedRealtime() - loadedAtMs < PackState.EARLY_AFTER_START_MS);
                } catch (Throwable ignored) {
                    /* сбой записи не мешает прежнему обработчику */
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
            Log.i(TAG, "pack: running " + candidate.getName() + " over installed 36, unconfirmed starts " + state.pending());
            return loader;
        } catch (Throwable t) {
            Log.w(TAG, "pack: shell failed, installed code runs", t);
            // candidate is non-null only after start returned a pack, and that pack's version is
            // current(), so only a chosen pack is blacklisted.
            if (state != null && candidate != null) {
                try {
                    state.markBad(state.current());
                } catch (Throwable ignored) {
                }
            }
            return bootLoader;
        }
    }
}
