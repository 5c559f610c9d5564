#!/bin/bash
# Plain-Maven handling of Android AARs (no Gradle, no android-maven-plugin).
#
#   aar.sh unpack AAR_FILES_DIR AARS_DIR CLASSES_DIR
#       unzip every AAR_FILES_DIR/*.aar into AARS_DIR/<name>/ and its classes.jar
#       (+ libs/*.jar) into CLASSES_DIR (target/classes or target/test-classes),
#       so the library classes are on the compile and test class path.
#   aar.sh aapt AARS_DIR APP_RES MANIFEST ASSETS GEN_DIR OUT_APK
#       aapt (v1, Debian package "aapt") compiles the app's res/ plus every AAR's res/
#       against Debian's framework-res.apk (API 29, package "android-framework-res"):
#       R.java for the app package and every library package (--extra-packages)
#       into GEN_DIR, and the binary resource apk OUT_APK for Robolectric.
set -euo pipefail

x() {  # extract zip $1 into dir $2
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$(readlink -f "$1")"); fi
}

cmd=$1; shift
case "$cmd" in
unpack)
  FILES=$1; AARS=$2; CLASSES=$3
  mkdir -p "$AARS" "$CLASSES"
  shopt -s nullglob
  for f in "$FILES"/*.aar; do
    n=$(basename "$f" .aar); d="$AARS/$n"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; x "$f" "$d"
      # aapt v1 rejects a format on android: attributes inside <declare-styleable>
      # (constraintlayout 2.x has them; aapt2 ignores them): drop those formats.
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
          -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      fi
      [ -f "$d/classes.jar" ] && x "$d/classes.jar" "$CLASSES"
      for j in "$d"/libs/*.jar; do x "$j" "$CLASSES"; done
      rm -f "$CLASSES/META-INF/MANIFEST.MF"
    fi
  done
  ;;
aapt)
  AARS=$1; APP_RES=$2; MANIFEST=$3; ASSETS=$4; GEN=$5; OUT=$6
  FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
  app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
  res_args=(-S "$APP_RES")
  pkgs=()
  while IFS= read -r d; do
    [ -f "$d/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  done < <(find "$AARS" -mindepth 1 -maxdepth 1 -type d | LC_ALL=C sort)
  extra=$(printf '%s\n' "${pkgs[@]}" | LC_ALL=C sort -u | paste -sd: -)
  mkdir -p "$GEN" "$(dirname "$OUT")" "$ASSETS"
  rm -rf "$GEN"/*
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" "${res_args[@]}" -A "$ASSETS" \
    -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" -F "$OUT"
  echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R.java for $app_pkg + ${#pkgs[@]} library packages, $OUT"
  ;;
*) echo "unknown command $cmd" >&2; exit 2 ;;
esac
