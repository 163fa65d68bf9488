import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step of android-libs: unpacks each AAR into aars/NAME (its res, R.txt and manifest, for the
 * app's resource step) and puts the classes of its classes.jar and libs/*.jar into the class folder.
 * Arguments: the folder of .aar files, the unpack folder, the class folder.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aarFiles = Path.of(args[0]), unpacked = Path.of(args[1]), classes = Path.of(args[2]);
        try (var list = Files.list(aarFiles)) {
            for (Path aar : list.sorted().toList()) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = unpacked.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                        if (entry.isDirectory()) continue;
                        Path out = dir.resolve(entry.getName()).normalize();
                        if (!out.startsWith(dir)) continue;
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(entry)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                        String n = entry.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            extractJar(out, classes);
                        }
                    }
                }
            }
        }
    }

    private static void extractJar(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = classes.resolve(e.getName()).normalize();
                if (!out.startsWith(classes)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
