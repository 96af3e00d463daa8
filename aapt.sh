#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks each AAR that Maven copied into aars/, puts
# its classes into classes/ and links the app's resources with every library's through Debian's
# aapt, giving R for the app and each library package and the resource APK that Robolectric loads.
# $1: the framework-res.apk to link against.
set -euo pipefail
shopt -s nullglob
mkdir -p aar classes generated-sources/r
for a in aars/*.aar; do
    d=aar/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
done
for j in aar/*/classes.jar aar/*/libs/*.jar; do
    unzip -qo "$j" -d classes
done
res=()
packages=()
for d in aar/*; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I "$1" --extra-packages "$extra" -J generated-sources/r -F resources.ap_
