#!/usr/bin/env bash
# Certificate of the stand-in https server (run by Maven in generate-test-resources): one self-signed key for
# every host name in stubs/server/hosts (target/stand-in/server.p12, read by host.StandInServer) and a trust
# store holding its certificate (target/stand-in/trust.p12, given to the test and start JVMs). Made again only
# when the hosts file is newer. The run's hosts file starts empty: the names resolve once the server runs, which
# tests start and stop, so their JVM caches no host lookups (java.security).
set -euo pipefail
cd "$(dirname "$0")/.."
d=target/stand-in
hosts=stubs/server/hosts
mkdir -p $d
: > $d/hosts
printf 'networkaddress.cache.ttl=0\nnetworkaddress.cache.negative.ttl=0\n' > $d/java.security
[ -f $d/trust.p12 ] && [ $d/trust.p12 -nt $hosts ] && exit 0
rm -f $d/server.p12 $d/server.cer $d/trust.p12
san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' $hosts)
keytool -genkeypair -keystore $d/server.p12 -storetype PKCS12 -storepass stand-in -alias server \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stand-in -ext "SAN=$san"
keytool -exportcert -keystore $d/server.p12 -storepass stand-in -alias server -file $d/server.cer
keytool -importcert -noprompt -keystore $d/trust.p12 -storetype PKCS12 -storepass stand-in -alias server -file $d/server.cer
