/*
 * Unpacks a folder of AARs in name order. Each AAR's zip entries go three ways: jars are unpacked
 * into one shared classes folder, res entries go into a per-AAR folder with XML rewritten, and the
 * manifest and R.txt are placed beside them. Package names and res folders gather across all AARs
 * and are written at the end. resdirs.txt is the list that Prepare passes to aapt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Merges the classes of every AAR in args[0] (classes.jar and libs/*.jar) into args[1], and copies each AAR's res/,
 * AndroidManifest.xml and R.txt to args[2]/NAME for aapt, with the rewrites that aapt v1 needs:
 * {@code <id name=…/>} becomes {@code <item type="id" …/>}, {@code format=} is dropped from {@code <attr name="android:…">},
 * and layouts' {@code "@id/} becomes {@code "@+id/}. args[2]/packages.txt lists the AARs' packages (for --extra-packages),
 * args[2]/resdirs.txt their res folders.
 */
public class MergeAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), resOut = Paths.get(args[2]);
        Files.createDirectories(classes);
        Files.createDirectories(resOut);
        Set<String> packages = new TreeSet<>();
        List<String> resDirs = new ArrayList<>();
        // A null from listFiles, when args[0] is not a folder, counts as zero AARs. The sort fixes
        // the order, so when two jars hold the same class, the later AAR's copy is the one kept.
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        for (File aar : files) {
            // For example, foo-1.0.aar gives the folder foo-1.0.
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path dir = resOut.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Only classes.jar and jars under libs/ are unpacked; entries matching no case
                    // here are ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        Path target = dir.resolve(n);
                        Files.createDirectories(target.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML is rewritten, read and written as UTF-8; other res files are
                        // copied byte for byte.
                        if (n.endsWith(".xml")) data = rewrite(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(target, data);
                    } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Files.createDirectories(dir);
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        Files.write(dir.resolve(n), data);
                        if (n.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                            // The TreeSet keeps packages sorted and lists once a package that two
                            // AARs share.
                            if (m.find()) packages.add(m.group(1));
                        }
                    }
                }
            }
            // An AAR with no res entries adds no folder to the list.
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
        }
        // Colons join the packages, the form that --extra-packages takes.
        Files.write(resOut.resolve("packages.txt"), String.join(":", packages).getBytes(StandardCharsets.UTF_8));
        Files.write(resOut.resolve("resdirs.txt"), resDirs);
        System.out.println("MergeAars: " + files.length + " AARs, " + packages.size() + " packages");
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // module-info.class is skipped at any depth. META-INF entries are skipped too, except
            // .kotlin_module files, which the Kotlin compiler reads.
            if (e.isDirectory() || n.endsWith("module-info.class")) continue;
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            // REPLACE_EXISTING lets a later jar overwrite a class an earlier one wrote.
            Files.copy(z, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String rewrite(String path, String xml) {
        if (path.startsWith("res/values")) {
            // In values files, <id name="x"/> becomes <item type="id" name="x"/>.
            xml = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
            // This line drops format when name comes first, and the next when format comes first.
            // For example, <attr format="color" name="android:textColor"/> becomes <attr
            // name="android:textColor"/>.
            xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        }
        // Every quoted @id/ reference in a layout becomes @+id/, which declares the id if nothing
        // else does.
        if (path.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }
}
