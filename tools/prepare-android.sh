#!/bin/bash
# Android build steps Maven has no plugin for. Run by maven-antrun-plugin in generate-sources.
#  1. unzip every AAR from target/aar-files/ to target/aars/<name>/; its classes.jar and libs/*.jar
#     into target/classes (so javac, kotlinc and surefire see them);
#  2. copy each AAR's res/ to target/aar-res/<name>/ rewritten for aapt v1 (API 29 framework);
#  3. aapt v1: R.java for the app package and every AAR package (-J target/generated-sources/r)
#     and the binary resource apk target/resources.ap_;
#  4. Robolectric's com/android/tools/test_config.properties on the test class path.
# Usage: prepare-android.sh <basedir> <target dir>
set -euo pipefail
BASE=${1:?basedir}; T=${2:?target dir}
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
GEN=$T/generated-sources/r; RES=$T/aar-res; APK=$T/resources.ap_
rm -rf "$T/aars" "$GEN" "$RES"; mkdir -p "$T/aars" "$GEN" "$RES" "$T/classes"
S_ARGS=(); PKGS=()
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar); aar=$T/aars/$name
  unzip -q -o "$f" -d "$aar"
  for j in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  [ -n "$pkg" ] && PKGS+=("$pkg")
  out=$RES/$name; cp -r "$aar/res" "$out"
  # aapt v1 knows framework attrs up to API 29 only: drop resource dirs qualified -v30 and above
  find "$out" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # AAPT2-only syntax -> aapt v1 syntax
  find "$out" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;'
  # forward @id/ references inside one file (AAPT2 allows them, aapt v1 does not)
  find "$out" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  # <macro name="m">value</macro> (AAPT2 only): inline every @macro/m, then drop the definitions
  if grep -rqs '<macro ' "$out"; then
    grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$out" \
      | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1(["<])|\2\\1|g#' > "$T/macros.sed"
    find "$out" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f "$T/macros.sed" -e '/<macro name=/d'
  fi
  S_ARGS+=(-S "$out")
done
# packages of the app's own code that import an R of their own
PKGS+=(app.breathing app.calendar.state app.feedback com.engagelab.privates com.gcssloop.rclayout com.google.chip.chiptool com.smarthome com.smarthome.alarm com.smarthome.automation com.smarthome.base com.smarthome.bluetooth com.smarthome.common.video com.smarthome.dashboard com.smarthome.detail.awakening com.smarthome.fensafen com.smarthome.health com.smarthome.home com.smarthome.main com.smarthome.my com.smarthome.provisioning com.smarthome.sleep com.smarthome.test com.smarthome.trend.chart com.welvetra.recall.android com.welvetra.recall.android.base)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$BASE/src/main/res" "${S_ARGS[@]}" -A "$BASE/src/main/assets" \
  -I "$FW" -J "$GEN" -F "$APK" ${EXTRA:+--extra-packages "$EXTRA"}
mkdir -p "$T/test-classes/com/android/tools"
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$APK" "$APP_PKG" > "$T/test-classes/com/android/tools/test_config.properties"
