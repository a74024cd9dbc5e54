#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied the
# aar dependencies to target/aar/main (compile/runtime scope) and target/aar/test (test scope).
#  1. puts each aar's classes.jar (and libs/*.jar) into target/classes or target/test-classes;
#  2. aapt-compiles src/main/res plus the aars' res into target/resources.ap_ (with assets) and
#     writes R.java for the app and for every aar package (their R classes are not in classes.jar);
#  3. tells Robolectric about the apk with com/android/tools/test_config.properties.
set -eu
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "prepare-aars.sh needs: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi
B="$PWD/target"
rm -rf "$B/aar/x" "$B/generated-sources/r"
mkdir -p "$B/aar/x" "$B/generated-sources/r" "$B/classes" "$B/test-classes/com/android/tools"
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

res="-S src/main/res" packages=""
for aar in "$B"/aar/main/*.aar "$B"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  x="$B/aar/x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$x"
  case "$aar" in */aar/main/*) out="$B/classes" ;; *) out="$B/test-classes" ;; esac
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  [ "$out" = "$B/classes" ] || continue
  if [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then res="$res -S $x/res"; fi
  if [ -s "$x/R.txt" ]; then packages="$packages:$(manifest_package "$x/AndroidManifest.xml")"; fi
done
rm -f "$B/classes/META-INF/MANIFEST.MF" "$B/test-classes/META-INF/MANIFEST.MF"

# -S order matters: the first directory wins, so the app's own res come first.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $res -A src/main/assets \
  -I "$FRAMEWORK" \
  -J "$B/generated-sources/r" ${packages:+--extra-packages "${packages#:}"} \
  -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$(manifest_package src/main/AndroidManifest.xml)
PROPS
