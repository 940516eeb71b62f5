#!/bin/bash
# Build step run by Maven (generate-sources): stages the sources, unpacks the AAR libraries,
# and has aapt make R and the resource package that Robolectric reads.
# Usage: bash android-build.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}

# 1. target/src: src/main/java less the files named in build-excluded.txt
rm -rf $T/src && mkdir -p $T/src
cp -rs "$PWD/src/main/java/." $T/src/
grep -vE '^\s*(#|$)' build-excluded.txt | while read -r p; do rm -rf $T/src/$p; done

# 2. AARs: classes into target/classes, res folders and packages for aapt
mkdir -p $T/classes $T/aar-x
RES_ARGS=(); PKGS=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar); x=$T/aar-x/$name
  if [ ! -f "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' -d $T/classes 2>/dev/null || true
    done
    touch "$x/.done"
  fi
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && RES_ARGS+=(-S "$x/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done

# 3. aapt: R.java for the app and each library, and the resource package
mkdir -p $T/generated-sources/r
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_ \
  $([ -d src/main/assets ] && echo -A src/main/assets)

# 4. what Robolectric reads to find them
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=co.raldeza.raldeza
PROPS
