#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied into target/aar-files/:
# unpacks each into target/aars/ and puts its classes on the class paths (target/classes), runs
# Debian's aapt on the app's res/ and the AARs' res/ to make R for the app and every library
# package plus the resource package, and tells Robolectric where that package and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
if [ ! -f "$target/aars/.classes-done" ]; then
  for aar in "$target"/aar-files/*.aar; do   # named group.artifact-version
    dir="$target/aars/$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  done
  for jar in "$target"/aars/*/classes.jar "$target"/aars/*/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
  done
  rm -rf "$target/classes/META-INF"
  for aar in "$target"/test-aar-files/*.aar; do   # Robolectric's, for the tests alone
    (cd "$target/test-classes" && jar xf "$aar" classes.jar && jar xf classes.jar && rm classes.jar)
  done
  touch "$target/aars/.classes-done"
fi

res_args=() packages=()
# androidx.* AARs (brought by Firebase) repeat the support libraries' resources under the same
# names, with some attribute formats changed: only their R is made, from the support ones.
for aar in "$target"/aars/*/; do
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  packages+=("$package")
  [ -d "$aar/res" ] && [[ $package != androidx.* ]] && res_args+=(-S "$aar/res")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.talmeza.prince.pharmadra
PROPS
