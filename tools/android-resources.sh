#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# (build-classpath, includeTypes=aar) has written the paths of the AAR
# dependencies to $AAR_LIST (compile+runtime scope) and $TEST_AAR_LIST (all
# scopes; those not in $AAR_LIST are test-only). It
#   1. unzips each AAR into $EXPLODED_DIR/ and its classes.jar (and libs/*.jar)
#      into target/classes (test-only AARs: into target/test-classes), so that
#      javac and surefire see those classes: Maven puts no AAR on a class path;
#   2. runs Debian's aapt once over the app's res/ and every AAR's res/ (app
#      first: the first definition wins), writing R.java for the app and for
#      every AAR package (library R classes are not inside classes.jar) and the
#      binary resource package $APK (resources.arsc, compiled XML, compiled
#      AndroidManifest.xml) that Robolectric loads via test_config.properties.
# All inputs come from environment variables set in pom.xml.
set -euo pipefail

: "${AAPT:?}" "${FRAMEWORK_RES:?}" "${APP_PACKAGE:?}" "${MANIFEST:?}" "${RES_DIR:?}"
: "${AAR_LIST:?}" "${TEST_AAR_LIST:?}" "${EXPLODED_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
: "${R_DIR:?}" "${APK:?}"

command -v "$AAPT" >/dev/null || { echo "no aapt at $AAPT (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "no $FRAMEWORK_RES (apt-get install -y android-framework-res)" >&2; exit 1; }
shopt -s nullglob

# aar_files <list file>: the AAR paths, one a line (the list is ':'-separated, with no final newline)
aar_files() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

# explode <aar> <dir> <classes dir>: unzip the AAR into <dir>, then its jars into <classes dir>
explode() {
  local aar=$1 dir=$2 classes=$3 jar
  unzip -qo "$aar" -d "$dir"
  mkdir -p "$classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    unzip -qo "$jar" -d "$classes"
  done
}

rm -rf "$EXPLODED_DIR" "$R_DIR"
mkdir -p "$EXPLODED_DIR" "$R_DIR" "$(dirname "$APK")"

res_dirs=("$RES_DIR")
extra_packages=()
n=0
main_aars=$(aar_files "$AAR_LIST")
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  dir="$EXPLODED_DIR/main-$(printf %03d $n)-$(basename "$aar" .aar)"
  explode "$aar" "$dir" "$CLASSES_DIR"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && extra_packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=("$dir/res")
  fi
done <<< "$main_aars"
while IFS= read -r aar; do
  grep -qxF "$aar" <<< "$main_aars" && continue   # already unzipped into target/classes
  n=$((n + 1))
  explode "$aar" "$EXPLODED_DIR/test-$(printf %03d $n)-$(basename "$aar" .aar)" "$TEST_CLASSES_DIR"
done < <(aar_files "$TEST_AAR_LIST")

res_args=()
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done
asset_args=()
[ -n "${ASSETS_DIR:-}" ] && [ -d "$ASSETS_DIR" ] && asset_args=(-A "$ASSETS_DIR")
extra=$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$R_DIR" \
  -F "$APK"

echo "aapt: ${#res_dirs[@]} res dirs; R classes for $APP_PACKAGE and $(wc -w <<< "${extra//:/ }") AAR packages; resources in $APK"
