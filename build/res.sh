#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into the class path, their res/ to
# aapt), makes R for every R package the code names and each R2 that no file holds, and the
# resource apk with the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${TARGET:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/res"
res=(-S src/main/res)
pkgs=()
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar-x/$n
  unzip -qo "$a" -d "$d"
  dest=$T/classes
  [[ $n == monitor-* ]] && dest=$T/test-classes
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# R packages of the code: the imported ones and those whose files use R unimported
while read -r p; do pkgs+=("$p"); done < <(
  { grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R2?;' src/main/java stubs 2>/dev/null | sed -E 's/^import (.*)\.R2?;/\1/'
    grep -rlE '(^|[^A-Za-z0-9_.])R2?\.[a-z]+\.' src/main/java | while read -r f; do
      grep -qE '^import .*\.R2?;' "$f" || sed -n 's/^package \([^;]*\);.*/\1/p' "$f"; done; } | sort -u)
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app" | sort -u | paste -sd:)
[ -d src/main/assets ] || mkdir -p "$T/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/res/resources.ap_" --extra-packages "$extra"
# R2: the constants that ButterKnife's annotations name, where no source file holds that R2
for r in $(find "$T/generated-sources/r" -name R.java); do
  dir=${r%/R.java}; rel=${dir#$T/generated-sources/r/}
  if grep -rqE "^import ${rel//\//\\.}\.R2;" src/main/java stubs 2>/dev/null && [ ! -f "src/main/java/$rel/R2.java" ]; then
    sed 's/public final class R {/public final class R2 {/' "$r" > "$dir/R2.java"
  fi
done
assets=$PWD/src/main/assets; [ -d "$assets" ] || assets=$T/assets
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/res/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=$app
PROPS
