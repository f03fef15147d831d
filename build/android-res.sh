#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, makes R for the app and for
# every library package with Debian's aapt 1, packs the resource apk that Robolectric loads, and
# puts the AARs' classes on the class path (target/classes), with support-library names jetified.
set -euo pipefail
base=$1; target=$2
aar=$target/aar
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

# 1. unpack each AAR next to itself, rewriting the library XML that aapt 1 rejects (same meaning)
for f in $(find "$aar" -name '*.aar' | sort); do
  d=${f%.aar}
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' \
      -e 's#android\.support\.v7\.widget\.Toolbar#androidx.appcompat.widget.Toolbar#g' {} +
  fi
done
# their classes onto the class path, once per target/classes
if [ ! -f "$target/classes/.aar-classes" ]; then
  mkdir -p "$target/classes"
  for j in $(find "$aar" -name classes.jar -o -path '*/libs/*.jar' | sort); do
    unzip -qo "$j" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  done
  # UCrop 2.2.0, the newest served, was built against the support library
  find "$target/classes/com/yalantis" -name '*.class' -exec python3 "$base/build/jetify.py" {} +
  touch "$target/classes/.aar-classes"
fi

# 2. R classes and the resource apk
args=(); pkgs=()
for d in $(find "$aar" -mindepth 1 -type d -name res -prune | sort); do
  lib=$(dirname "$d")
  args+=(-S "$d")
  if [ -s "$lib/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${args[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

# 3. where Robolectric finds them
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.app.preorder
PROPS
