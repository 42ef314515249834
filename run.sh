#!/bin/sh
# Starts a main class of the program in the current directory: run.sh <main class> [args...]
# Builds the program first when it has not been built.
d=$(cd "$(dirname "$0")" && pwd)
if [ ! -f "$d/target/classpath.txt" ] || [ ! -d "$d/target/classes" ]; then
    mvn -q -B -f "$d/pom.xml" -DskipTests compile dependency:build-classpath \
        -Dmdep.outputFile="$d/target/classpath.txt" >&2 || exit 1
fi
exec java -cp "$d/target/classes:$(cat "$d/target/classpath.txt")" "$@"
