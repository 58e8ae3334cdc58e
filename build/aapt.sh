#!/usr/bin/env bash
# Before compiling: runs Debian's aapt over the app's res and every AAR's res (R.java for each package, the binary
# resources), and writes Robolectric's config.
set -euo pipefail
top=$1; target=$2
gen="$target/generated-sources"
aars="$top/android-deps/target/aar"
rm -rf "$gen/r"; mkdir -p "$gen/r"
resdirs=(-S "$top/src/main/res"); pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
assets=(); [ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${resdirs[@]}" "${assets[@]}" \
  -J "$gen/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.torteren.master.cleaner.booster
CFG
