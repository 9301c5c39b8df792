#!/bin/bash
# Build step that Maven runs in generate-sources: unpacks the AARs' classes into target/classes,
# then has aapt make R (compiled into target/classes) and the resources apk that Robolectric loads.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes test-classes/com/android/tools
res= pkgs=
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk -F res.apk
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/res.apk\nandroid_custom_package=com.example.bgrsmartsolutionv23\n' \
  > test-classes/com/android/tools/test_config.properties
