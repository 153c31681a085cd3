#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (R.java for the app and every library package, and
# the resource APK that Robolectric reads) and puts the classes of the unpacked AARs on the class path.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$top/target}
fw=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
mkdir -p "$gen" "$out/aar" "$out/classes" "$out/test-classes/com/android/tools"
res=(-S "$top/src/main/res")
pkgs=()
for file in "$out"/aar-files/*.aar; do
  aar=$out/aar/$(basename "$file" .aar)
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
done
for aar in "$out"/aar/*/; do
  name=$(basename "$aar")
  dest=$out/classes
  case $name in androidx.test*) dest=$out/test-classes ;; esac
  if [ ! -f "$aar/.unzipped" ]; then
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    # aapt 1 can't read <id name="x"/> in a library's values.
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
    touch "$aar/.unzipped"
  fi
  [ "$dest" = "$out/classes" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" \
  -A "$top/src/main/assets" -J "$gen" -F "$out/res.apk" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/res.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=calling.themes.screens
PROPS
