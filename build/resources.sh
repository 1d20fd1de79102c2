#!/usr/bin/env bash
# Builds the app's resources for Robolectric, called by Maven in generate-sources with target/.
# 1. Each AAR that maven-dependency-plugin copies to target/aar-files is unpacked and gives its classes (classes.jar, libs/*.jar) to
#    target/classes, and its res, rewritten for Debian's aapt, to target/res-libs.
# 2. A first aapt run lists the resources (R.txt); build/public.py pins the ids that the first
#    commit's R classes give; a second run packages everything with those pins into
#    target/resources.ap_ and writes the R classes of the library packages.
# 3. The R classes that the source tree already holds are left out of the generated ones.
# 4. Robolectric finds the packaged resources through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
[ -f "$fw" ] || { echo "resources.sh: $fw missing (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$target/classes" "$target/res-libs"
libres=() packages=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar) aar=$target/aars/$name/
  [ "$aar" -nt "$file" ] || { rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    rm -rf "$target/res-libs/$name" && cp -r "$aar/res" "$target/res-libs/$name"
    find "$target/res-libs/$name" -path '*/values*/*.xml' -exec perl -pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
       s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
       s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
    find "$target/res-libs/$name" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    libres+=(-S "$target/res-libs/$name")
  fi
done

appres=() assets=()
[ -d "$base/src/main/res" ] && appres=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
gen=$target/res-gen
rm -rf "$gen" "$target/rtxt" && mkdir -p "$gen/values" "$target/rtxt"
printf '<?xml version="1.0" encoding="utf-8"?>\n<resources/>\n' > "$gen/values/public.xml"
aapt package -f -M "$base/src/main/AndroidManifest.xml" "${appres[@]}" "${libres[@]}" \
  --auto-add-overlay -I "$fw" --output-text-symbols "$target/rtxt" -J "$target/rtxt"
python3 "$base/build/public.py" "$base/src/main/java" "$target/rtxt/R.txt" "$gen" \
  ${appres[1]:-} "$target"/res-libs/*

out=$target/generated-sources/r
rm -rf "$out" && mkdir -p "$out"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -M "$base/src/main/AndroidManifest.xml" -S "$gen" "${appres[@]}" "${libres[@]}" \
  "${assets[@]}" --auto-add-overlay -I "$fw" -m -J "$out" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# The source tree's own R classes stand for these: drop them from the generated ones.
rm -f "$out/com/calrerex/skits/R.java"
find "$base/src/main/java" -name 'R$*.java' | while read -r own; do
  dir=$(dirname "${own#"$base/src/main/java/"}")
  type=$(basename "$own" .java) && type=${type#R\$}
  if [ -f "$out/$dir/R.java" ]; then
    perl -0pi -e "s/\n    public static final class $type \{.*?\n    \}//s" "$out/$dir/R.java"
  fi
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.calrerex.skits
PROPS
if [ -d "$base/src/main/assets" ]; then
  echo "android_merged_assets=$base/src/main/assets" >> "$target/test-classes/com/android/tools/test_config.properties"
fi
