#!/usr/bin/env bash
# Unpacks the AARs that Maven fetched, then makes R and the resource APK with Debian's aapt.
#   - each AAR's classes.jar (and libs/*.jar) goes into target/classes, so it is on the compile and
#     test class path; its res/ goes into the aapt run, and its package gets an R class;
#   - the ids that the hand-written R$*.java files fix are kept through a generated
#     values/public.xml (build/public_ids.py);
#   - Robolectric finds the manifest and resource APK through com/android/tools/test_config.properties.
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
aars=$target/aar
gen=$target/generated-sources/r
work=$target/aapt
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f $fw ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$target/classes" "$work"

res_args=() pkgs=()
for aar in "$aars"/files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/x/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  # target/classes starts empty each build (the pom deletes it: classes of an earlier build would
  # stand beside the sources), so the AAR classes go in every time
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$target/classes"
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# the R packages that the project's own code imports
while read -r p; do [ -n "$p" ] && [ "${p:0:1}" != "#" ] && pkgs+=("$p"); done < build/r-packages.txt
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.gartetro.androidtv$' | sort -u | paste -sd: -)

# public.xml: the hand-written R classes' ids for the resources that exist
overlay=$work/public-res
rm -rf "$overlay" "$work/probe" && mkdir -p "$overlay/values" "$work/probe"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $fw --output-text-symbols "$work" -J "$work/probe" >/dev/null
python3 build/public_ids.py src/main/java "$work/R.txt" > "$overlay/values/public.xml"

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$overlay" -S src/main/res \
  "${res_args[@]}" "${assets[@]}" -I $fw -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.gartetro.androidtv
PROPS
