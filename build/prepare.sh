#!/usr/bin/env bash
# generate-sources step of pom.xml: unpacks the AARs onto the class path, links the resources with
# Debian's aapt2 into R classes and target/resources.ap_, and copies the sources that are in the
# build (src/main/java less build/excluded-sources.txt) to target/included-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/aapt $T/generated-sources/r

packages="com.mimera.core:com.mimera.unimarc.home:com.mimera.unicard:cl.reign.smu.sso:cl.reign.unimarc.savingvisits:com.mimera.smuunimarcapp.createorder"
libs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      $AAPT2 compile --dir "$dir/res" -o $T/aapt/$name.zip
    fi
    touch "$dir/.done"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
  [ -f $T/aapt/$name.zip ] && libs+=(-R $T/aapt/$name.zip)
done

# AARs that only the tests use (Robolectric's androidx.test) go to the test classes alone
mkdir -p $T/test-classes
for aar in $T/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > $T/test-aar.jar && unzip -q -o $T/test-aar.jar -d $T/test-classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
done
rm -f $T/test-aar.jar

rm -f $T/aapt/app.zip
$AAPT2 compile --dir src/main/res -o $T/aapt/app.zip
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
$AAPT2 link --auto-add-overlay --no-version-vectors --manifest src/main/AndroidManifest.xml \
  -I $FRAMEWORK "${libs[@]}" -R $T/aapt/app.zip "${assets[@]}" \
  --java $T/generated-sources/r --extra-packages "$packages" -o $T/resources.ap_

rm -rf $T/included-sources && mkdir -p $T/included-sources
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^#' build/excluded-sources.txt | sed '/^$/d') \
  | (cd src/main/java && xargs -d '\n' cp --parents -t ../../../$T/included-sources)

# Replacement servers (stubs/server, see README): a hosts file for the JVM mapping every .example
# host (and Webpay's transbank.cl hosts) that the code names, and each host stubs/server names as a
# whole "https://host" string (outside hosts a replacement answers for, e.g. the captive portal's),
# to this machine, and a key pair whose certificate lists them all (the server's key store) with a
# trust store holding that certificate. pom.xml's stubs.jvmArgs points the tests at the hosts file
# and the trust store. Made again when the list of hosts changes.
TLS=$T/stub-tls
mkdir -p $TLS
names=$({ grep -rhoE 'https://[a-z0-9.-]*\.(example|transbank\.cl)' src/main/java stubs/server || true; \
  grep -rhoE '"https://[a-z0-9.-]+"' stubs/server | tr -d '"' || true; } \
  | sed 's|^https://||' | sort -u | tr '\n' ' ' | sed 's/ $//')
if [ "$(cat $TLS/names 2>/dev/null)" != "$names" ] || [ ! -f $TLS/server.p12 ] || [ ! -f $TLS/truststore.p12 ]; then
  rm -f $TLS/server.p12 $TLS/truststore.p12 $TLS/server.cer
  san=$(printf 'dns:%s,' $names)
  keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=replacement servers" \
    -ext "SAN=${san%,}" -keystore $TLS/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit 2>/dev/null
  keytool -exportcert -alias stubs -keystore $TLS/server.p12 -storepass changeit -file $TLS/server.cer 2>/dev/null
  keytool -importcert -noprompt -alias stubs -file $TLS/server.cer -keystore $TLS/truststore.p12 \
    -storetype PKCS12 -storepass changeit 2>/dev/null
  echo "$names" > $TLS/names
fi
{ echo "127.0.0.1 localhost $(hostname)"; echo "127.0.0.1 $names"; } > $TLS/hosts
