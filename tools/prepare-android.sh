#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin). Before it, in initialize,
# maven-dependency-plugin wrote target/aars/{main,test}.list: the resolved AAR files
# (paths in the local repository, ':'-separated), main = compile scope, test = test-only.
#  1. unpacks each AAR to target/aars/<scope>/<file name>/ and puts its classes.jar and
#     libs/*.jar on the class path by extracting them into target/classes (main AARs)
#     or target/test-classes (test-only AARs). Redone only when the AAR list changes.
#  2. writes target/AndroidManifest.xml: the app's manifest plus the components that
#     library manifests declare (tools/MergeManifests.java);
#  3. runs aapt over that manifest, the app's res/ and every library's res/: writes the
#     app's R and one R per library package (target/generated-sources/r) and the compiled
#     resources target/resources.ap_ (resources.arsc + binary AndroidManifest.xml), which
#     Robolectric loads in its default binary resources mode.
set -euo pipefail

BUILD_DIR=${BUILD_DIR:-target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "prepare-android: '$tool' not found (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "prepare-android: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# aapt 1 (Debian's aapt 10) does not know some syntax that newer library AARs use.
fix_library_res() { # <unpacked aar>
  [ -d "$1/res" ] || return 0
  # <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
  { grep -rlZ --include='*.xml' '<id name=' "$1/res" || true; } |
    xargs -0r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
  # a framework attribute given a format again inside <declare-styleable> (constraintlayout):
  # aapt 1 reports it as already defined
  { grep -rlZ --include='*.xml' '<attr format="[^"]*" name="android:' "$1/res" || true; } |
    xargs -0r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
  # framework attributes newer than the API 29 framework-res.apk we link against:
  # drop them from <declare-styleable> (androidx.core: ColorStateListItem android:lStar, API 31)
  { grep -rlZ --include='*.xml' -E '<attr name="android:(lStar)"' "$1/res" || true; } |
    xargs -0r sed -i -E '/<attr name="android:(lStar)"[[:space:]]*\/>/d'
}

# ---- 0. sources: src/main/java and stubs/ -> target/main-src, less the files that pom.xml
#         lists between "BEGIN EXCLUDED" and "END EXCLUDED" (path below src/main/java, reason)
SRC="$BUILD_DIR/main-src"
rm -rf "$SRC"; mkdir -p "$SRC"
cp -a src/main/java/. "$SRC"/
[ -d stubs ] && cp -a stubs/. "$SRC"/
sed -n '/^BEGIN EXCLUDED/,/^END EXCLUDED/p' pom.xml | sed '1d;$d' | awk 'NF {print $1}' |
  while IFS= read -r path; do rm -f "$SRC/$path"; done
find "$SRC" -name '*.md' -delete

# ---- 1. AAR classes onto the class path -------------------------------------------
unpack_aars() { # <scope: main|test> <class output dir>
  local scope=$1 dest=$2
  local list="$BUILD_DIR/aars/$scope.list" dir="$BUILD_DIR/aars/$scope"
  local wanted; wanted=$(tr ':' '\n' < "$list" | sed '/^$/d' | sort)
  if [ -f "$dir/.done" ] && [ "$wanted" = "$(cat "$dir/.done")" ] && [ -d "$dest" ]; then
    return 0  # same AARs as last time: nothing to do
  fi
  # AAR set changed (or first build): start from scratch so no stale class survives
  rm -rf "$dir" "$dest"; mkdir -p "$dir" "$dest"
  while IFS= read -r file; do
    [ -n "$file" ] || continue
    local aar; aar="$dir/$(basename "$file" .aar)"
    mkdir -p "$aar"
    unzip -qq -o "$file" -d "$aar"
    fix_library_res "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$dest"; fi
    done
  done <<< "$wanted"
  rm -f "$dest/META-INF/MANIFEST.MF"
  echo "$wanted" > "$dir/.done"
}
unpack_aars main "$BUILD_DIR/classes"
unpack_aars test "$BUILD_DIR/test-classes"

# ---- 2. merged manifest: the app's manifest plus the components that library manifests
#         declare (androidx.startup provider, ui-test-manifest's ComponentActivity, ...)
MANIFEST="$BUILD_DIR/AndroidManifest.xml"
"${JAVA:-java}" tools/MergeManifests.java "$MANIFEST" src/main/AndroidManifest.xml \
  "$BUILD_DIR"/aars/main/*/AndroidManifest.xml "$BUILD_DIR"/aars/test/*/AndroidManifest.xml

# ---- 3. resources: one aapt run over app + all library res -> R classes + resources.ap_
# (one run, because the R constants compiled into the code must match the table Robolectric
#  loads; test-only libraries are included since the merged manifest references their themes)
GEN="$BUILD_DIR/generated-sources/r"
RES_ARGS=(-S src/main/res)   # first -S wins: the app overrides libraries
PACKAGES=()
for aar in "$BUILD_DIR"/aars/main/*/ "$BUILD_DIR"/aars/test/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    RES_ARGS+=(-S "$aar/res")
    PACKAGES+=("$pkg")
  elif [ -s "$aar/R.txt" ]; then
    PACKAGES+=("$pkg")   # no res/ of its own, but its code may still use R fields of its deps
  fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$BUILD_DIR/resources.ap_"

echo "prepare-android: $(ls -d "$BUILD_DIR"/aars/main/*/ | wc -l) main AARs, $(ls -d "$BUILD_DIR"/aars/test/*/ 2>/dev/null | wc -l) test AARs, R for ${#PACKAGES[@]} library packages + app"
