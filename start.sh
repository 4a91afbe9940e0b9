#!/usr/bin/env bash
# The start command (see README): builds, then starts the backend stand-in and the app under
# Robolectric; writes target/start/screen.png and target/start/views.txt.
#   bash start.sh [--seconds N] [ActivityClass [key=value ...] | deep-link-uri]
set -euo pipefail
cd "$(dirname "$0")"
export MAVEN_OPTS=${MAVEN_OPTS:--Xmx3g}
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" start.Start "$@"
