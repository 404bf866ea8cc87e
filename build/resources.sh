#!/bin/bash
# Runs Debian's aapt over the app's res/ and every unpacked AAR's res/: R classes for each
# package, the resource APK that Robolectric reads, and each AAR's classes.jar on the class path.
set -e
target=target
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
args=() packages=()
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && unzip -qo "../../$aar/classes.jar" -x 'META-INF/*' 2>/dev/null)
    [ -d "$aar/res" ] || continue
    # Debian's aapt reads neither <id name="x"/> nor the android:lStar attribute of newer AARs.
    find "$aar/res" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.apk
android_merged_manifest=$PWD/AndroidManifest.xml
android_custom_package=app.raltarel.tvpremium
PROPS
