#!/bin/sh
# Run by exec-maven-plugin at generate-sources (see pom.xml): builds each JNI stand-in stubs/jni/NAME.c into
# OUT_DIR/libNAME.so with gcc and the JDK's JNI headers, for this machine (Arm or x86). The tests find them through
# -Djava.library.path=OUT_DIR (surefire's argLine).
# Usage: native-stubs.sh SRC_DIR OUT_DIR JAVA_HOME
set -eu
SRC=$1
OUT=$2
JDK=$3
mkdir -p "$OUT"
for c in "$SRC"/*.c; do
  gcc -shared -fPIC -O2 -Wall -I"$JDK/include" -I"$JDK/include/linux" -o "$OUT/lib$(basename "$c" .c).so" "$c"
done
