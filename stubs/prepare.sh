#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): R and the resource table from res/ by Debian's aapt,
# the engine stand-in's native library libshenqi.so by gcc, and the stand-in server's TLS key store.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p $out/generated-sources/aapt $out/native
aapt package -f -m -J $out/generated-sources/aapt -M src/main/AndroidManifest.xml -S src/main/res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o $out/native/libshenqi.so stubs/native/shenqi.c
if [ ! -f $out/stub-server.jks ]; then
  san=$(awk '{printf "%sdns:%s", (NR>1?",":""), $2}' stubs/hosts)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server \
    -ext "san=$san" -keystore $out/stub-server.jks -storepass changeit -keypass changeit >/dev/null
fi
