#!/bin/sh
# Unpacks the support-library AARs, puts their classes on the class path and links all resources with aapt.
set -e
t=target
rm -rf $t/aarx; mkdir -p $t/aarx $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for a in $t/aar/*.aar; do n=$(basename $a .aar); unzip -q -o $a -d $t/aarx/$n; unzip -q -o $t/aarx/$n/classes.jar -d $t/classes; done
S=""; P=""
for d in $t/aarx/*; do [ -d $d/res ] || continue; S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.syvolin.xautoread
P
