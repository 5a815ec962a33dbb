#!/usr/bin/env bash
# Starts the game stand-in's console as users run the mod: it builds the stand-in and the mod's jar,
# lays out the game folder run/ with the jar in mods/ and the engine stand-in's launcher at
# mods/BlamEngine/BlamEngine, then reads one command a line from standard input.
# Usage: bash stubs/start.sh [world file] < commands.txt
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
game="$root/run"
mvn -q -B -f "$root/stubs/pom.xml" install dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
mvn -q -B -f "$root/pom.xml" package -DskipTests >&2
mkdir -p "$game/mods/BlamEngine"
cp "$root/target/blam-0.1.0.jar" "$game/mods/"
cc -O2 -o "$game/mods/BlamEngine/engine-standin" "$root/stubs/engine/engine-standin.c"
cp "$root/stubs/engine/BlamEngine" "$game/mods/BlamEngine/BlamEngine"
# analytics deliveries go to a closed port on this machine, and fail there as offline
exec java -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=9 \
    -cp "$root/stubs/target/game-standin-1.7.10.jar:$(cat "$root/stubs/target/classpath.txt")" \
    standin.Console "$game" ${1:+"$1"}
