#!/usr/bin/env bash
# Starts the app: the config server stand-in on this machine with the sample data, then the app
# under Robolectric from its launcher activity, pointed at that server by -Dxuex.baseUrl.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8321}
mvn -q test-compile
mvn -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" configserver.ConfigServer "$port" stubs/config.json &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -q surefire:test -Dtest=StartApp -Dxuex.baseUrl="http://127.0.0.1:$port/m/"
