#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, res/ to aapt) and the
# test-only ones in target/test-aars (classes into target/test-classes), then has
# Debian's aapt make R (for the app and for each library whose R.txt lists resources) and the resource APK for Robolectric.
set -e
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
RES=""
PKGS=""
for a in $T/aars/*.aar; do
  n=$(basename $a .aar)
  rm -rf $T/aar/$n; mkdir -p $T/aar/$n
  unzip -q -o $a -d $T/aar/$n
  [ -f $T/aar/$n/classes.jar ] && unzip -q -o $T/aar/$n/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  [ -d $T/aar/$n/res ] && [ -n "$(ls $T/aar/$n/res)" ] && RES="$RES -S $T/aar/$n/res"
  if [ -s $T/aar/$n/R.txt ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml | head -1)"
  fi
done
mkdir -p $T/test-classes
for a in $T/test-aars/*.aar; do
  unzip -q -o -p $a classes.jar > $T/test.jar && unzip -q -o $T/test.jar -d $T/test-classes -x 'META-INF/*' || true
done
rm -f $T/test.jar
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $RES \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
