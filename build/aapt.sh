#!/usr/bin/env bash
# Resource step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), runs Debian's aapt over the app's res and the
# AARs' res, and writes the R classes and the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
ANDROID_JAR=$T/aapt/android-aapt.jar
rm -rf $T/aar $T/aar-res $T/generated-sources/r
mkdir -p $T/aar $T/aar-res $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=() pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    res+=(-S "$T/aar-res/$name")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# aapt v1 rejects some newer resource syntax: rewrite the copies (never the AARs).
find $T/aar-res -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g'
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M src/main/AndroidManifest.xml -I $ANDROID_JAR \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  --custom-package com.belbefen.isdlink --extra-packages "$extra"
# The manifest too, so that Robolectric registers the receivers it declares (the widgets), as Android does.
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > $T/test-classes/com/android/tools/test_config.properties
