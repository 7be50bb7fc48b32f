#!/usr/bin/env bash
# Called by the pom: unpacks the AARs that Maven copied to <target>/aars, puts their classes on the
# class paths, links the app's res and assets with the AARs' res through Debian's aapt into one
# resource apk plus R.java, and writes the config through which Robolectric finds them.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
res_args=() packages=()
for kind in main test; do
  out=$target/classes
  [ "$kind" = test ] && out=$target/test-classes
  mkdir -p "$out"
  for aar in "$target/aars/$kind"/*.aar; do
    # The test scope's copy holds the main AARs too: those are on the class path already.
    [ "$kind" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ] && continue
    dir=$target/aars/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    if [ "$kind" = main ] && [ -d "$dir/res" ]; then
      # Debian's aapt wants <item type="id"> where newer tools write <id>.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      # src/main/java/androidx/lifecycle/runtime/R$id.java is that package's R$id already.
      [ "$pkg" = androidx.lifecycle.runtime ] || packages+=("$pkg")
    fi
  done
done
gen=$target/generated-sources/r
mkdir -p "$gen"
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -0 db --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dorratia.shivpuran\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$config/test_config.properties"
