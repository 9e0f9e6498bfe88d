#!/bin/bash
# generate-sources step (run by exec-maven-plugin after maven-dependency-plugin copied the AARs):
# unpack AARs, merge their classes.jar into target/classes (test-scope AARs: target/test-classes),
# run aapt over app res + AAR res -> R.java for app + library packages and a resource apk,
# and write Robolectric's test_config.properties onto the test classpath.
set -euo pipefail
T=$PWD/target; G=$T/generated-sources/r; APK=$T/app-res.apk
rm -rf "$T/aar" "$G"; mkdir -p "$T/aar" "$G" "$T/classes" "$T/test-classes/com/android/tools"
unpack() {  # $1 = aar, $2 = where its classes go
  d=$T/aar/$(basename "$1" .aar); unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done; return 0
}
for aar in "$T"/test-aars/*.aar; do unpack "$aar" "$T/test-classes"; done
res=(); pkgs=()
# glob order unpacks androidx.* before com.android.support.*, so on the few duplicate classes
# (android.support.v4.os.ResultReceiver etc., also in androidx.core 1.0.0) the support-compat copy wins
for aar in "$T"/aars/*.aar; do
  unpack "$aar" "$T/classes"
  # androidx.* AARs (pulled in for utilcode) carry the support libs' res under the same names: androidx.core's
  # makes aapt fail ("Attribute ... already defined with incompatible format"), androidx.appcompat's layouts
  # name androidx.appcompat.widget.* classes. So: no res from them, only their R package
  [[ $aar != */androidx.* && -n "$(ls -A "$d/res" 2>/dev/null)" ]] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")   # R class only if its code reads it
  [ -f "$d/classes.jar" ] && grep -aq "${p//.//}/R[$]" <(unzip -p "$d/classes.jar") && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -J "$G" -F "$APK"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$APK
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lanrafen
EOP
