#!/usr/bin/env bash
# Builds R for the app and for every library package, and the resource package that Robolectric
# loads, with Debian's aapt; puts each AAR's classes on the class path. Called by the Maven build: aapt.sh FRAMEWORK_RES TARGET_DIR
set -euo pipefail
fw=$1 target=$2
cd "$(dirname "$0")"
args=() packages=()
for file in "$target"/aars/*.aar; do
    name=$(basename "$file" .aar) aar="$target/aar/$(basename "$file" .aar)"
    classes="$target/classes"
    case "$name" in monitor|espresso-idling-resource) classes="$target/test-classes" ;; esac
    mkdir -p "$aar" "$classes"
    (cd "$aar" && jar xf "$file")
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    [ "$classes" = "$target/classes" ] || continue
    if [ -d "$aar/res" ]; then
        # Debian's aapt knows <item type="id">, not the shorter <id> tag of newer AARs.
        find "$aar/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
        args+=(-S "$aar/res")
    fi
    pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -I "$fw" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -A src/main/assets --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=xiw.time.xuex
PROPS
