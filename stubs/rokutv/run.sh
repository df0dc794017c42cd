#!/bin/bash
# Runs a stand-in by hand: stubs/rokutv/run.sh RokuTv 127.0.0.2 "Living Room" 12=News 13=Movies
#                          stubs/rokutv/run.sh FlagsServer ['{"show-rating":true}']
set -e
M2=${M2:-$HOME/.m2/repository}
CP=$(ls "$M2"/com/squareup/okhttp3/mockwebserver/4.12.0/*.jar "$M2"/com/squareup/okhttp3/okhttp/4.12.0/*.jar \
  "$M2"/com/squareup/okio/okio-jvm/3.6.0/*.jar "$M2"/org/jetbrains/kotlin/kotlin-stdlib/1.9.10/kotlin-stdlib-1.9.10.jar \
  "$M2"/com/google/code/gson/gson/2.10.1/*.jar "$M2"/junit/junit/4.13.2/junit-4.13.2.jar | grep -v sources | tr '\n' ':')
OUT=${TMPDIR:-/tmp}/rokutv-stubs
mkdir -p "$OUT"
javac -nowarn -d "$OUT" -cp "$CP" "$(dirname "$0")"/stubs/*.java
main=$1; shift
exec java -cp "$OUT:$CP" "stubs.$main" "$@"
