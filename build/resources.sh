#!/usr/bin/env bash
# The build's own step before javac (run by the pom in generate-sources):
#  1. copies src/main/java, less the files named in build/excluded-sources.txt, to
#     target/included-sources, the only Java source root of the app besides stubs/ and R;
#  2. unpacks the Android AARs that Maven copied to target/aars: their classes.jar into
#     target/aar-classes, copied into target/classes for the class path (androidx.test's into
#     target/test-aar-classes, for the tests alone), their resources for aapt;
#  3. runs Debian's aapt over src/main/res, src/main/assets and the AARs' resources: R classes into
#     target/generated-sources/r, the resource package into target/resources.ap_;
#  4. writes the test_config.properties through which Robolectric finds that package.
set -euo pipefail
T=$(cd "${1:-target}" 2>/dev/null || { mkdir -p "${1:-target}"; cd "${1:-target}"; }; pwd)
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources. R.java, R$id.java and R$drawable.java are the first commit's copy of R: their values
# are pinned in src/main/res/values/public.xml and aapt writes R, so they stay out.
INC="$T/included-sources"
mkdir -p "$INC"
{ grep -v '^\s*\(#\|$\)' build/excluded-sources.txt || true
  printf '%s\n' 'com/ixrelio/www/R.java' 'com/ixrelio/www/R$id.java' 'com/ixrelio/www/R$drawable.java'
} | sed 's#^#./#' > "$T/excluded.lst"
(cd src/main/java && find . -name "*.java" | { grep -v -x -F -f "$T/excluded.lst" || true; }) > "$T/included.lst"
# tar keeps the files' times, so javac recompiles only when a source changed; files that are no
# longer included are removed.
(cd src/main/java && tar cf - -T "$T/included.lst") | (cd "$INC" && tar xf -)
(cd "$INC" && find . -name "*.java" | { grep -v -x -F -f "$T/included.lst" || true; } | xargs -r rm -f)

# 2. AARs.
mkdir -p "$T/aar" "$T/classes" "$T/aar-classes" "$T/test-aar-classes"
PKGS=()
RES=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    out="$T/aar-classes"
    case "$pkg" in androidx.test*) out="$T/test-aar-classes" ;; esac
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$out" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]
    fi
    touch "$dir/.stamp"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$pkg" in androidx.test*) continue ;; esac
  PKGS+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
done
cp -a "$T/aar-classes/." "$T/classes/"

# 3. aapt: the app's resources first, so that they win over a library's of the same name.
GEN="$T/generated-sources/r"
rm -rf "$GEN.new"; mkdir -p "$GEN.new" "$GEN"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$GEN.new" -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
  --extra-packages "$EXTRA" -I "$FRAMEWORK" -F "$T/resources.ap_"
# An R class that did not change keeps its time, so that javac need not recompile for it.
(cd "$GEN.new" && find . -name R.java) | while read -r r; do
  if ! cmp -s "$GEN.new/$r" "$GEN/$r"; then mkdir -p "$(dirname "$GEN/$r")"; cp "$GEN.new/$r" "$GEN/$r"; fi
done
rm -rf "$GEN.new"

# 4. Robolectric's view of the app.
CFG="$T/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.ixrelio.www
PROPS
