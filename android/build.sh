#!/usr/bin/env bash
# Called by Maven in generate-sources (see pom.xml). $1 = target directory.
# - puts each AAR's classes (classes.jar, libs/*.jar) on the class path: main AARs into
#   target/classes, test-only AARs into target/test-aar-classes;
# - links the app's resources and every AAR's res/ with Debian's aapt into target/resources.ap_
#   and writes the R classes of the app's packages and of each AAR package;
# - tells Robolectric where the linked resources are (test_config.properties).
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the app's code imports; lib.wheelview and com.bratetix.rtcowt hold their own R.
APP_PACKAGES="com.bratetix.commonbase:com.bratetix.lsp:com.bratetix.alioss:com.bratetix.phone_auth_login:com.bratetix.tbs:com.faceunity.nama:lib.shapeview:lib.textview:lib.util"

unjar() { # archive, dir
  mkdir -p "$2"
  unzip -qo "$1" -d "$2"
}

mkdir -p "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r"
rm -rf "$T/aar"
for f in "$T"/aar-files/*.aar; do
  [ -f "$f" ] && unjar "$f" "$T/aar/$(basename "$f" .aar)"
done
# Debian's aapt links against Android 10: newer AARs' values need three plain rewrites first
# (<id name=.../> as an item, no format on android: attributes, no android:lStar).
find "$T/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"/>#<item name="\1" type="id"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"/>##g'
res_args=()
packages=$APP_PACKAGES
for aar in "$T"/aar/*/; do
  [ -f "$aar/classes.jar" ] && unjar "$aar/classes.jar" "$T/classes"
  for j in "$aar"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$T/classes"; done
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
done
for f in "$T"/aar-files-test/*.aar; do
  [ -f "$T/aar-files/$(basename "$f")" ] && continue
  d=$(mktemp -d)
  unzip -qo "$f" classes.jar -d "$d" && unjar "$d/classes.jar" "$T/test-aar-classes"
  rm -rf "$d"
done

app_res=()
for d in "$ROOT/src/main/res" "$ROOT/stubs/res"; do
  [ -d "$d" ] && app_res+=(-S "$d")
done
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$packages" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar: give it the index of its own lStar.
sed -i -E 's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' \
  "$T/generated-sources/r/androidx/core/R.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.bratetix.commonapp
PROPS
