#!/usr/bin/env bash
# Starts the app here: the stand-in server, then the app in Robolectric (build/../StartApp), reading
# commands from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -DincludeScope=test >&2
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.qualeno.main.start.StartApp
