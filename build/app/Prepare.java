/*
 * Builds the inputs for the compilers and Robolectric in a fixed order. First it reads the
 * README's left-out list. Then it copies main and stub sources into one tree and test sources into
 * another, runs aapt, and writes each library's R class from the app's R. Both copy passes share
 * the left-out set and record in seen every entry they meet, so a README entry with no file stops
 * the build. The library R classes take their values from the R.java that aapt writes, so aapt
 * must succeed first. Every generated R file then joins the copied sources.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Gathers the sources for the compilers and runs aapt. args: project root, target folder, the AARs' res folder
 * (build/libs), framework-res.apk.
 * <ul>
 * <li>target/src (one package tree) gets src/main/java and stubs/, less each file that the README lists under "Files left out of the build"
 * (a line "- `path`: why"); target/test-src gets src/test/java less the tests listed there.</li>
 * <li>aapt makes the app's R (com.valrevan.gps, and the library packages that the code names but no AAR brings:
 * {@code aapt-extra-packages.txt}) and target/resources.ap_, which Robolectric loads; each AAR package gets an R of
 * its own R.txt symbols at the app's values.</li>
 * <li>target/test-classes/com/android/tools/test_config.properties tells Robolectric where the manifest and resources are.</li>
 * </ul>
 */
public class Prepare {
    /**
     * Captures the backquoted path of a list item. For example, "- `stubs/a/B.java`: why" gives
     * "stubs/a/B.java". Only paths under src/ or stubs/ match, so other backquoted items are
     * ignored.
     */
    static final Pattern LEFT_OUT = Pattern.compile("^- `((?:src|stubs)/[^`]+)`");

    public static void main(String[] args) throws Exception {
        // toRealPath throws if the root is missing and resolves links. This way root.relativize
        // later yields README-style relative paths. target and aarRes are used as given.
        Path root = Paths.get(args[0]).toRealPath(), target = Paths.get(args[1]), aarRes = Paths.get(args[2]);
        String framework = args[3];
        Path src = target.resolve("src");
        // The source tree is rebuilt from nothing on each run, so files deleted from the project
        // or newly left out do not linger.
        deleteTree(src);
        Files.createDirectories(src);

        Set<String> leftOut = new HashSet<>();
        boolean inList = false;
        for (String line : Files.readAllLines(root.resolve("README.md"))) {
            // Every "## " heading resets the flag. It is true only from the left-out heading up to
            // the next level-two heading, so list items in other sections are not taken.
            if (line.startsWith("## ")) inList = line.startsWith("## Files left out of the build");
            Matcher m = LEFT_OUT.matcher(line);
            if (inList && m.find()) leftOut.add(m.group(1));
        }
        // seen collects left-out paths actually met on disk, across both copy passes, for the
        // check after the test copy.
        int copied = 0;
        Set<String> seen = new HashSet<>();
        // Both folders merge into one package tree. A stub with the same relative path as a main
        // source stops the build instead of overwriting it.
        for (String dir : new String[] {"src/main/java", "stubs"}) {
            Path base = root.resolve(dir);
            if (!Files.isDirectory(base)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(base)) {
                // Only .java and .kt files are taken from these folders; anything else under them
                // is skipped.
                files = s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                        .collect(Collectors.toList());
            }
            for (Path f : files) {
                // Backslashes become slashes so that on Windows the path matches the README's
                // form.
                String rel = root.relativize(f).toString().replace('\\', '/');
                if (leftOut.contains(rel)) { seen.add(rel); continue; }
                // The folder prefix is dropped: stubs/x/Y.java and src/main/java/x/Y.java would
                // both map to target/src/x/Y.java.
                Path out = src.resolve(base.relativize(f));
                if (Files.exists(out)) throw new IllegalStateException("two sources for " + base.relativize(f));
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
                copied++;
            }
        }
        Path testSrc = target.resolve("test-src");
        deleteTree(testSrc);
        Files.createDirectories(testSrc);
        Path testBase = root.resolve("src/test/java");
        if (Files.isDirectory(testBase)) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(testBase)) {
                // Unlike the main pass, every regular file of the test tree is copied, not only
                // .java and .kt. There is no duplicate check, since there is one base.
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path f : files) {
                String rel = root.relativize(f).toString().replace('\\', '/');
                if (leftOut.contains(rel)) { seen.add(rel); continue; }
                Path out = testSrc.resolve(testBase.relativize(f));
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }
        // For example, listing a file in the README after it was deleted fails here.
        for (String l : leftOut) if (!seen.contains(l)) throw new IllegalStateException("README lists a file that is not there: " + l);
        // copied counts only main and stub files, not tests.
        System.out.println("Prepare: " + copied + " source files, " + leftOut.size() + " left out");

        // aapt: the app's res first, then each AAR's.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", target.resolve("r").toString(), "-F", target.resolve("resources.ap_").toString()));
        // With -m and -J, aapt writes R.java under target/r in package folders, and -F writes the
        // resource package.
        Path res = root.resolve("src/main/res");
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        // resdirs.txt comes from MergeAars, one res folder per line, and blank lines are skipped.
        // If the file is absent, readAllLines throws.
        for (String d : Files.readAllLines(aarRes.resolve("resdirs.txt"))) if (!d.isBlank()) { cmd.add("-S"); cmd.add(d); }
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The file sits beside the target folder, not in it. Lines are trimmed, blank and # lines
        // dropped, and the rest joined with colons; for example, "a.b" and "c.d" give "a.b:c.d".
        // If nothing remains, the flag is left off.
        Path extra = target.getParent().resolve("aapt-extra-packages.txt");
        if (Files.exists(extra)) {
            String pk = Files.readAllLines(extra).stream().map(String::trim).filter(s -> !s.isEmpty() && !s.startsWith("#"))
                    .collect(Collectors.joining(":"));
            if (!pk.isEmpty()) { cmd.add("--extra-packages"); cmd.add(pk); }
        }
        // Emptying target/r keeps R files from an earlier run out of the copy into src below.
        deleteTree(target.resolve("r"));
        Files.createDirectories(target.resolve("r"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's output on this console, and a non-zero exit stops the build
        // before any R is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Each AAR's R from its R.txt, at the app's values.
        Map<String, String> values = readR(target.resolve("r/com/valrevan/gps/R.java"));
        // listFiles returns null if aarRes is not a folder, which requireNonNull turns into an
        // exception. Plain files such as resdirs.txt are filtered out.
        for (File dir : Objects.requireNonNull(aarRes.toFile().listFiles(File::isDirectory))) {
            Path rtxt = dir.toPath().resolve("R.txt"), manifest = dir.toPath().resolve("AndroidManifest.xml");
            // A folder without R.txt or manifest, or with an empty R.txt, gets no R class.
            if (!Files.exists(rtxt) || !Files.exists(manifest) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // A manifest without a package attribute is skipped.
            if (!m.find()) continue;
            writeLibraryR(m.group(1), Files.readAllLines(rtxt), values, target.resolve("r"));
        }
        // Each R.java, the app's and the libraries', is copied into target/src under its package
        // path. Files.copy without REPLACE_EXISTING throws if a source already sits there.
        try (Stream<Path> s = Files.walk(target.resolve("r"))) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = src.resolve(target.resolve("r").relativize(f));
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        StringBuilder sb = new StringBuilder();
        sb.append("android_merged_manifest=").append(root.resolve("src/main/AndroidManifest.xml")).append('\n');
        // target may be relative, so the resource path is made absolute. The manifest path is
        // already absolute because root is a real path.
        sb.append("android_resource_apk=").append(target.resolve("resources.ap_").toAbsolutePath()).append('\n');
        // The assets key is written only when the assets folder exists, as with the -A flag given
        // to aapt.
        if (Files.isDirectory(assets)) sb.append("android_merged_assets=").append(assets).append('\n');
        sb.append("android_custom_package=com.valrevan.gps\n");
        Files.writeString(cfg, sb.toString());
    }

    /** type.name -> value text (an int literal, or an array initialiser for styleables) from aapt's R.java. */
    static Map<String, String> readR(Path r) throws IOException {
        Map<String, String> map = new HashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // [^;]+ takes everything up to the first semicolon, newlines included, so a styleable's
        // multi-line array initialiser is captured whole.
        Pattern field = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=\\s*([^;]+);", Pattern.DOTALL);
        String text = Files.readString(r);
        Matcher c = cls.matcher(text);
        List<int[]> spans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Records where each nested class header starts. A class's fields are those between its
        // header and the next one, and the last class runs to the end of the text.
        while (c.find()) { spans.add(new int[] {c.start()}); names.add(c.group(1)); }
        for (int i = 0; i < spans.size(); i++) {
            int from = spans.get(i)[0], to = i + 1 < spans.size() ? spans.get(i + 1)[0] : text.length();
            // Whitespace in a value is collapsed, so "{\n  1,\n  2\n}" is stored as "{ 1, 2 }"
            // under "styleable.Name".
            Matcher f = field.matcher(text.substring(from, to));
            while (f.find()) map.put(names.get(i) + "." + f.group(2), f.group(3).replaceAll("\\s+", " ").trim());
        }
        return map;
    }

    /**
     * An R.txt line reads kind, type, name, value, for example "int id title 5". Splitting into at
     * most four parts keeps a styleable's value list whole in the last part. Only kind, type and
     * name are used: the value comes from the app's map, and names the app's R lacks are dropped.
     */
    static void writeLibraryR(String pkg, List<String> rtxt, Map<String, String> values, Path out) throws IOException {
        // A TreeMap orders the nested classes by type name, so the output is the same on every
        // run.
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String line : rtxt) {
            String[] parts = line.trim().split("\\s+", 4);
            if (parts.length < 4) continue;
            boolean array = parts[0].equals("int[]");
            String v = values.get(parts[1] + "." + parts[2]);
            if (v == null) continue;
            // An int[] whose app value has no braces is wrapped; for example, "5" becomes "{5}".
            byType.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("    public static final int").append(array ? "[]" : "").append(' ').append(parts[2]).append(" = ")
                    .append(array && !v.startsWith("{") ? "{" + v + "}" : v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        sb.append("}\n");
        // Dots become folders, so package a.b is written to out/a/b/R.java, replacing any earlier
        // file.
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // walk lists a folder before its contents, so reverse order deletes children first and
            // each folder is empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
