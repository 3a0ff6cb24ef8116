#!/usr/bin/env bash
# Unpacks the Android libraries (aars) that Maven copied to target/aars, puts their classes into
# target/classes, and runs aapt once over the app's and the libraries' resources: it writes the R
# classes (target/generated-sources/r), the resource package target/resources.ap_, and the test
# config through which Robolectric finds both.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
package=com.ralterix.bc
rm -rf "$t/aar" "$t/aar-ids" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/aar-ids/values" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

extra=()
for f in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
  # aapt1 knows neither <id name=".."/> nor a format on an android: attribute.
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" \(name="android:\)#<attr \1#g' {} +
  fi
done

# The aars that only the tests use (Robolectric's androidx.test) go onto the test classpath.
for f in "$t"/test-aars/*.aar; do
  [ -f "$t/aars/$(basename "$f")" ] && continue
  d="$t/aar/test-$(basename "$f" .aar)"
  unzip -qo "$f" classes.jar -d "$d"
  unzip -qo "$d/classes.jar" -d "$t/test-classes"
done

# aapt1 can't forward-reference @id/x: declare every id that a library's R.txt lists.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  cat "$t"/aar/*/R.txt 2>/dev/null | awk '$2 == "id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'
} > "$t/aar-ids/values/ids.xml"

# Resource directories, dependents first: the first match wins.
dirs=(-S src/main/res)
for n in material appcompat appcompat-resources; do
  dirs+=(-S "$(ls -d "$t"/aar/$n-[0-9]*/res)")
done
for d in "$t"/aar/*/res; do
  case "$d" in
    */material-[0-9]*|*/appcompat-[0-9]*|*/appcompat-resources-[0-9]*|*/core-[0-9]*) ;;
    *) dirs+=(-S "$d") ;;
  esac
done
dirs+=(-S "$(ls -d "$t"/aar/core-[0-9]*/res)" -S "$t/aar-ids")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${dirs[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_custom_package=$package
EOF
