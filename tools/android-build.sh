#!/usr/bin/env bash
# Android part of the Maven build; exec-maven-plugin runs it in generate-sources.
#  1. Unzips each AAR copied to $AAR_DIR/files (test scope: $AAR_TEST_DIR/files) into
#     .../unpacked/<name>/, and its classes.jar + libs/*.jar into $BUILD_DIR/classes
#     (test scope: $BUILD_DIR/test-classes), the class path of kotlinc, javac, surefire, Robolectric.
#  2. Compiles the app's resources with those of every AAR: Debian's aapt (aapt1) against
#     Debian's framework-res.apk (API 29), on copies of the AAR resources patched for aapt1.
#  0. Links src/main/java and stubs/lib into $BUILD_DIR/sources/main, less the files that README.md's
#     "Left out of the build" list names (a line ending in / leaves out a whole folder).
# Input (environment): AAPT, FRAMEWORK_RES, R_PACKAGE, AAR_DIR, AAR_TEST_DIR, BASEDIR, BUILD_DIR, JAVA_CMD
# Output:
#   $BUILD_DIR/generated-sources/aapt/**/R.java  app R (package $R_PACKAGE, by aapt) and one R per
#                                                library package with symbols (by tools/GenLibR.java)
#   $BUILD_DIR/resources.ap_                     compiled resources + binary manifest
#   $BUILD_DIR/R.txt                             all symbols with their final ids
#   $BUILD_DIR/test-classes/com/android/tools/test_config.properties   read by Robolectric
set -euo pipefail

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
GEN="$BUILD_DIR/generated-sources/aapt"
WORK="$BUILD_DIR/aar-res"
AP="$BUILD_DIR/resources.ap_"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"

SRC="$BUILD_DIR/sources/main"
rm -rf "$SRC"; mkdir -p "$SRC"
sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/p' "$BASEDIR/README.md" |
  grep -E '^[A-Za-z0-9_./-]+(\.(java|kt)|/)$' > "$BUILD_DIR/left-out.txt" || true
for root in "$BASEDIR/src/main/java" "$BASEDIR/stubs/lib"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') |
    awk 'FILENAME == ARGV[1] { ex[$0] = 1; next }
         { for (e in ex) if ($0 == e || (e ~ /\/$/ && index($0, e) == 1)) next; print }' \
        "$BUILD_DIR/left-out.txt" - |
    while read -r f; do mkdir -p "$SRC/$(dirname "$f")"; ln -s "$root/$f" "$SRC/$f"; done
done

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

JAR="${JAVA_CMD%/java}/jar"; [ -x "$JAR" ] || JAR=jar
extract() {  # extract <zip> <dest-dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}
unpack() {  # unpack <aar-files-dir> <unpack-dir> <classes-dir>
  rm -rf "$2"; mkdir -p "$2" "$3"
  [ -d "$1" ] || return 0
  local f j
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local out="$2/$(basename "$f" .aar)"
    extract "$f" "$out"
    for j in "$out/classes.jar" "$out"/libs/*.jar; do
      [ -f "$j" ] && extract "$j" "$3"
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$AAR_DIR/files" "$AAR_DIR/unpacked" "$BUILD_DIR/classes"
unpack "$AAR_TEST_DIR/files" "$AAR_TEST_DIR/unpacked" "$BUILD_DIR/test-classes"

rm -rf "$GEN" "$WORK"
mkdir -p "$GEN" "$WORK"

# The AARs' res/ dirs were compiled for aapt2 against API 34/35; patch copies for aapt1 + API 29.
# android: attributes newer than API 29 that AAR values use (lStar: androidx.core >= 1.7).
NEW_ANDROID_ATTRS='lStar'
patch_res() {
  local dir="$1"
  # resource dirs qualified for API 30 and up use framework symbols that API 29 lacks; at run
  # time the unqualified resources serve instead
  find "$dir" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  # aapt2-only syntax in values files:
  #  <id name="x"/>                    -> <item type="id" name="x"/>
  #  <dimen name="x">30%</dimen>        -> <item name="x" type="dimen">30%</item>
  #  <attr format=".." name="android:x"/> (re-declaring a framework attr) -> <attr name="android:x"/>
  #  <attr name="android:lStar"/> etc. (attrs newer than API 29)          -> removed
  find "$dir" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:([^"]+)" format="[^"]*"#<attr name="android:\1"#g' \
    -e "/<attr name=\"android:($NEW_ANDROID_ATTRS)\"[^>]*\/>/d"
  #  <macro name="m">?attr/x</macro> (aapt2 only; material >= 1.8): inline every @macro/m, drop the macro
  local macros; macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir" || true)
  if [ -n "$macros" ]; then
    local script="$dir.macros.sed"
    printf '%s\n' "$macros" | sed -E 's@<macro name="([^"]+)">([^<]*)</macro>@s#\@macro/\1([^A-Za-z0-9_]|$)#\2\\1#g@' > "$script"
    echo '/<macro name=/d' >> "$script"
    find "$dir" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f "$script"
  fi
}
resargs=()
pkgs=()
for d in "$AAR_DIR"/unpacked/*/; do
  name=$(basename "$d")
  pkg=$({ grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" || true; } | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$WORK/$name"
    patch_res "$WORK/$name"
    resargs+=(-S "$WORK/$name")
  fi
  # an R class is needed for each library package that has symbols
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg=$d/R.txt"); fi
done

# aapt2 accepts a reference to an id that is declared (@+id/x) further down the same file;
# aapt1 does not. Declare every @+id of the app and the libraries up front.
mkdir -p "$WORK/_ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASEDIR/src/main/res" "$WORK" || true; } | sed 's#@+id/##' | sort -u |
    sed -E 's#(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$WORK/_ids/values/ids.xml"
resargs+=(-S "$WORK/_ids")

assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

# -S order: the first -S wins on conflicts (aapt1 treats the later ones as overlays).
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -J "$GEN" \
  --custom-package "$R_PACKAGE" \
  --output-text-symbols "$BUILD_DIR" \
  -F "$AP"

# R classes of the library packages, from each AAR's R.txt and the final ids; the app's module
# packages get the app's own symbols (those declared in src/main/res)
for p in com.meltarix.portal.mail com.meltarix.portal.mail.maillist com.meltarix.portal.android.mail.login \
         com.meltarix.portal.android.onlinestorage.module com.meltarix.portal.android.onlinestorage.module.cloudcore; do
  pkgs+=("$p=@$BASEDIR/src/main/res")
done
"${JAVA_CMD:-java}" "$BASEDIR/tools/GenLibR.java" "$BUILD_DIR/R.txt" "$GEN" "${pkgs[@]}"

mkdir -p "$BUILD_DIR/test-classes/com/android/tools"
cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=$R_PACKAGE
EOF
[ -d "$BASEDIR/src/main/assets" ] && echo "android_merged_assets=$BASEDIR/src/main/assets" \
  >> "$BUILD_DIR/test-classes/com/android/tools/test_config.properties"
exit 0
