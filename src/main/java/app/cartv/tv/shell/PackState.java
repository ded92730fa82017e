/*
 * Keeps downloaded-pack bookkeeping as small files in one directory and decides at each start
 * whether the current pack may run. Every value is a file of comma-separated decimals in US-ASCII;
 * a missing or unreadable file reads as zero or an empty list, and write errors are swallowed.
 * start adds a pending launch whenever it returns a pack. confirm clears pending and crashes,
 * onCrash adds crashes and early timestamps, and contact resets the no-contact count. markBad
 * blacklists a version and wipes its files, while activate installs a version with fresh counters.
 */
package app.cartv.tv.shell;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Состояние скачанных паков в каталоге files/code: текущая версия, счётчики запусков,
 *  падений и запусков без связи, список плохих паков. Каждое значение — файл с числами
 *  через запятую; нечитаемый файл считается нулём.
 * */
public final class PackState {
    /** Предел неподтверждённых запусков. */
    public static final int MAX_UNCONFIRMED = 10;
    /** Предел неподтверждённых запусков, если уже было падение. */
    public static final int UNCONFIRMED_WITH_CRASH = 5;
    /**
     * start rejects the pack once two crashes are recorded.
     */
    public static final int MAX_CRASHES = 2;

    /** Падение раньше этого срока после старта считается ранним. */
    public static final long EARLY_AFTER_START_MS = 10 * 60 * 1000L;
    /** Окно, в котором считаются ранние падения. */
    public static final long EARLY_WINDOW_MS = 24L * 60 * 60 * 1000L;
    /**
     * Three early crashes inside EARLY_WINDOW_MS make start reject the pack.
     */
    public static final int MAX_EARLY = 3;

    /**
     * markBad keeps only the 20 most recently marked versions, dropping the oldest first.
     */
    private static final int MAX_BAD = 20;
    /** Срок без связи, после которого запуски без связи ограничены. */
    public static final long NO_CONTACT_MS = 3L * 24 * 60 * 60 * 1000;
    /**
     * Counts confirmed starts since the last contact; at 8 or more, with a known contact older
     * than NO_CONTACT_MS, start rejects the pack.
     */
    public static final int MAX_NO_CONTACT = 8;

    /**
     * start runs this check on the pack file last, only after every counter passes; false marks
     * the version bad.
     */
    public interface Gate {
        boolean ok(final File apk);
    }

    /**
     * Deletes children first, because File.delete fails on a non-empty directory; failures are
     * ignored.
     */
    private static void delete(final File file) {
        File[] kids = file.listFiles();
        if (kids != null) {
            for (File kid : kids) {
                delete(kid);
            }
        }
        file.delete();
    }

    private final File dir;

    public PackState(final File dir) {
        this.dir = dir;
    }

    /**
     * Resolves to <dataDir>/files/code.
     */
    public static File dirFor(final String dataDir) {
        return new File(new File(dataDir, "files"), "code");
    }

    /**
     * Narrows the first stored number to int, so values beyond int range wrap.
     */
    private int read(final String name) {
        return (int) readLong(name);
    }

    private List<Long> readList(final String name) {
        List<Long> out = new ArrayList<>();
        try {
            File file = new File(dir, name);
            if (file.isFile()) {
                // Blank items and non-numbers are skipped, so a file holding 3,,x,5 yields [3, 5].
                String[] parts = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).split(",");
                for (String part : parts) {
                    try {
                        if (!part.trim().isEmpty()) {
                            out.add(Long.parseLong(part.trim()));
                        }
                    } catch (NumberFormatException e) {
                        /* нечисловой элемент пропускается */
                    }
                }
            }
        } catch (Exception ignored) {
            /* нечитаемый файл — пустой список */
        }
        return out;
    }

    private long readLong(final String name) {
        List<Long> parts = readList(name);
        // An empty list, as from a missing file, reads as 0.
        return parts.isEmpty() ? 0L : parts.get(0);
    }

    private void write(final String name, final long value) {
        ArrayList<Long> list = new ArrayList<>();
        list.add(value);
        writeList(name, list);
    }

    /**
     * Creates the directory on first write, overwrites the whole file and syncs it to disk before
     * closing; an empty list writes an empty file.
     */
    private void writeList(final String name, final List<Long> values) {
        try {
            dir.mkdirs();
            StringBuilder sb = new StringBuilder();
            for (long value : values) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(value);
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(sb.toString().getBytes(StandardCharsets.US_ASCII));
                out.getFD().sync();
            }
        } catch (Exception ignored) {
        }
    }

    /* версия становится текущей: чужие паки и oat удаляются, счётчики сбрасываются */
    public void activate(final int version, final long nowMs) {
        File[] tree = dir.listFiles();
        if (tree != null) {
            for (File file : tree) {
                String name = file.getName();
                // Removes oat and every .apk or .apk.part except <version>.apk: for version 40 it
                // keeps 40.apk but deletes 40.apk.part and 39.apk.
                if (name.equals("oat") || ((name.endsWith(".apk") || name.endsWith(".apk.part")) && !name.equals(version + ".apk"))) {
                    delete(file);
                }
            }
        }
        // The previous pack's trial counters must not carry over to the new version.
        for (String state : new String[]{"pending", "crashes", "early"}) {
            new File(dir, state).delete();
        }
        // Counts as contact, so nocontact restarts at 0.
        contact(nowMs);
        // current is written last, so it names the version only after the cleanup above.
        write("current", version);
    }

    public int crashes() {
        return read("crashes");
    }

    public int current() {
        return read("current");
    }

    public File dir() {
        return this.dir;
    }

    /** Число ранних падений за последние сутки до nowMs. */
    public int early(final long nowMs) {
        int recent = 0;
        for (long crashAt : readList("early")) {
            // abs lets timestamps ahead of nowMs still count when they fall within a day of it.
            if (Math.abs(nowMs - crashAt) < EARLY_WINDOW_MS) {
                recent++;
            }
        }
        return recent;
    }

    public boolean isBad(final int version) {
        return bad().contains(version);
    }

    public int pending() {
        return read("pending");
    }

    public File apk(final int version) {
        return new File(dir, version + ".apk");
    }

    public Set<Integer> bad() {
        // Keeps the file's order, and duplicate entries collapse.
        Set<Integer> out = new LinkedHashSet<>();
        for (long version : readList("bad")) {
            out.add((int) version);
        }
        return out;
    }

    /** Удаляет всё, кроме журналов bad/contact/nocontact и недокачанных паков новее installed, не помеченных плохими. */
    public void clear(final int installed) {
        Set<Integer> badVersions = bad();
        File[] tree = dir.listFiles();
        if (tree != null) {
            for (File file : tree) {
                String name = file.getName();
                // These three journals survive a clear.
                if (!name.equals("bad") && !name.equals("contact") && !name.equals("nocontact")) {
                    if (name.endsWith(".apk.part")) {
                        try {
                            int partVersion = Integer.parseInt(name.substring(0, name.length() - ".apk.part".length()));
                            // A partial download newer than installed and not bad is kept: with
                            // installed 36, 37.apk.part stays and 35.apk.part goes; unparseable
                            // names fall through to deletion.
                            if (partVersion > installed && !badVersions.contains(partVersion)) {
                                continue;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                    delete(file);
                }
            }
        }
    }

    /**
     * Ends the trial of the current start but keeps the early list; the no-contact count grows by
     * one.
     */
    public void confirm() {
        new File(dir, "pending").delete();
        new File(dir, "crashes").delete();
        write("nocontact", noContact() + 1);
    }

    public void contact(final long nowMs) {
        write("contact", nowMs);
        write("nocontact", 0);
    }

    public File part(final int version) {
        return new File(dir, version + ".apk.part");
    }

    public int noContact() {
        return read("nocontact");
    }

    public void markBad(final int version) {
        // A version of 0 or below means no pack, so nothing is recorded.
        if (version <= 0) {
            return;
        }
        ArrayList<Long> out = new ArrayList<>();
        for (long badVersion : readList("bad")) {
            if (badVersion != version) {
                out.add(badVersion);
            }
        }
        // Re-marking moves the version to the end instead of duplicating it.
        out.add(Long.valueOf(version));
        while (out.size() > MAX_BAD) {
            out.remove(0);
        }
        writeList("bad", out);
        apk(version).delete();
        part(version).delete();
        // Only when the version is current: current is dropped so start returns null, and its
        // counters and oat directory go too.
        if (current() == version) {
            new File(dir, "current").delete();
            String[] taints = {"pending", "crashes", "early"};
            for (String taint : taints) {
                new File(dir, taint).delete();
            }
            delete(new File(dir, "oat"));
        }
    }

    public void onCrash(final long nowMs, final boolean isEarly) {
        /* падение при неподтверждённом запуске увеличивает счётчик падений;
         * раннее падение добавляется к ранним за последние сутки */
        if (new File(dir, "pending").exists()) {
            write("crashes", crashes() + 1);
        }
        if (isEarly) {
            // Early timestamps older than the window are dropped before appending, so the file
            // stays short.
            ArrayList<Long> recent = new ArrayList<>();
            for (long crashAt : readList("early")) {
                if (Math.abs(nowMs - crashAt) < EARLY_WINDOW_MS) {
                    recent.add(crashAt);
                }
            }
            recent.add(nowMs);
            writeList("early", recent);
        }
    }

    /** Пак для запуска, если он новее runningBuild, не помечен плохим, укладывается в пределы
     *  и проходит intact; иначе null и запускается установленный код. */
    public File start(final int runningBuild, final long nowMs, final Gate intact) {
        int version = current();
        // No current version means the installed code runs.
        if (version <= 0) {
            return null;
        }
        // A pack not newer than the running build is stale, and clear removes it with any
        // leftovers.
        if (version <= runningBuild) {
            clear(runningBuild);
            return null;
        }
        if (isBad(version)) {
            clear(runningBuild);
            return null;
        }
        File pack = apk(version);
        if (!pack.isFile()) {
            clear(runningBuild);
            return null;
        }
        int pending = pending();
        long contact = readLong("contact");
        // All must hold: crashes below 2, early below 3, pending below 10, pending below 5 unless
        // no crash yet, and contact not stale. For example, pending 6 with one crash fails, while
        // pending 6 with none passes.
        if (crashes() < MAX_CRASHES && early(nowMs) < MAX_EARLY && pending < MAX_UNCONFIRMED && ((pending < UNCONFIRMED_WITH_CRASH || crashes() < 1)) && (noContact() < MAX_NO_CONTACT || contact <= 0L || nowMs - contact <= NO_CONTACT_MS) && intact.ok(pack)) {
            // The launch is counted before it runs, and confirm later clears it.
            write("pending", pending + 1);
            return pack;
        }
        // Exceeding any limit or failing intact blacklists the version and deletes its files.
        markBad(version);
        return null;
    }
}
