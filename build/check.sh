#!/usr/bin/env bash
# Team compile check: javac 25 over every source, all errors, shared through a cached result.
set -u
top=/work/main; out=/tmp/check; mkdir -p "$out"
export JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -1)
exec 9>"$out/lock"; flock 9
if [ ! -f "$out/result" ] || [ -n "$(find "$top/src/main" "$top/stubs" -newer "$out/result" -print -quit)" ]; then
  touch "$out/start"
  if [ ! -s "$out/cp.txt" ]; then
    (cd "$top" && mvn -B -q dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" >/dev/null 2>&1)
  fi
  { bash "$top/build/resources.sh" "$top/target" 2>&1 | grep -E "error|Error" ; } > "$out/result.tmp"
  find "$top/src/main/java" "$top/stubs" "$top/target/generated-sources/r" -name '*.java' > "$out/files.txt"
  rm -rf "$out/classes"; mkdir -p "$out/classes"
  "$JAVA_HOME/bin/javac" --release 25 -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" \
    -cp "$top/target/classes:$(cat "$out/cp.txt")" @"$out/files.txt" >> "$out/result.tmp" 2>&1
  echo "== $(grep -c ': error:' "$out/result.tmp") errors ($(date +%H:%M:%S))" >> "$out/result.tmp"
  mv "$out/result.tmp" "$out/result"; touch -r "$out/start" "$out/result"
fi
cat "$out/result"
