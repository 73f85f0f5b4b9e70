#!/usr/bin/env bash
# What Maven lacks for Android, run before compiling: unpacks the AARs in target/aar, puts their classes
# in target/classes, links all res with Debian's aapt into R classes and target/app.apk for Robolectric.
set -e
cd "$(dirname "$0")/target"
args=() pkgs=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir/res" classes && (cd "$dir" && jar xf "../${aar#aar/}")
  [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
  # aapt 10 reads no <id> and knows no android:lStar
  find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
    -e 's/"android:lStar"/"android_lStar" format="float"/' {} +
  args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J generated-sources/r -F app.apk
echo "android_resource_apk=$PWD/app.apk" > test-classes/com/android/tools/test_config.properties
