#!/usr/bin/env bash
# Builds the stand-in native strings library (other-texts.c) into <out>/libother-texts.so.
# usage: build.sh <java.home> <out>
set -euo pipefail
JH=$1 OUT=$2
HERE=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$OUT"
[ "$OUT/libother-texts.so" -nt "$HERE/other-texts.c" ] && exit 0
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" "$HERE/other-texts.c" -o "$OUT/libother-texts.so"
