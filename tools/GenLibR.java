import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes one R.java per library package with only the symbols of that library's own R.txt
 * (shipped in its AAR), valued with the final ids from the app's R.txt written by aapt.
 * (aapt1's --extra-packages would copy the app's whole R into every package instead.)
 *
 * Usage: java GenLibR.java <final R.txt> <source dir> <package>=<library R.txt> ...
 *        <package>=@<res dir> gives the package the symbols that the res dir declares (the app's own).
 *
 * A symbol missing from the final table (its resource lived only in an API 30+ directory, or it
 * indexes an attribute newer than API 29 such as android:lStar) still gets a field so that the
 * library's bytecode links: a styleable index X_android_a takes the index of X_a (androidx's own
 * copy of that attribute), anything else 0 (or an empty array).
 */
public class GenLibR {
  record Sym(String kind, String type, String name, String value) {}

  static Sym parse(String line) {
    String[] p = line.trim().split(" ", 4);
    if (p.length < 4) return null;
    return new Sym(p[0], p[1], p[2], p[3]);
  }

  static final Pattern VALUE = Pattern.compile(
      "<(string-array|string|color|dimen|style|attr|declare-styleable|plurals|integer-array|array|integer|bool|item)"
          + "\\b([^>]*?)\\sname=\"([^\"]+)\"([^>]*)>");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
  static final Pattern TYPE = Pattern.compile("type=\"([a-z]+)\"");

  /** The lines of the final R.txt whose symbols the res dir declares. */
  static List<String> declared(Path res, String finalRTxt) throws IOException {
    Set<String> names = new HashSet<>();
    Set<String> styleables = new HashSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).toList();
    }
    for (Path f : files) {
      String dir = f.getParent().getFileName().toString();
      String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
      String file = f.getFileName().toString();
      String text = file.endsWith(".xml") ? Files.readString(f) : "";
      if (!type.equals("values")) {
        names.add(type + "/" + file.replaceAll("(\\.9)?\\.[a-z0-9]+$", ""));
      } else {
        Matcher m = VALUE.matcher(text);
        while (m.find()) {
          String tag = m.group(1);
          Matcher t = TYPE.matcher(m.group(2) + m.group(4));
          String kind = switch (tag) {
            case "declare-styleable" -> "styleable";
            case "string-array", "integer-array" -> "array";
            case "item" -> t.find() ? t.group(1) : null;
            default -> tag;
          };
          if (kind == null) continue;
          names.add(kind + "/" + m.group(3).replace('.', '_'));
          if (kind.equals("styleable")) styleables.add(m.group(3) + "_");
        }
      }
      Matcher id = NEW_ID.matcher(text);
      while (id.find()) names.add("id/" + id.group(1));
    }
    List<String> out = new ArrayList<>();
    for (String line : Files.readAllLines(Path.of(finalRTxt))) {
      Sym s = parse(line);
      if (s == null) continue;
      if (names.contains(s.type() + "/" + s.name())
          || s.type().equals("styleable") && styleables.stream().anyMatch(s.name()::startsWith)) {
        out.add(line);
      }
    }
    return out;
  }

  public static void main(String[] args) throws IOException {
    Map<String, Sym> fin = new HashMap<>();
    for (String line : Files.readAllLines(Path.of(args[0]))) {
      Sym s = parse(line);
      if (s != null) fin.put(s.type() + "/" + s.name(), s);
    }
    Path out = Path.of(args[1]);
    int missing = 0;
    // package -> type -> field name -> declaration (two AARs may share a package: fields are merged)
    Map<String, Map<String, Map<String, String>>> classes = new TreeMap<>();
    for (int i = 2; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      String pkg = args[i].substring(0, eq);
      Map<String, Map<String, String>> byType = classes.computeIfAbsent(pkg, k -> new TreeMap<>());
      String from = args[i].substring(eq + 1);
      for (String line : from.startsWith("@") ? declared(Path.of(from.substring(1)), args[0])
          : Files.readAllLines(Path.of(from))) {
        Sym s = parse(line);
        if (s == null) continue;
        Sym f = fin.get(s.type() + "/" + s.name());
        String value;
        if (f != null) {
          value = f.value();
        } else {
          missing++;
          Sym alias = null;
          int a = s.name().indexOf("_android_");
          if (s.type().equals("styleable") && s.kind().equals("int") && a > 0) {
            alias = fin.get("styleable/" + s.name().substring(0, a) + "_" + s.name().substring(a + 9));
          }
          value = alias != null ? alias.value() : s.kind().equals("int[]") ? "{ }" : "0";
        }
        byType.computeIfAbsent(s.type(), k -> new TreeMap<>())
            .put(s.name(), "    public static final " + s.kind() + " " + s.name() + " = " + value + ";");
      }
    }
    for (Map.Entry<String, Map<String, Map<String, String>>> c : classes.entrySet()) {
      String pkg = c.getKey();
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated by tools/GenLibR.java from the AAR's R.txt and the app's final R.txt. */\n");
      sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, Map<String, String>> e : c.getValue().entrySet()) {
        sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ")
            .append(e.getKey()).append("() {}\n");
        for (String l : e.getValue().values()) sb.append(l).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path dir = out.resolve(pkg.replace('.', '/'));
      Files.createDirectories(dir);
      Files.writeString(dir.resolve("R.java"), sb.toString());
    }
    System.out.println("GenLibR: " + classes.size() + " library R classes, " + missing
        + " symbols absent from the final table (placeholders)");
  }
}
