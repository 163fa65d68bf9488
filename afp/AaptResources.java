/*
 * Builds the resources for the app and its libraries around the aapt command-line tool, then
 * writes R sources and a Robolectric config. main first fills FRAMEWORK_ATTRS from an aapt dump of
 * the framework apk. It then passes each unpacked library's res tree through copyRewritten, which
 * rewrites XML the tool cannot parse and drops android: attributes the dump did not list.
 * dropUnknown reads that static set, so the dump must come before any copy. One aapt package call
 * then compiles the app's res with every copy. After it, main indexes the merged R.txt and hands
 * it to writeLibraryR, which calls styleables to rebuild each library's arrays from the merged
 * ids.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step of the app: compiles the app's res/ with the AARs' res/ by Debian's aapt (v1), writes the
 * app's R, one R for each library package (its AAR's R.txt entries, with the merged values), the
 * resource apk, and the test_config.properties through which Robolectric finds the manifest and the
 * resources. The AAR resources are copied first with the few aapt2-only forms aapt v1 can't read
 * rewritten (id tags, macros, formats on android: attributes, forward ids, percent dimens).
 * Arguments: manifest, app res, unpacked AARs, framework apk, work folder, R source folder,
 * test-config folder.
 */
public class AaptResources {
    /**
     * The arguments are read by position, args[0] to args[6]; too few arguments end the run with
     * an ArrayIndexOutOfBoundsException before any folder is made.
     */
    public static void main(String[] args) throws Exception {
        // Only the manifest path is made absolute, because it is written as is into
        // test_config.properties and must resolve wherever that file is read from.
        Path manifest = Path.of(args[0]).toAbsolutePath(), appRes = Path.of(args[1]), aars = Path.of(args[2]);
        Path framework = Path.of(args[3]), work = Path.of(args[4]), gen = Path.of(args[5]), testConfig = Path.of(args[6]);
        Files.createDirectories(work);
        Files.createDirectories(gen);
        // -f overwrites earlier output, -m puts R.java in package folders under -J,
        // --auto-add-overlay lets each later -S folder add resources the earlier ones lack, and
        // --no-version-vectors keeps vector drawables out of versioned folders.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-S", appRes.toString()));
        // The dump's output is read to its end and its exit status is not checked; an empty dump
        // leaves FRAMEWORK_ATTRS empty, and dropUnknown then strips every android: attribute use
        // from the copies.
        Process dump = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).start();
        // Each android:attr/NAME in the dump adds NAME to the set; repeats collapse, so two lines
        // naming android:attr/textColor add one entry.
        Matcher known = Pattern.compile("android:attr/([A-Za-z0-9_]+)")
                .matcher(new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (known.find()) FRAMEWORK_ATTRS.add(known.group(1));
        // Keyed by manifest package in sorted order; one package collects several R.txt files when
        // several AARs declare it, and writeLibraryR merges them.
        Map<String, List<Path>> packageSymbols = new TreeMap<>();
        List<Path> libraries;
        try (var list = Files.list(aars)) {
            // Sorting fixes the order of the -S folders and so of aapt's overlay handling, which
            // makes repeated runs give the same result.
            libraries = list.filter(Files::isDirectory).sorted().toList();
        }
        for (Path aar : libraries) {
            Path res = aar.resolve("res");
            if (Files.isDirectory(res)) {
                // Each copy goes under work/res/<AAR folder name>, so two libraries never write
                // into one copy.
                Path copy = work.resolve("res").resolve(aar.getFileName().toString());
                copyRewritten(res, copy);
                command.add("-S");
                command.add(copy.toString());
            }
            Path symbols = aar.resolve("R.txt");
            Path libManifest = aar.resolve("AndroidManifest.xml");
            // An empty R.txt or a missing library manifest means no library R for that AAR; its
            // res is still compiled through the -S added above.
            if (Files.exists(symbols) && Files.size(symbols) > 0 && Files.exists(libManifest)) {
                // A plain text match on the manifest; the first package="..." found is taken, and
                // a manifest without one adds nothing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(libManifest));
                if (m.find()) packageSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(symbols);
            }
        }
        Path apk = work.resolve("resources.ap_");
        // -I links against the framework apk, -J receives the R.java sources,
        // --output-text-symbols writes work/R.txt for the merge below, and -F writes the resource
        // apk that test_config.properties names.
        command.addAll(List.of("-I", framework.toString(), "-J", gen.toString(),
                "--output-text-symbols", work.toString(), "-F", apk.toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // inheritIO shows aapt's messages on this console; a non-zero exit stops the run before
        // R.java is edited or any library R is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // aapt v1 has no navigation type: the graphs live in res/xml, and R.navigation aliases their R.xml ids.
        Path appR = gen.resolve("com/peldarel/afp/R.java"), graphs = appRes.resolve("xml");
        // Each graph becomes an int alias of its xml field; for example res/xml/nav_main.xml with
        // a navigation root gives navigation.nav_main = xml.nav_main.
        StringBuilder navigation = new StringBuilder("    public static final class navigation {\n");
        if (Files.isDirectory(graphs)) try (var list = Files.list(graphs)) {
            for (Path f : list.sorted().toList()) {
                // Only a trailing .xml is removed; a name without it stays whole.
                String name = f.getFileName().toString().replaceFirst("\\.xml$", "");
                // lookingAt anchors at the file's start, so a graph counts only when the
                // navigation root follows nothing but whitespace, an XML declaration and comments;
                // other xml resources are skipped.
                if (NAVIGATION_ROOT.matcher(Files.readString(f)).lookingAt())
                    navigation.append("        public static final int ").append(name).append(" = xml.").append(name).append(";\n");
            }
        }
        String r = Files.readString(appR);
        // Cutting at the last closing brace drops the R class's end, so the nested class lands
        // inside R; the class is added even when no graph matches, and then stays empty.
        Files.writeString(appR, r.substring(0, r.lastIndexOf('}')) + navigation.append("    }\n}\n"));

        // Each R.txt line reads "javaType resType name value", for example "int string app_name
        // 0x7f0f0001"; the key "string app_name" keeps the whole line, and a later line with the
        // same key replaces the earlier one.
        Map<String, String> merged = new LinkedHashMap<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            // The limit of 4 keeps an int[] value such as "{ 0x1, 0x2 }" whole in p[3] despite its
            // spaces.
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], line);
        }
        for (var entry : packageSymbols.entrySet()) {
            // aapt has already written the app package's own R, so a library declaring that
            // package gets no second one.
            if (entry.getKey().equals("com.peldarel.afp")) continue;
            writeLibraryR(entry.getKey(), entry.getValue(), merged, gen);
        }
        Files.createDirectories(testConfig);
        // Robolectric reads these keys to find the manifest, the resource apk and the package
        // whose R it loads.
        Files.writeString(testConfig.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest + "\n"
                        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                        + "android_custom_package=com.peldarel.afp\n");
    }

    /**
     * Writes gen/<pkg path>/R.java with the names the package's R.txt files list and the values
     * the merged R.txt gives them; names the merged build lacks are left out. seen spans all of
     * the package's files, so the first file to list a name decides its field.
     */
    private static void writeLibraryR(String pkg, List<Path> symbolFiles, Map<String, String> merged, Path gen)
            throws IOException {
        // TreeMap orders the nested classes alphabetically by resource type, so attr comes before
        // styleable.
        Map<String, StringBuilder> types = new TreeMap<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Path symbols : symbolFiles) {
            List<String> lines = Files.readAllLines(symbols);
            // styleables runs first on each file and marks its arrays in seen; the loop below
            // skips every styleable line, so only styleables writes them.
            styleables(lines, merged, types, seen);
            for (String line : lines) {
                String[] p = line.split(" ", 4);
                // Lines with fewer than four fields, styleable lines and names already written
                // from an earlier file are skipped.
                if (p.length < 4 || p[1].equals("styleable") || !seen.add(p[1] + " " + p[2])) continue;
                String value = merged.get(p[1] + " " + p[2]);
                if (value == null) continue;
                String[] v = value.split(" ", 4);
                // The Java type comes from the merged line, so each field takes the shape of its
                // merged value.
                String javaType = v[0].equals("int[]") ? "int[]" : "int";
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(javaType).append(' ').append(p[2]).append(" = ")
                        .append(v[3]).append(";\n");
            }
        }
        StringBuilder out = new StringBuilder("/* Made by the build from the library's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (var t : types.entrySet()) {
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        out.append("}\n");
        // The package becomes a folder path, so a.b.c is written to gen/a/b/c/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    /**
     * (?s) lets the declaration and comments span lines; the root tag must be followed by
     * whitespace or '>', so a tag such as <navigationView does not match.
     */
    private static final Pattern NAVIGATION_ROOT = Pattern.compile("(?s)\\s*(<\\?xml.*?\\?>\\s*)?(<!--.*?-->\\s*)*<navigation[\\s>]");
    /**
     * A library's styleables, from its own R.txt: framework attributes keep the ids the library names
     * (also those newer than the framework apk, which aapt left out of the merged arrays), its own
     * attributes take the merged ids, and each array is sorted by id as obtainStyledAttributes needs.
     */
    private static void styleables(List<String> lines, Map<String, String> merged, Map<String, StringBuilder> types,
            java.util.Set<String> seen) {
        // Array name to the ids the library wrote, for example Foo to ["0x010100d4",
        // "0x7f040001"].
        Map<String, String[]> arrays = new LinkedHashMap<>();
        // Array name to a TreeMap from index to field name, so entries come out in index order.
        Map<String, Map<Integer, String>> attrs = new LinkedHashMap<>();
        java.util.Set<String> degenerate = new java.util.HashSet<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length == 4 && p[0].equals("int[]") && p[1].equals("styleable")) {
                // Braces and whitespace are removed, so "{ 0x1, 0x2 }" becomes "0x1,0x2"; an empty
                // body gives an empty array rather than one empty string.
                String body = p[3].replaceAll("[{}\\s]", "");
                arrays.put(p[2], body.isEmpty() ? new String[0] : body.split(","));
            }
        }
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 4 || !p[0].equals("int") || !p[1].equals("styleable")) continue;
            String owner = null;
            // The longest array name with a matching prefix wins: with arrays Foo and Foo_Bar, the
            // field Foo_Bar_size goes to Foo_Bar.
            for (String name : arrays.keySet()) {
                if (p[2].startsWith(name + "_") && (owner == null || name.length() > owner.length())) owner = name;
            }
            // Index fields whose prefix names no array are ignored.
            if (owner == null) continue;
            // put returns the earlier field name when an index repeats, as with Foo_a 0 and then
            // Foo_b 0, which marks Foo as degenerate.
            Map<Integer, String> entries = attrs.computeIfAbsent(owner, k -> new TreeMap<>());
            // Some libraries ship an R.txt with every index 0: their styleables take the merged values.
            if (entries.put(Integer.parseInt(p[3].trim()), p[2]) != null) degenerate.add(owner);
        }
        // Every array from every file of this package is appended to one shared styleable builder.
        StringBuilder out = types.computeIfAbsent("styleable", k -> new StringBuilder());
        for (var array : arrays.entrySet()) {
            String name = array.getKey();
            // The first file to list an array writes it; a later file naming it again is skipped.
            if (!seen.add("styleable " + name)) continue;
            // In this case the merged line for the array and for each of its index fields is
            // copied unchanged; names the merged R.txt lacks are omitted.
            if (degenerate.contains(name)) {
                for (String line : lines) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 4 || !p[1].equals("styleable") || !(p[2].equals(name) || p[2].startsWith(name + "_"))) continue;
                    String value = merged.get("styleable " + p[2]);
                    if (value == null) continue;
                    String[] v = value.split(" ", 4);
                    out.append("    public static final ").append(v[0]).append(' ').append(p[2]).append(" = ")
                            .append(v[3]).append(";\n");
                }
                continue;
            }
            // Pairs of {id, position in entries}, so that after sorting by id each id still knows
            // which field it belongs to.
            List<long[]> ids = new ArrayList<>();
            List<String> entries = new ArrayList<>();
            boolean complete = true;
            for (var entry : attrs.getOrDefault(name, Map.of()).entrySet()) {
                // Strips "Array_" from the field name, so Foo_android_textColor gives
                // android_textColor and Foo_bar gives bar.
                String attr = entry.getValue().substring(name.length() + 1);
                // The id the library wrote at this field's index; it is kept only for android_
                // attributes.
                long id = Long.decode(array.getValue()[entry.getKey()]);
                if (!attr.startsWith("android_")) {
                    String value = merged.get("attr " + attr);
                    // If any of the library's own attributes is missing from the merged attrs, the
                    // whole array and its index fields are left out.
                    if (value == null) { complete = false; break; }
                    // Long.decode reads the merged value's hex form, such as 0x7f040001.
                    id = Long.decode(value.split(" ", 4)[3].trim());
                }
                ids.add(new long[] {id, entries.size()});
                entries.add(entry.getValue());
            }
            if (!complete) continue;
            // For example, bar at 0x7f040002 and android_textColor at 0x010100d4 sort to
            // android_textColor = 0 and bar = 1, and the array becomes { 0x010100d4, 0x7f040002 }.
            ids.sort((a, b) -> Long.compare(a[0], b[0]));
            StringBuilder values = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                // %08x writes each id as eight lowercase hex digits with leading zeros.
                values.append(i == 0 ? "" : ", ").append(String.format("0x%08x", ids.get(i)[0]));
                out.append("    public static final int ").append(entries.get((int) ids.get(i)[1])).append(" = ").append(i).append(";\n");
            }
            out.append("    public static final int[] ").append(name).append(" = { ").append(values).append(" };\n");
        }
    }

    /**
     * Matches a definition together with its trailing whitespace, so removing it leaves no blank
     * gap; a value that contains a child tag does not match.
     */
    private static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches the <id name="x"/> form, which is rewritten to an item of type id.
     */
    private static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches only when format comes before name; the rewrite keeps the name and drops the format.
     */
    private static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr format=\"[^\"]+\" name=\"(android:[^\"]+)\"/>");
    /**
     * Non-greedy, so each declare-styleable block is matched separately.
     */
    private static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    /**
     * Matches a dimen whose value ends in %, such as <dimen name="x">50%</dimen>.
     */
    private static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>");
    private static final Pattern ID_REF = Pattern.compile("@id/([A-Za-z0-9_]+)");
    /**
     * Shared by every call to dropUnknown and filled once by main from the framework dump.
     */
    private static final java.util.Set<String> FRAMEWORK_ATTRS = new java.util.HashSet<>();
    /**
     * Leading whitespace is part of the match, so removing an attribute leaves no double space.
     */
    private static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    private static final Pattern ANDROID_STYLE_ITEM = Pattern.compile("\\s*<item name=\"android:([A-Za-z0-9_]+)\">[^<]*</item>");
    private static final Pattern ANDROID_STYLEABLE_ATTR = Pattern.compile("\\s*<attr name=\"android:([A-Za-z0-9_]+)\"/>");
    /**
     * The level must end the folder name, so values-v31 and values-night-v31 match and
     * values-v31-land does not.
     */
    private static final Pattern API_LEVEL = Pattern.compile("-v(\\d+)$");
    /** The API level of Debian's framework-res.apk: resources only newer levels can read are left out. */
    private static final int FRAMEWORK_API = 29;

    /** Copies one AAR's res with the rewrites aapt v1 needs. */
    private static void copyRewritten(Path res, Path copy) throws IOException {
        // Sorting fixes the walk order, and with it which definition wins when two files define
        // one macro.
        List<Path> files;
        try (var walk = Files.walk(res)) {
            files = walk.filter(Files::isRegularFile).sorted().toList();
        }
        // Every macro of this library is gathered before any file is written, so a reference
        // resolves even in a file sorted before its definition.
        Map<String, String> macros = new LinkedHashMap<>();
        for (Path f : files) {
            // Only .xml files directly inside a folder whose name starts with values are searched.
            if (f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2));
            }
        }
        java.util.Set<String> referencedIds = new java.util.TreeSet<>();
        for (Path f : files) {
            Matcher version = API_LEVEL.matcher(f.getParent().getFileName().toString());
            // Folders above the framework level are skipped, so values-v31 is not copied while
            // values-v29 is.
            if (version.find() && Integer.parseInt(version.group(1)) > FRAMEWORK_API) continue;
            Path out = copy.resolve(res.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                // Files other than XML are copied byte for byte.
                Files.copy(f, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(f, StandardCharsets.UTF_8);
            // Definitions are removed from the copy once their values are known.
            text = MACRO.matcher(text).replaceAll("");
            // Up to three passes resolve macros whose values refer to other macros; an unknown
            // name is put back unchanged.
            for (int i = 0; i < 3 && text.contains("@macro/"); i++) {
                // quoteReplacement keeps any $ or \ in a macro value literal.
                text = MACRO_REF.matcher(text).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            }
            text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
            text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll("<attr name=\"$1\"/>");
            // For example <dimen name="x">50%</dimen> becomes <item name="x" type="dimen"
            // format="fraction">50%</item>.
            text = PERCENT_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // An android:foo="..." use stays only when foo appears in FRAMEWORK_ATTRS.
            text = dropUnknown(ANDROID_ATTR_USE, text);
            text = dropUnknown(ANDROID_STYLE_ITEM, text);
            text = dropUnknown(ANDROID_STYLEABLE_ATTR, text);
            Matcher styleable = STYLEABLE.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (styleable.find()) {
                java.util.Set<String> attrs = new java.util.HashSet<>();
                StringBuilder body = new StringBuilder();
                for (String line : styleable.group().split("\n", -1)) {
                    String trimmed = line.trim();
                    // After the format rewrite, two declarations of one android: attribute can
                    // become identical lines; only the first is kept.
                    if (trimmed.startsWith("<attr name=\"android:") && trimmed.endsWith("/>") && !attrs.add(trimmed)) continue;
                    body.append(line).append('\n');
                }
                // Removes the newline added after the last line, so the block ends as it did
                // before.
                body.setLength(body.length() - 1);
                // quoteReplacement keeps $ and \ in the block from being read as group references.
                styleable.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
            }
            styleable.appendTail(sb);
            text = sb.toString();
            Matcher ref = ID_REF.matcher(text);
            while (ref.find()) referencedIds.add(ref.group(1));
            Files.writeString(out, text, StandardCharsets.UTF_8);
        }
        // Each referenced id is declared once, in sorted order, in values/aapt_forward_ids.xml; no
        // file is written when there are none.
        if (!referencedIds.isEmpty()) {
            StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : referencedIds) ids.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.createDirectories(copy.resolve("values"));
            Files.writeString(copy.resolve("values/aapt_forward_ids.xml"), ids.append("</resources>\n").toString());
        }
    }

    /** Leaves out the uses of framework attributes newer than the framework apk knows. */
    private static String dropUnknown(Pattern use, String text) {
        // Known names are put back verbatim and unknown ones become empty; quoteReplacement keeps
        // the matched text literal.
        return use.matcher(text).replaceAll(m -> FRAMEWORK_ATTRS.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    }
}
