#!/bin/bash
# Build step (run by Maven in generate-sources): unpacks the library AARs, puts their classes on the
# class path, and runs Debian's aapt to make R.java for the app and every library package, plus the
# resource APK that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
unzip_to() { python3 -m zipfile -e "$1" "$2"; }
pkgs=(vn.com.cyretro.ismaclibrary)
res=()
for f in $T/aar-files/compile/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip_to "$f" "$d"
  [ -f "$d/classes.jar" ] && unzip_to "$d/classes.jar" $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" $T/classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# Robolectric itself needs a few AARs (androidx.test) on the test class path only.
for f in $T/aar-files/test/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aar/test-$(basename "$f" .aar)
  unzip_to "$f" "$d"
  [ -f "$d/classes.jar" ] && unzip_to "$d/classes.jar" $T/test-classes
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I $FW -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=vn.com.cyretro.meticket
PROPS
