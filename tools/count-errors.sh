#!/bin/bash
# The counting command: compiles every source file with nothing left out (src/main/java, Java and
# Kotlin, with stubs/ and the generated R) against the build's class path, and prints the errors
# left per file and in total. kotlinc runs first with the Java sources as a source root; javac
# then sees what kotlinc could build (Kotlin classes of a failed kotlinc run count as missing).
# Usage: tools/count-errors.sh [source dir]   (default src/main/java; SKIP_MVN=1 reuses target/;
#        OUT=dir writes elsewhere than target/count)
set -euo pipefail
cd "$(dirname "$0")/.."
SRC=${1:-src/main/java}
OUT=${OUT:-target/count}
if [ -z "${SKIP_MVN:-}" ]; then
  mvn -B -ntp -q -Pcount generate-sources dependency:build-classpath \
    -Dmdep.includeScope=compile -Dmdep.outputFile=target/count/cp.txt
fi
ALL=$(tr ':' '\n' < target/count/cp.txt | grep '\.jar$')
TOOLS='/(kotlin-compiler-embeddable|kotlin-serialization-compiler-plugin-embeddable|kotlin-daemon-embeddable|kotlin-script-runtime|trove4j)-'
CP=target/classes:$(grep -vE "$TOOLS" <<< "$ALL" | paste -sd:)
KC=$(grep -E "$TOOLS|/kotlin-(stdlib|reflect)-|/kotlinx-coroutines-core-jvm-|/annotations-23" <<< "$ALL" | paste -sd:)
PLUGIN=$(grep kotlin-serialization-compiler-plugin-embeddable <<< "$ALL")
rm -rf $OUT/kt $OUT/java $OUT/*.log; mkdir -p $OUT/kt $OUT/java
KT=$(find "$SRC" -name '*.kt' | sort)
if [ -n "$KT" ]; then
  java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
    -jvm-target 17 -Xnullability-annotations=@android.annotation:warn -Xplugin="$PLUGIN" -classpath "$CP" -d $OUT/kt \
    $KT "$SRC" stubs target/generated-sources/r > $OUT/kotlinc.log 2>&1 || true
fi
# the hand-written R$drawable / R$string stand twice with the generated R: one copy (the generated)
find "$SRC" stubs target/generated-sources/r -name '*.java' \
  | grep -v -e '/sleepal/android/R\$drawable\.java$' -e '/android/base/R\$string\.java$' > $OUT/java-files.txt
javac -d $OUT/java -cp "$CP:$OUT/kt" -encoding UTF-8 -proc:none -nowarn -Xmaxerrs 100000 \
  -implicit:none -sourcepath "" -XDshould-stop.ifError=FLOW @$OUT/java-files.txt > $OUT/javac.log 2>&1 || true
{ grep -oE '^[^ :]+\.java:[0-9]+: error' $OUT/javac.log | sed 's/:[0-9]*: error//' || true
  grep -oE '^[^ :]+\.kt:[0-9]+:[0-9]+: error' $OUT/kotlinc.log | sed 's/:[0-9]*:[0-9]*: error//' || true
} | sort | uniq -c | sort -rn > $OUT/errors-per-file.txt
cat $OUT/errors-per-file.txt
echo "files with errors: $(wc -l < $OUT/errors-per-file.txt)"
echo "errors: javac $(grep -cE '\.java:[0-9]+: error' $OUT/javac.log || true), kotlinc $(grep -cE '\.kt:[0-9]+:[0-9]+: error' $OUT/kotlinc.log || true)"
