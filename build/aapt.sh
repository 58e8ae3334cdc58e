#!/usr/bin/env bash
# Before compiling: copies the app's sources (less build/excluded.txt) for the compilers, runs Debian's aapt over
# the app's res and every AAR's res (R.java for each package, the binary resources), and writes Robolectric's config.
set -euo pipefail
top=$1; target=$2
gen="$target/generated-sources"
aars="$top/android-deps/target/aar"
rm -rf "$gen/app-src" "$gen/r"; mkdir -p "$gen/app-src" "$gen/r"
(cd "$top/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' \
  | { grep -vxF -f <(grep -v "^#" "$top/build/excluded.txt"; echo "#") || true; } \
  | while read -r f; do mkdir -p "$gen/app-src/$(dirname "$f")"; cp "$f" "$gen/app-src/$f"; done)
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
