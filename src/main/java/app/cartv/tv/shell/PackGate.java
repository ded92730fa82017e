package app.cartv.tv.shell;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Сравнение пака с установленным APK по CRC записей: resources.arsc, res/, lib/
 * и assets/ (кроме assets/dexopt/).
 */
public final class PackGate {

    /** Входит ли запись в сравнение. */
    public static boolean gated(final String name) {
        return name.equals("resources.arsc")
                || name.startsWith("res/")
                || name.startsWith("lib/")
                || name.startsWith("assets/") && !name.startsWith("assets/dexopt/");
    }

    private PackGate() {
    }

    public static Map<String, Long> crcs(final File apk) throws IOException {
        final Map<String, Long> out = new TreeMap<>();
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory() && gated(entry.getName())) {
                    out.put(entry.getName(), entry.getCrc());
                }
            }
        }
        return out;
    }

    /** Совпадают ли CRC отобранных записей у пака и установленного APK; при ошибке — нет. */
    public static boolean same(final File candidate, final File installed) {
        try {
            final Map<String, Long> mine = crcs(candidate);
            /* без resources.arsc совпадение не засчитывается */
            return mine.containsKey("resources.arsc") && mine.equals(crcs(installed));
        } catch (final Exception e) {
            return false;
        }
    }
}
