#!/bin/sh
# Puts the AARs that Maven copied to target/aar on the classpath and compiles the resources:
# each AAR's classes.jar goes into target/classes (test-only AARs into target/test-aar-classes, on the
# tests' classpath only),
# then aapt builds target/resources.apk, which Robolectric loads, and the libraries' R classes.
# The app's own R stays the committed one: aapt is not asked for com.app.crimealertph.R.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
res=""; pkgs=""
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar); d=$T/aar/unpacked/$name
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  if [ -f "$T/aar/main/$name.aar" ]; then out=$T/classes; else out=$T/test-aar-classes; fi
  mkdir -p "$out"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  if [ "$out" = "$T/classes" ] && [ -d "$d/res" ]; then
    # aapt v1 does not know the <id name="x"/> shorthand.
    find "$d/res" -name '*.xml' -exec sed -i -E 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
pkgs=${pkgs#:}
mkdir -p "$T/generated-sources/aapt" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/aapt" -F "$T/resources.apk" \
  --custom-package "${pkgs%%:*}" --extra-packages "${pkgs#*:}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.crimealertph
PROPS
