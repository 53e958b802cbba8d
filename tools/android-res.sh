#!/usr/bin/env bash
# Run by Maven (maven-antrun-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR to target/aar/<scope>/<groupId>.<artifactId>-<version>.aar (scope: compile or test).
#   usage: android-res.sh <basedir> <builddir>
# Unpacks each AAR to target/aar/<scope>/<name>/ and its classes.jar (+ libs/*.jar) into
#   target/classes (compile scope) or target/test-classes (test scope): both are on Maven's class paths.
# Makes, with Debian's aapt (v1) linked against Debian's framework-res.apk (API 29):
#   target/generated-sources/r/**/R.java  R for the app package, the extra app packages and every AAR package
#   target/android/resources.ap_          the binary resources (resources.arsc + res/) Robolectric loads
#   target/android/AndroidManifest.xml    the manifest Robolectric reads (app manifest + test AARs' activities)
set -euo pipefail
BASE=$1
T=$2
FW=/usr/share/android-framework-res/framework-res.apk
# app packages besides the manifest's own that have code referring to <package>.R
APP_EXTRA_PACKAGES="com.callato.widgets com.callato.general"

# --- 0. tools (CI runs as root on a fresh Debian) ------------------------------------------------
NEED="aapt android-framework-res unzip"
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ] || ! command -v unzip >/dev/null 2>&1; then
  if [ "$(id -u)" = 0 ]; then
    echo "[android-res] installing $NEED (apt)"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q $NEED >/dev/null 2>&1 ||
      { apt-get update -q >/dev/null && apt-get install -y -q $NEED >/dev/null; }
  else
    echo "[android-res] need: sudo apt-get install $NEED" >&2; exit 1
  fi
fi

# --- 1. unpack AARs; their classes go where Maven's compilers and surefire look anyway ------------
for scope in compile test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    [ "$d/.done" -nt "$aar" ] && [ -d "$dest/META-INF" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d" -x 'jni/*'
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'
    done
    touch "$d/.done"
  done
done

OUT=$T/android
GEN=$T/generated-sources/r
RES=$OUT/aar-res          # AAR res dirs, patched copies
mkdir -p "$OUT" "$GEN"

# --- 2. AAR res dirs (compile scope) and their packages -------------------------------------------
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
SARGS=(-S "$BASE/src/main/res")
PKGS=($APP_EXTRA_PACKAGES)
APP_PKG=$(pkg_of "$BASE/src/main/AndroidManifest.xml")
rm -rf "$RES"; mkdir -p "$RES"
for d in "$T"/aar/compile/*/; do
  n=$(basename "$d")
  [ -f "$d/.done" ] || continue
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] && p=$(pkg_of "$m") && [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"
    SARGS+=(-S "$RES/$n")
  fi
done
# framework-res.apk is API 29: drop what needs newer framework attributes
#  - android:lStar (API 31) in androidx.core's ColorStateListItem styleable
#  - values-v3x qualifiers (they only matter on newer devices and may use newer attrs)
# aapt v1 also lacks aapt2's <id name="x"/> shorthand
find "$RES" -name '*.xml' -path '*/values*' -exec sed -i -e 's#<attr name="android:lStar"/>##' \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
find "$RES" -maxdepth 2 -type d \( -name '*-v3[0-9]*' \) -prune -exec rm -rf {} +
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# --- 3. aapt: R.java for every package + resources.ap_ --------------------------------------------
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -A "$BASE/src/main/assets" \
  "${SARGS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# --- 4. manifest for Robolectric: the app's + <activity> entries of test-scope AARs (ui-test-manifest) --
ACTS=$(for m in "$T"/aar/test/*/AndroidManifest.xml; do
         [ -f "$m" ] && awk '/<activity/{a=1; st=1} a{print} a&&st&&/\/>/{a=0} a&&st&&/[^\/]>[[:space:]]*$/{st=0} /<\/activity>/{a=0}' "$m"
       done)
awk -v acts="$ACTS" '/<\/application>/{print acts} {print}' "$BASE/src/main/AndroidManifest.xml" > "$OUT/AndroidManifest.xml"
echo "[android-res] R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages; $(( ${#SARGS[@]} / 2 )) res dirs -> $OUT/resources.ap_"
