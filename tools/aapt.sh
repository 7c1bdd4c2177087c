#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun in generate-sources):
# unpacks the AARs that target/deps.txt lists, links the resources of the AARs and the app with
# aapt2 against Debian's framework-res.apk, pins every resource R.java names to its id there,
# generates the libraries' R classes and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")   # the build directory
FW=/usr/share/android-framework-res/framework-res.apk
PKG=com.valrolin.clock
mkdir -p $T/aar $T/aapt $T/robo/com/android/tools
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r

cp=() aarjars=() aarres=() pkgs=()
IFS=: read -r -a deps < $T/deps.txt || true
for dep in "${deps[@]}"; do
  if [[ $dep != *.aar ]]; then cp+=("$dep"); continue; fi
  name=$(basename "$dep" .aar); dir=$T/aar/$name
  [[ -d $dir ]] || { mkdir -p "$dir"; unzip -qo "$dep" -d "$dir"; }
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && { cp+=("$jar"); aarjars+=("$jar"); }
  done
  if [[ -s $dir/R.txt ]]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [[ -d $dir/res ]]; then
    [[ -f $T/aapt/$name.zip ]] || aapt2 compile --dir "$dir/res" -o $T/aapt/$name.zip
    aarres=("-R" "$T/aapt/$name.zip" "${aarres[@]}")   # deepest dependency first
  fi
done
rm -f $T/aapt/app.zip
aapt2 compile --dir src/main/res -o $T/aapt/app.zip

link() {
  aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${aarres[@]}" -R $T/aapt/app.zip -A src/main/assets --java $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "$@"
}
# First link names every resource; each one that R.java lists is then pinned to R.java's id.
link --emit-ids $T/aapt/ids.txt
awk 'FNR == NR {
       if ($0 ~ /static final class /) { type = $5 }
       else if ($0 ~ /static final int [A-Za-z0-9_]+ = 0x/) { v = $7; sub(/;/, "", v); id[type "/" $5] = v }
       next }
     { split($1, a, ":"); split(a[2], b, "/"); key = b[1] "/" b[2]; gsub(/[.-]/, "_", key)
       if (key in id) print $1 " = " id[key] }' src/main/java/com/valrolin/clock/R.java $T/aapt/ids.txt \
  > $T/aapt/stable-ids.txt
link --stable-ids $T/aapt/stable-ids.txt
rm -f $T/generated-sources/r/com/valrolin/clock/R.java

(IFS=:; echo "${cp[*]}") > $T/app-cp.txt
(IFS=,; echo "${aarjars[*]}") > $T/aar-jars.txt
cat > $T/robo/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
