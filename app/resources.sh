#!/usr/bin/env bash
# Debian's aapt makes app.cartv.tv.R and the R classes of the libraries (Compose, material3, core, media3
# look theirs up at run time) from one merged resource table, and the resources APK that Robolectric
# reads; com/android/tools/test_config.properties on the test class path names it.
# Arguments: src/main, the folder of unpacked AARs, framework-res.apk, target/.
set -euo pipefail
main=$1 aar=$2 framework=$3 out=$4
libs=() packages=()
rm -rf "$out/lib-res"
for d in "$aar"/*/; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  # a copy that this aapt (framework API 29) reads: <id name="x"/> as <item type="id" name="x"/>, and
  # without the newer framework attribute android:lStar
  r="$out/lib-res/$(basename "$d")"; mkdir -p "$r"; cp -r "$d/res/." "$r"
  find "$r" -name '*.xml' -path '*/values*' -exec sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
  libs+=(-S "$r")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" -S "$main/res" "${libs[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=app.cartv.tv
PROPS
