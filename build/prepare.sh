#!/usr/bin/env bash
# Runs at generate-sources (pom.xml). 1. Copies src/main/java less the files listed in out-of-build.txt
# to target/src-included, which the compilers read. 2. Unpacks each AAR that Maven copied to
# target/aar-files: its classes onto target/classes (Maven puts no AAR on a class path), its res for aapt.
# 3. aapt makes R for the app and for each AAR package, and packs the resources Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
mkdir -p $T
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | LC_ALL=C sort) > $T/all-sources.txt
sed -e 's/[[:space:]].*//' -e '/^$/d' -e '/^#/d' -e 's|^src/main/java/||' out-of-build.txt | LC_ALL=C sort -u > $T/excluded-sources.txt
LC_ALL=C comm -23 $T/all-sources.txt $T/excluded-sources.txt > $T/included-sources.txt
rm -rf $T/src-included && mkdir -p $T/src-included
tar -C src/main/java -cf - -T $T/included-sources.txt | tar -C $T/src-included -xf -
echo "prepare: $(wc -l < $T/included-sources.txt) of $(wc -l < $T/all-sources.txt) source files in the build"

# 2. AARs
mkdir -p $T/aars
for aar in $T/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' 2>/dev/null || true
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      python3 build/jetify.py "$jar"   # old support-library names to AndroidX (bga-refreshlayout)
    done
    # aapt2's <id name=".."/> is written <item type="id" name=".."/> for Debian's aapt
    [ -d "$dir/res" ] && grep -rl '<id ' "$dir/res" | xargs -r sed -i 's|<id \([^>]*\)/>|<item type="id" \1/>|g' || true
    # API-29 framework-res has no android:lStar (core 1.6+ names it in ColorStateListItem): a local attr
    # android_lStar keeps the R field core's classes read (ColorStateListItem_android_lStar)
    [ -d "$dir/res" ] && grep -rl 'name="android:lStar"' "$dir/res" | xargs -r sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' || true
    touch "$dir/.done"
  fi
done
# target/classes is laid anew each build, so no class of a source taken out of the build stays behind
rm -rf $T/classes && mkdir -p $T/classes
for aar in $T/aar-files/*.aar; do
  dir=$T/aars/$(basename "$aar" .aar)
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -e "$jar" ] || continue
    unzip -qq -o "$jar" -d $T/classes -x 'META-INF/*' 'module-info.class' || [ $? -eq 11 ]
    # Kotlin finds top-level functions (viewModels, lifecycleScope, isVisible …) through the module file
    unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d $T/classes || [ $? -eq 11 ]
  done
done

# 3. resources
res_args=(-S src/main/res)
packages=()
for aar in $T/aar-files/*.aar; do
  dir=$T/aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J $T/generated-sources/r ${extra:+--extra-packages "$extra"} \
  -F $T/resources.ap_

# Robolectric's binary resources mode reads these (test-classes, too, is laid anew each build)
rm -rf $T/test-classes && mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.velmebex.express
PROPS
