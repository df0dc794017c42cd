#!/usr/bin/env bash
# Unpacks every AAR (copied to target/aar by maven-dependency-plugin) and links the app's res/ with theirs:
# aapt makes R for the app and each library package, and the resource APK that Robolectric loads.
# The AARs' classes go into target/classes (androidx.test's into target/test-libs, tests only).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-libs/com/android/tools" "$T/generated-sources/r"
res_args=() packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar) dir="$T/aar/$name/"
  [[ -d $dir ]] || unzip -qo "$aar" -d "$dir"
  out="$T/classes"; [[ $name == monitor-* ]] && out="$T/test-libs"
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$out"
  done
  [[ $name == monitor-* ]] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [[ -d $dir/res ]] && [[ -n $(ls "$dir/res") ]]; then
    # aapt 10 reads an older form of a few constructs that newer AARs write.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="/<item type="id" name="/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g; s/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
    res_args+=(-S "$dir/res")
    [[ -n $pkg ]] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.alviza.rokuremote | paste -sd: -)
assets=(); [[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" "${assets[@]}" -F "$T/app.ap_"
cat > "$T/test-libs/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T")/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.alviza.rokuremote
PROPS
