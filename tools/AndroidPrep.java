/*
 * Prepares an Android app build with the JDK alone, where aapt is the only outside program run,
 * driven by a mode word and key=value options. Every run first unpacks the listed AARs into one
 * directory per library, and later steps read these directories. The classes mode then merges the
 * libraries' jars into one class directory. Any other mode links the sources, runs aapt, writes
 * library R classes from the symbol table aapt produced, generates missing data binding classes
 * from layout XML, and writes a test properties file. Marker files let unpacking and class merging
 * skip work already done, while the other outputs are deleted and rebuilt on each run.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Android build steps Maven has no plugin for, run as `java AndroidPrep.java MODE key=value...`
 * with the JDK alone.
 *
 * <ul>
 *   <li>{@code classes}: unpacks each AAR and puts its classes.jar and libs/*.jar into classesDir.
 *   <li>{@code app}: the app's source tree less the excluded files (symlinks), aapt1 (R classes and
 *       the resource apk), the libraries' R classes, the data binding classes the sources lack, and
 *       Robolectric's test_config.properties.
 * </ul>
 */
public class AndroidPrep {
  /**
   * Passed to aapt with -I as the platform resource package that app resources are linked against;
   * it is a fixed path on the build machine, not an option.
   */
  static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

  public static void main(String[] args) throws Exception {
    // args[0] is the mode, and each later argument is split at its first '=', so a value may
    // itself contain '='. A repeated key keeps its last value.
    Map<String, String> o = new LinkedHashMap<>();
    for (int i = 1; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      o.put(args[i].substring(0, eq), args[i].substring(eq + 1));
    }
    // AARs are unpacked in both modes: classes needs their jars, and the app steps need their res
    // folders, manifests and R.txt files.
    List<Path> aars = unpack(o);
    // Any mode other than "classes" runs the app steps in this order. bindings scans the original
    // src tree, not the linked srcOut, so it also sees files that the exclusion list left out.
    if ("classes".equals(args[0])) {
      classes(aars, Paths.get(o.get("classesDir")));
    } else {
      sources(Paths.get(o.get("src")), Paths.get(o.get("exclude")), Paths.get(o.get("srcOut")));
      aapt(o, aars);
      bindings(o);
      testConfig(o);
    }
  }

  // ---- AARs ----

  static List<Path> unpack(Map<String, String> o) throws IOException {
    List<Path> out = new ArrayList<>();
    Path list = Paths.get(o.get("aarList"));
    // aarList names a file that holds AAR paths joined by the platform path separator, as a
    // classpath is. A missing or blank file gives an empty list and no AARs.
    String text = Files.exists(list) ? Files.readString(list).trim() : "";
    Path aarDir = Paths.get(o.get("aarDir"));
    for (String aar : text.isEmpty() ? new String[0] : text.split(java.io.File.pathSeparator)) {
      // Each AAR gets a directory named after its file without ".aar", so /repo/libfoo.aar unpacks
      // to aarDir/libfoo.
      String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = aarDir.resolve(name);
      // The .unpacked marker is created only after the whole unzip succeeds. A run that stopped
      // halfway leaves no marker, so the next run deletes the partial directory and unzips again.
      // While the marker exists, the AAR file is not read again.
      if (!Files.exists(dir.resolve(".unpacked"))) {
        deleteTree(dir);
        unzip(Paths.get(aar), dir, e -> true);
        Files.createFile(dir.resolve(".unpacked"));
      }
      out.add(dir);
    }
    return out;
  }

  static void classes(List<Path> aars, Path classesDir) throws IOException {
    // The marker lives inside classesDir, so deleteTree below removes it too, and it is written
    // again only after every jar has been extracted.
    Path marker = classesDir.resolve("META-INF/aar-classes/.list");
    // Only directory names are compared, joined by newlines in list order, so the class directory
    // is rebuilt exactly when the set or order of AARs changes.
    String now = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
    if (Files.exists(marker) && Files.readString(marker).equals(now)) {
      return;
    }
    deleteTree(classesDir);
    for (Path aar : aars) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(aar.resolve("classes.jar"))) {
        jars.add(aar.resolve("classes.jar"));
      }
      if (Files.isDirectory(aar.resolve("libs"))) {
        try (Stream<Path> s = Files.list(aar.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        // Entries under META-INF/ are skipped except those ending in .kotlin_module. Everything
        // else, classes and resources alike, is kept.
        unzip(jar, classesDir, e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module"));
      }
    }
    Files.createDirectories(marker.getParent());
    Files.writeString(marker, now);
  }

  // ---- sources ----

  /** Links every .kt and .java file of src into out, except those the exclusion list names. */
  static void sources(Path src, Path exclude, Path out) throws IOException {
    List<String> excluded = new ArrayList<>();
    // A missing exclusion file excludes nothing.
    if (Files.exists(exclude)) {
      for (String line : Files.readAllLines(exclude)) {
        // Everything from the first '#' on is dropped and the rest trimmed. An entry is an exact
        // path relative to src or, when it ends with '/', a directory prefix: "ui/old/" drops both
        // ui/old/A.kt and ui/old/sub/B.java.
        String entry = line.replaceAll("#.*", "").trim();
        if (!entry.isEmpty()) {
          excluded.add(entry);
        }
      }
    }
    // out is emptied first so that links to files deleted or newly excluded since the last run
    // disappear. deleteTree does not follow links, so it removes the links themselves and never
    // the source files they point to.
    deleteTree(out);
    // counts[0] is files linked and counts[1] files excluded; files that are neither .kt nor .java
    // are not counted.
    int[] counts = new int[2];
    try (Stream<Path> s = Files.walk(src)) {
      // Casting the stream's iterator method to Iterable gives a plain loop, so the IOException
      // from createSymbolicLink can propagate, which a forEach lambda would not allow.
      for (Path file : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        // Backslashes become '/' so that relative paths compare with the exclusion entries the
        // same way on Windows.
        String rel = src.relativize(file).toString().replace('\\', '/');
        if (!rel.endsWith(".kt") && !rel.endsWith(".java")) {
          continue;
        }
        if (excluded.stream().anyMatch(e -> rel.equals(e) || (e.endsWith("/") && rel.startsWith(e)))) {
          counts[1]++;
          continue;
        }
        Path link = out.resolve(rel);
        Files.createDirectories(link.getParent());
        // Links point at absolute paths, so they resolve wherever out lies. createSymbolicLink
        // fails if the link exists, which cannot happen right after out was emptied, since each
        // relative path occurs once.
        Files.createSymbolicLink(link, file.toAbsolutePath());
        counts[0]++;
      }
    }
    System.out.println("AndroidPrep: " + counts[0] + " source files in the build, " + counts[1] + " excluded");
  }

  // ---- resources ----

  static void aapt(Map<String, String> o, List<Path> aars) throws Exception {
    Path gen = Paths.get(o.get("genDir"));
    Path apk = Paths.get(o.get("apk"));
    // genDir is deleted and recreated on each run, so R classes of a library that is no longer
    // listed do not linger.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // -m puts R.java under package directories in gen, and -f overwrites the apk.
    // --output-text-symbols writes R.txt beside the apk, which libraryR reads below.
    // --auto-add-overlay lets later -S directories add resources the earlier ones lack.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--version-code", "1", "--version-name", "1.0",
        "-M", o.get("manifest"), "-I", FRAMEWORK_RES, "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", apk.getParent().toString()));
    // App res is added before the libraries' because aapt gives earlier -S directories precedence
    // when two define the same resource. appRes and assets are passed only when they exist as
    // directories.
    if (Files.isDirectory(Paths.get(o.get("appRes")))) {
      cmd.addAll(List.of("-S", o.get("appRes")));
    }
    String noRes = o.getOrDefault("noRes", "");
    for (Path aar : aars) {
      // A library's res is left out when noRes is set and the library's directory name starts with
      // it, so noRes=foo skips both foo-core and foobar. An empty or absent noRes skips none.
      boolean skip = !noRes.isEmpty() && aar.getFileName().toString().startsWith(noRes);
      if (!skip && Files.isDirectory(aar.resolve("res"))) {
        cmd.addAll(List.of("-S", aar.resolve("res").toString()));
      }
    }
    if (Files.isDirectory(Paths.get(o.get("assets")))) {
      cmd.addAll(List.of("-A", o.get("assets")));
    }
    // extraPackages is a ':'-separated list of packages for which aapt also writes the R class;
    // libraryR treats these and the app package as already covered.
    cmd.addAll(List.of("--extra-packages", o.get("extraPackages")));
    // inheritIO sends aapt's output to this process's console. A non-zero exit ends the run with
    // an exception before any library R class is written.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) {
      throw new IllegalStateException("aapt failed");
    }
    libraryR(o, aars, apk.getParent().resolve("R.txt"), gen);
  }

  /** R classes for the libraries: only the symbols each one's R.txt lists, with the app's values. */
  static void libraryR(Map<String, String> o, List<Path> aars, Path appSymbols, Path gen) throws Exception {
    Map<String, String> values = new TreeMap<>();
    for (String line : Files.readAllLines(appSymbols)) {
      // R.txt lines hold type, resource type, name and value, split at most four ways so that an
      // array value keeps its spaces. For example, "int id tv_count 0x7f0a0001" maps key "id
      // tv_count" to "int 0x7f0a0001". Lines with fewer fields are skipped.
      String[] f = line.split(" ", 4);
      if (f.length == 4) {
        values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
      }
    }
    // The app package and each extraPackages entry are excluded, so no package gets a second
    // R.java in gen.
    Set<String> own = new TreeSet<>(List.of(o.get("extraPackages").split(":")));
    own.add(o.get("package"));
    Map<String, Set<String>> symbols = new TreeMap<>();
    for (Path aar : aars) {
      Path rtxt = aar.resolve("R.txt");
      // An AAR is skipped when its R.txt is missing or empty, or when it has no manifest or no
      // package attribute.
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) {
        continue;
      }
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      if (pkg == null || own.contains(pkg)) {
        continue;
      }
      // Two AARs that declare the same package share one symbol set. The tree maps and sets keep
      // packages, types and symbols, and so the emitted files, in a stable sorted order.
      Set<String> set = symbols.computeIfAbsent(pkg, k -> new TreeSet<>());
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        // A library symbol is kept only if the app's R.txt also lists it, since its value comes
        // from the app's table. Symbols the app table lacks are left out rather than given a
        // value.
        if (f.length == 4 && values.containsKey(f[1] + " " + f[2])) {
          set.add(f[1] + " " + f[2]);
        }
      }
    }
    for (Map.Entry<String, Set<String>> e : symbols.entrySet()) {
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String key : e.getValue()) {
        String[] tn = key.split(" ");
        String[] v = values.get(key).split(" ", 2);
        // An int[] value such as "{0x1, 0x2}" has its braces stripped and rewrapped as "{ 0x1, 0x2
        // }", and an empty "{ }" gives "{  }", still a valid initializer. Plain int values are
        // copied as written.
        String value = v[0].equals("int[]") ? "{ " + v[1].replaceAll("[{}]", "").trim() + " }" : v[1];
        types.computeIfAbsent(tn[0], k -> new StringBuilder())
            .append("    public static final ").append(v[0]).append(' ').append(tn[1])
            .append(" = ").append(value).append(";\n");
      }
      // Each package gets one R class with a nested class per resource type. For example, key "id
      // tv_count" with value "int 0x7f0a0001" becomes a public static final int tv_count inside
      // R.id.
      StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      types.forEach((type, body) -> java.append("  public static final class ").append(type)
          .append(" {\n").append(body).append("  }\n"));
      java.append("}\n");
      Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java);
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) {
      return null;
    }
    // The package is taken from the raw manifest text, from the first package="..." anywhere in
    // it, without parsing the XML.
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void testConfig(Map<String, String> o) throws IOException {
    Path file = Paths.get(o.get("testConfig"));
    Files.createDirectories(file.getParent());
    // The paths are made absolute and normalized so the properties point to the same manifest and
    // apk whatever directory they are read from.
    Files.writeString(file, "android_merged_manifest=" + Paths.get(o.get("manifest")).toAbsolutePath().normalize()
        + "\nandroid_resource_apk=" + Paths.get(o.get("apk")).toAbsolutePath().normalize()
        + "\nandroid_custom_package=" + o.get("package") + "\n");
  }

  // ---- data binding ----

  static final Pattern BINDING_REF =
      Pattern.compile("\\b((?:com|androidx)\\.[a-z][a-z0-9_.]*)\\.databinding\\.([A-Z][A-Za-z0-9]*?)Binding(?:Impl)?\\b");

  /**
   * Writes, as Android's build would, the binding classes that the sources name but do not hold,
   * for each layout present in res/layout, and a DataBinderMapperImpl for each package that names
   * bindings but has no mapper of its own.
   */
  static void bindings(Map<String, String> o) throws Exception {
    Path src = Paths.get(o.get("src"));
    Path out = Paths.get(o.get("bindingDir"));
    // Layouts are looked up only in appRes/layout, so no binding is generated for a layout that
    // exists only in a library.
    Path layouts = Paths.get(o.get("appRes")).resolve("layout");
    deleteTree(out);
    Map<String, Set<String>> wanted = new TreeMap<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path file : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        // Every regular file under src is scanned, not only .java and .kt, and read as ISO-8859-1
        // so that any bytes decode without error. A reference to
        // com.example.app.databinding.ActivityMainBindingImpl gives package com.example.app and
        // name ActivityMain, because the lazy name group stops at the first "Binding" that the
        // optional Impl and the word boundary allow.
        Matcher m = BINDING_REF.matcher(Files.readString(file, StandardCharsets.ISO_8859_1));
        while (m.find()) {
          // Only packages under these two prefixes are kept; androidx and other outside references
          // are ignored.
          if (m.group(1).startsWith("com.norsavel") || m.group(1).startsWith("com.telrenex")) {
            wanted.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(m.group(2));
          }
        }
      }
    }
    int count = 0;
    for (Map.Entry<String, Set<String>> e : wanted.entrySet()) {
      String pkg = e.getKey();
      // pkgDir is where handwritten bindings or a mapper for the package would sit in src; classes
      // found there are not generated again.
      Path pkgDir = src.resolve(pkg.replace('.', '/'));
      List<String> generated = new ArrayList<>();
      for (String name : e.getValue()) {
        String layout = snake(name);
        Path xml = layouts.resolve(layout + ".xml");
        boolean present = Files.exists(pkgDir.resolve("databinding/" + name + "Binding.java"));
        boolean implPresent = Files.exists(pkgDir.resolve("databinding/" + name + "BindingImpl.java"));
        // A name with no layout file gets no class and no mapper entry; for example, ActivityMain
        // is skipped when res/layout/activity_main.xml is missing.
        if (!Files.exists(xml)) {
          continue;
        }
        // When both classes already exist in src, nothing is written, but the layout still goes
        // into the mapper list. count counts only layouts for which at least one class was
        // written.
        if (present && implPresent) {
          generated.add(layout);
          continue;
        }
        Layout l = parse(xml, layout, pkg);
        if (!present) { // a present Binding gets only its missing Impl
          write(out, pkg + ".databinding", name + "Binding", bindingClass(pkg, name, l));
        }
        if (!implPresent) {
          write(out, pkg + ".databinding", name + "BindingImpl", bindingImpl(pkg, name, l));
        }
        generated.add(layout);
        count++;
      }
      // The mapper lists every layout in generated, whether its classes were written here or found
      // in src. A mapper already in src is left as it is, and nothing is added to it.
      if (!Files.exists(pkgDir.resolve("DataBinderMapperImpl.java"))) {
        write(out, pkg, "DataBinderMapperImpl", mapper(pkg, generated));
      }
    }
    System.out.println("AndroidPrep: " + count + " binding classes generated");
  }

  static class View {
    String type;
    String field;
    String id;
    String include; // the included layout, for an <include>
  }

  /**
   * What parse gathers from one layout file. roots is non-null exactly for a <merge> layout, and
   * root is then the first of them.
   */
  static class Layout {
    String name;
    View root;
    List<View> roots; // the children of a <merge> root, tagged layout/<name>_<index>; null otherwise
    final List<View> views = new ArrayList<>(); // views with ids, root first when it has one
    final Map<View, List<View>> includes = new LinkedHashMap<>(); // parent -> its includes with ids
  }

  static Layout parse(Path xml, String name, String pkg) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, attributes are read by their literal prefixed names, which is
    // why collect asks for "android:id".
    f.setNamespaceAware(false);
    Element root = f.newDocumentBuilder().parse(xml.toFile()).getDocumentElement();
    Layout l = new Layout();
    l.name = name;
    // A <merge> root has no view of its own, so each element child becomes a top-level View, and
    // l.root is the first of them.
    if (root.getTagName().equals("merge")) {
      l.roots = new ArrayList<>();
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element) {
          l.roots.add(collect((Element) n, null, l, pkg));
        }
      }
      l.root = l.roots.get(0);
    } else {
      l.root = collect(root, null, l, pkg);
    }
    return l;
  }

  /**
   * Walks the elements depth first in document order. It makes a View for every element but
   * records in l.views only those with an android:id. DOM getAttribute returns "" for a missing
   * attribute, which the isEmpty test relies on.
   */
  static View collect(Element e, View parent, Layout l, String pkg) {
    View v = new View();
    String id = e.getAttribute("android:id");
    if (e.getTagName().equals("include")) {
      // "@layout/item_header" gives include item_header and type
      // <pkg>.databinding.ItemHeaderBinding, so an included layout's binding is always taken to be
      // in the same package.
      String included = e.getAttribute("layout").replace("@layout/", "");
      v.include = included;
      v.type = pkg + ".databinding." + camel(included, true) + "Binding";
    } else if (e.getTagName().equals("view")) {
      v.type = e.getAttribute("class");
    } else {
      v.type = viewClass(e.getTagName());
    }
    if (!id.isEmpty()) {
      // "@+id/tv_count" and "@id/tv_count" both give id tv_count and field tvCount.
      v.id = id.substring(id.indexOf('/') + 1);
      v.field = camel(v.id, false);
      if (v.include != null) {
        // An include with an id is listed under its parent View object, which may itself have no
        // id. An include without an id becomes neither a field nor an entry in includes.
        l.includes.computeIfAbsent(parent, k -> new ArrayList<>()).add(v);
      }
      l.views.add(v);
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        collect((Element) n, v, l, pkg);
      }
    }
    return v;
  }

  /**
   * Tags with a dot are already qualified. The four tags in the first case belong to android.view
   * and WebView to android.webkit. Every other bare tag is taken to be in android.widget, so
   * TextView becomes android.widget.TextView.
   */
  static String viewClass(String tag) {
    if (tag.contains(".")) {
      return tag;
    }
    switch (tag) {
      case "View": case "ViewStub": case "SurfaceView": case "TextureView":
        return "android.view." + tag;
      case "WebView":
        return "android.webkit." + tag;
      default:
        return "android.widget." + tag;
    }
  }

  static String bindingClass(String pkg, String name, Layout l) {
    String cls = name + "Binding";
    // sortedFields fixes the constructor's parameter order, and bindingImpl passes its bindings[]
    // casts in the same sorted order. Both must keep using it, or arguments would land in the
    // wrong fields.
    List<View> fields = sortedFields(l);
    StringBuilder b = new StringBuilder();
    b.append("package ").append(pkg).append(".databinding;\n\n")
        .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n")
        .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
        .append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n")
        .append("import ").append(pkg).append(".R;\n\n")
        .append("/** Generated from R.layout.").append(l.name).append(" by tools/AndroidPrep.java. */\n")
        .append("public abstract class ").append(cls).append(" extends ViewDataBinding {\n");
    for (View v : fields) {
      b.append("  @NonNull\n  public final ").append(v.type).append(' ').append(v.field).append(";\n\n");
    }
    b.append("  protected ").append(cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
    for (View v : fields) {
      b.append(",\n      ").append(v.type).append(' ').append(v.field);
    }
    b.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
    for (View v : fields) {
      b.append("    this.").append(v.field).append(" = ").append(v.field).append(";\n");
      if (v.include != null) {
        b.append("    setContainedBinding(this.").append(v.field).append(");\n");
      }
    }
    b.append("  }\n\n")
        .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
        .append("      @Nullable ViewGroup root, boolean attachToRoot) {\n")
        .append("    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n\n")
        .append("  @NonNull\n  @Deprecated\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
        .append("      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {\n")
        .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, R.layout.")
        .append(l.name).append(", root, attachToRoot, component);\n  }\n\n")
        .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
        .append("    return inflate(inflater, DataBindingUtil.getDefaultComponent());\n  }\n\n")
        .append("  @NonNull\n  @Deprecated\n  public static ").append(cls)
        .append(" inflate(@NonNull LayoutInflater inflater,\n      @Nullable Object component) {\n")
        .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, R.layout.")
        .append(l.name).append(", null, false, component);\n  }\n\n")
        .append("  public static ").append(cls).append(" bind(@NonNull View view) {\n")
        .append("    return bind(view, DataBindingUtil.getDefaultComponent());\n  }\n\n")
        .append("  @Deprecated\n  public static ").append(cls).append(" bind(@NonNull View view, @Nullable Object component) {\n")
        .append("    return (").append(cls).append(")bind(component, view, R.layout.").append(l.name).append(");\n  }\n}\n");
    return b.toString();
  }

  static List<View> sortedFields(Layout l) {
    // l.views is copied so that sorting leaves its document order untouched, since bindingImpl
    // assigns slots in that order.
    List<View> fields = new ArrayList<>(l.views);
    fields.sort(Comparator.comparing(v -> v.field));
    return fields;
  }

  static String bindingImpl(String pkg, String name, Layout l) {
    String cls = name + "BindingImpl";
    // Slot 0 is the root; then each parent of includes that has no slot yet is not supported, so
    // includes sit under the root or under a view with an id.
    // A <merge> layout's top views take slots 0..n-1 (their tags' indexes) and a View[] root.
    List<View> roots = l.roots != null ? l.roots : List.of(l.root);
    String rootType = l.roots != null ? "View[]" : "View";
    Map<View, Integer> slot = new LinkedHashMap<>();
    // Suppose a layout's root has no id and its children are tv_title and an include header, both
    // with ids. Then the slots are root 0, tv_title 1 and header 2, and 3 is passed to mapBindings
    // and IncludedLayouts.
    roots.forEach(r -> slot.put(r, slot.size()));
    for (View v : l.views) {
      // Top views that also have ids are in l.views too; this check keeps them from getting a
      // second slot.
      if (!roots.contains(v)) {
        slot.put(v, slot.size());
      }
    }
    List<View> includes = new ArrayList<>();
    l.includes.values().forEach(includes::addAll);
    StringBuilder b = new StringBuilder();
    b.append("package ").append(pkg).append(".databinding;\n\n")
        .append("import android.util.SparseIntArray;\nimport android.view.View;\n\n")
        .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
        .append("import androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n")
        .append("import androidx.lifecycle.LifecycleOwner;\n\n")
        .append("import ").append(pkg).append(".R;\n\n")
        .append("/** Generated from R.layout.").append(l.name).append(" by tools/AndroidPrep.java. */\n")
        .append("public class ").append(cls).append(" extends ").append(name).append("Binding {\n\n")
        .append("    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n")
        .append("    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {\n");
    if (includes.isEmpty()) {
      b.append("        sIncludes = null;\n");
    } else {
      b.append("        sIncludes = new ViewDataBinding.IncludedLayouts(").append(slot.size()).append(");\n");
      for (Map.Entry<View, List<View>> e : l.includes.entrySet()) {
        List<View> inc = e.getValue();
        // Each parent of includes gets one setIncludes call with the parent's slot, then each
        // include's layout name, slot and R.layout id, in the order collect met them. In the
        // example above this is setIncludes(0, {"item_header"}, {2}, {R.layout.item_header}).
        b.append("        sIncludes.setIncludes(").append(slot.get(e.getKey())).append(",\n            new String[] {")
            .append(inc.stream().map(v -> "\"" + v.include + "\"").collect(Collectors.joining(", ")))
            .append("},\n            new int[] {")
            .append(inc.stream().map(v -> String.valueOf(slot.get(v))).collect(Collectors.joining(", ")))
            .append("},\n            new int[] {")
            .append(inc.stream().map(v -> "R.layout." + v.include).collect(Collectors.joining(", ")))
            .append("});\n");
      }
    }
    b.append("        sViewsWithIds = new SparseIntArray();\n");
    for (View v : l.views) {
      // Roots and includes are left out: roots take the first slots directly, and includes are
      // placed through sIncludes, so only plain views with ids are mapped by R.id.
      if (!roots.contains(v) && v.include == null) {
        b.append("        sViewsWithIds.put(R.id.").append(v.id).append(", ").append(slot.get(v)).append(");\n");
      }
    }
    // mDirtyFlags starts at -1 with all bits set, and invalidateAll sets it to 1.
    // hasPendingBindings stays true until executeBindings clears it to 0.
    b.append("    }\n    private long mDirtyFlags = -1L;\n");
    // A separate mboundView0 field is emitted only for a non-merge root without an id. A root with
    // an id is already one of the sorted fields, and a merge layout has no single root field.
    boolean rootField = l.root.field != null || l.roots != null;
    if (!rootField) {
      b.append("    @NonNull\n    private final ").append(l.root.type).append(" mboundView0;\n");
    }
    // A merge binding also gets a constructor that takes one View and wraps it in a one-element
    // array for the View[] constructor.
    if (l.roots != null) {
      b.append("\n    public ").append(cls).append("(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n")
          .append("        this(bindingComponent, new View[] {root});\n    }\n");
    }
    // super gets the first root of a merge layout and includes.size() as the local field count.
    // The casts that follow index bindings by each view's slot, such as (TextView) bindings[1] for
    // tv_title in the example above.
    b.append("\n    public ").append(cls).append("(@Nullable DataBindingComponent bindingComponent, @NonNull ").append(rootType).append(" root) {\n")
        .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(slot.size())
        .append(", sIncludes, sViewsWithIds));\n    }\n")
        .append("    private ").append(cls).append("(DataBindingComponent bindingComponent, ").append(rootType)
        .append(" root, Object[] bindings) {\n")
        .append("        super(bindingComponent, root").append(l.roots != null ? "[0]" : "").append(", ").append(includes.size());
    for (View v : sortedFields(l)) {
      b.append("\n            , (").append(v.type).append(") bindings[").append(slot.get(v)).append("]");
    }
    b.append("\n            );\n");
    // Once the bindings are mapped, the root views' tags are set to null; in a merge layout, each
    // top view is cleared through its slot.
    if (l.roots != null) {
      roots.forEach(r -> b.append("        ((View) bindings[").append(slot.get(r)).append("]).setTag(null);\n"));
    } else if (rootField) {
      b.append("        this.").append(l.root.field).append(".setTag(null);\n");
    } else {
      b.append("        this.mboundView0 = (").append(l.root.type).append(") bindings[0];\n")
          .append("        this.mboundView0.setTag(null);\n");
    }
    b.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n")
        .append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n")
        .append("            mDirtyFlags = 0x1L;\n        }\n");
    // Each included binding is invalidated, checked for pending bindings, given the lifecycle
    // owner and executed along with this one.
    for (View v : includes) {
      b.append("        ").append(v.field).append(".invalidateAll();\n");
    }
    b.append("        requestRebind();\n    }\n\n")
        .append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n")
        .append("            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n");
    for (View v : includes) {
      b.append("        if (").append(v.field).append(".hasPendingBindings()) {\n            return true;\n        }\n");
    }
    // setVariable accepts any variable id and stores nothing, and onFieldChange reports no change,
    // so these bindings only hold views.
    b.append("        return false;\n    }\n\n")
        .append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable) {\n")
        .append("        return true;\n    }\n\n");
    if (!includes.isEmpty()) {
      b.append("    @Override\n    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {\n")
          .append("        super.setLifecycleOwner(lifecycleOwner);\n");
      for (View v : includes) {
        b.append("        ").append(v.field).append(".setLifecycleOwner(lifecycleOwner);\n");
      }
      b.append("    }\n\n");
    }
    b.append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n")
        .append("        return false;\n    }\n\n")
        .append("    @Override\n    protected void executeBindings() {\n        synchronized(this) {\n")
        .append("            mDirtyFlags = 0;\n        }\n");
    for (View v : includes) {
      b.append("        executeBindingsOn(").append(v.field).append(");\n");
    }
    b.append("    }\n}\n");
    return b.toString();
  }

  /**
   * Layout i in the list gets local id i + 1, because SparseIntArray.get returns 0 for a missing
   * key, so 0 must mean "not one of this package's layouts". getDataBinder builds
   * <Name>BindingImpl only when the view's tag is layout/<name>_0; activity_main, for example,
   * maps to ActivityMainBindingImpl through camel.
   */
  static String mapper(String pkg, List<String> layouts) {
    StringBuilder b = new StringBuilder();
    b.append("package ").append(pkg).append(";\n\n")
        .append("import android.util.SparseIntArray;\nimport android.view.View;\n\n")
        .append("import androidx.databinding.DataBinderMapper;\nimport androidx.databinding.DataBindingComponent;\n")
        .append("import androidx.databinding.ViewDataBinding;\n\n")
        .append("import java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\n\n")
        .append("/** Generated by tools/AndroidPrep.java: maps this package's layouts to their binding classes. */\n")
        .append("public class DataBinderMapperImpl extends DataBinderMapper {\n")
        .append("  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(")
        .append(layouts.size()).append(");\n  private static final HashMap<String, Integer> TAGS = new HashMap<>();\n")
        .append("  static {\n");
    for (int i = 0; i < layouts.size(); i++) {
      b.append("    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.").append(layouts.get(i)).append(", ").append(i + 1).append(");\n")
          .append("    TAGS.put(\"layout/").append(layouts.get(i)).append("_0\", R.layout.").append(layouts.get(i)).append(");\n");
    }
    b.append("  }\n\n  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {\n")
        .append("    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);\n")
        .append("    if (localizedLayoutId > 0) {\n      final Object tag = view.getTag();\n")
        .append("      if (tag == null) {\n        throw new RuntimeException(\"view must have a tag\");\n      }\n")
        .append("      switch (localizedLayoutId) {\n");
    for (int i = 0; i < layouts.size(); i++) {
      String l = layouts.get(i);
      b.append("        case ").append(i + 1).append(": {\n          if (\"layout/").append(l).append("_0\".equals(tag)) {\n")
          .append("            return new ").append(pkg).append(".databinding.").append(camel(l, true))
          .append("BindingImpl(component, view);\n          }\n")
          .append("          throw new IllegalArgumentException(\"The tag for ").append(l)
          .append(" is invalid. Received: \" + tag);\n        }\n");
    }
    // getLayoutId resolves only the layout/<name>_0 tags put in TAGS and gives 0 for null or
    // unknown tags. convertBrIdToString knows only id 0, named _all.
    b.append("      }\n    }\n    return null;\n  }\n\n")
        .append("  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {\n")
        .append("    return null;\n  }\n\n")
        .append("  @Override\n  public int getLayoutId(String tag) {\n    if (tag == null) {\n      return 0;\n    }\n")
        .append("    Integer tmpVal = TAGS.get(tag);\n    return tmpVal == null ? 0 : tmpVal;\n  }\n\n")
        .append("  @Override\n  public String convertBrIdToString(int localId) {\n    return localId == 0 ? \"_all\" : null;\n  }\n\n")
        .append("  @Override\n  public List<DataBinderMapper> collectDependencies() {\n")
        .append("    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);\n")
        .append("    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());\n")
        .append("    return result;\n  }\n}\n");
    return b.toString();
  }

  static void write(Path out, String pkg, String cls, String java) throws IOException {
    // For example, package com.example.app.databinding and class FooBinding go to
    // out/com/example/app/databinding/FooBinding.java, overwriting any file already there.
    Path file = out.resolve(pkg.replace('.', '/')).resolve(cls + ".java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, java);
  }

  /** ActivityMineEditSign -> activity_mine_edit_sign */
  static String snake(String camel) {
    // An underscore goes between a lower-case letter or digit and the capital after it, then
    // everything is lower-cased, so Item2Row gives item2_row.
    return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
  }

  /** tv_count -> tvCount (field) or TvCount (class) */
  static String camel(String snake, boolean upper) {
    StringBuilder b = new StringBuilder();
    boolean up = upper;
    // Each underscore is dropped and capitalises the next character, so repeated or trailing
    // underscores add nothing: a__b gives aB.
    for (char c : snake.toCharArray()) {
      if (c == '_') {
        up = true;
      } else {
        b.append(up ? Character.toUpperCase(c) : c);
        up = false;
      }
    }
    return b.toString();
  }

  // ---- files ----

  static void unzip(Path zip, Path dir, java.util.function.Predicate<String> keep) throws IOException {
    try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        // Directory entries are skipped because the parent directories of each file are created as
        // needed.
        if (e.isDirectory() || !keep.test(e.getName())) {
          continue;
        }
        Path target = dir.resolve(e.getName()).normalize();
        // An entry whose normalized path does not start with dir, such as ../x or /x, is skipped.
        if (!target.startsWith(dir)) {
          continue;
        }
        Files.createDirectories(target.getParent());
        // Files.copy reads only the current entry from the ZipInputStream and replaces any file
        // already at the target.
        Files.copy(z, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    // NOFOLLOW_LINKS makes a broken symbolic link count as existing, so it is deleted rather than
    // skipped.
    if (!Files.exists(dir, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
      return;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse path order puts every child before its parent, so out/a/b.kt comes before out/a
      // and out/a before out, and each directory is empty when it is deleted. Links are deleted,
      // not followed.
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
        Files.delete(p);
      }
    }
  }
}
