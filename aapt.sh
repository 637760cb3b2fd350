#!/bin/sh
# Build step run by Maven (exec-maven-plugin): unpacks each aar that copy-dependencies put in target/aars,
# adds its classes to target/classes (the test-scope aars of target/test-aars go to target/test-classes)
# and its res/ to one aapt run, which writes R for the app and for each library package with resources
# (target/gen) and the resource apk that Robolectric loads.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes test-classes
for f in test-aars/*.aar; do
    unzip -p "$f" classes.jar > aar/test.jar && unzip -qo aar/test.jar -d test-classes
done
res="" packages=""
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages "${packages#:}" -F resources.ap_
