#!/usr/bin/env bash
# Android steps of the Maven build, without the Android SDK or Gradle.
#   android-res.sh main BASEDIR BUILD_DIR APP_PACKAGE
#     - unzips each main-scope AAR (copied by maven-dependency-plugin to BUILD/aars/main-aar)
#     - puts their classes.jar (and libs/*.jar) into BUILD/classes, so javac/kotlinc/surefire see them
#     - installs Debian's aapt (and unzip) with apt-get when missing (CI machines start fresh)
#     - compiles src/main/res with every AAR's res/ into one resource table: R.java for the app
#       package and every library package (--extra-packages), and the resource APK for Robolectric
#     - writes com/android/tools/test_config.properties (what the Android Gradle plugin would write)
#   android-res.sh test BASEDIR BUILD_DIR
#     - the same unzip for the test-scope AARs, into BUILD/test-classes
set -euo pipefail
MODE=$1
BASEDIR=$(cd "$2" && pwd)
BUILD=$(mkdir -p "$3" && cd "$3" && pwd)
APP_PACKAGE=${4:-}
# Framework resources to link against: Debian's framework-res.apk (package android-framework-res, API 29).
# aapt 10 cannot read android-all 15's resources.arsc; the two AAR resources API 29 lacks are dropped
# from the copies by tools/patch-aar-res.sh.
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

need_apt=()
command -v unzip >/dev/null 2>&1 || need_apt+=(unzip)
if [ "$MODE" = main ]; then
  command -v aapt >/dev/null 2>&1 || need_apt+=(aapt)
  [ -f "$FRAMEWORK" ] || need_apt+=(android-framework-res)
fi
if [ ${#need_apt[@]} -gt 0 ]; then
  echo "[android] installing ${need_apt[*]} with apt-get"
  SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO="sudo"
  $SUDO apt-get update -q >/dev/null
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q "${need_apt[@]}" >/dev/null
fi

# unzip_aars SRC_DIR DEST_DIR CLASSES_DIR
unzip_aars() {
  local src=$1 dest=$2 classes=$3 aar name n=0
  mkdir -p "$dest" "$classes"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ ! -f "$dest/$name/.stamp" ] || [ "$aar" -nt "$dest/$name/.stamp" ] || [ ! -f "$classes/.aar-$name" ]; then
      rm -rf "${dest:?}/$name"
      mkdir -p "$dest/$name"
      unzip -q -o "$aar" -d "$dest/$name"
      for jar in "$dest/$name/classes.jar" "$dest/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
      done
      touch "$dest/$name/.stamp" "$classes/.aar-$name"
      n=$((n + 1))
    fi
  done
  echo "[android] $n AAR(s) unpacked into $classes"
}

if [ "$MODE" = test ]; then
  unzip_aars "$BUILD/aars/test-aar" "$BUILD/aars/test" "$BUILD/test-classes"
  exit 0
fi

unzip_aars "$BUILD/aars/main-aar" "$BUILD/aars/main" "$BUILD/classes"

GEN="$BUILD/generated-sources/r"
RESWORK="$BUILD/aar-res"           # copies of the AARs' res folders (patched for aapt 10)
APK="$BUILD/resources.ap_"
rm -rf "$GEN" "$RESWORK"
mkdir -p "$GEN" "$RESWORK"

res_args=(-S "$BASEDIR/src/main/res")
packages=()
for dir in "$BUILD"/aars/main/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    name=$(basename "$dir")
    cp -r "$dir/res" "$RESWORK/$name"
    res_args+=(-S "$RESWORK/$name")
  fi
done

# aapt 10 (aapt1) cannot read some things aapt2 writes into AARs: rewrite them in the copies.
if [ -x "$BASEDIR/tools/patch-aar-res.sh" ]; then
  "$BASEDIR/tools/patch-aar-res.sh" "$RESWORK"
fi

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$APK"

# Robolectric finds the app's manifest and resources through this file on the test class path.
CONFIG_DIR="$BUILD/test-classes/com/android/tools"
mkdir -p "$CONFIG_DIR"
cat > "$CONFIG_DIR/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_resources=$BASEDIR/src/main/res
android_merged_assets=$BASEDIR/src/main/assets
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "[android] aapt: $(ls "$RESWORK" | wc -l) library res folders, $(find "$GEN" -name R.java | wc -l) R.java files, $APK"
