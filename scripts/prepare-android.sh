#!/usr/bin/env bash
# Unpacks the AAR libraries into target/classes and makes R (app and each AAR's package) with aapt.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/aar target/classes target/generated-sources/r
for f in target/aars/*.aar; do unzip -qo "$f" -d "target/aar/$(basename "$f" .aar)"; done
for j in target/aar/*/classes.jar target/aar/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -d target/classes -x 'META-INF/*'; fi
done
res=(); pkgs=""
for d in target/aar/*; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "${pkgs#:}"
# The app keeps its own Manifest class (the JPUSH_MESSAGE permission): build one copy.
rm -f target/generated-sources/r/com/pribevia/work/benefitlife/Manifest.java
