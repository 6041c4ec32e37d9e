#!/bin/sh
set -e
mvn -q dependency:copy-dependencies
awk '/class [a-z]+ /{t=$5}/ = 0x/{print "com.zenmedex.veysort:" t "/" $4 " = " $6}' src/main/java/com/zenmedex/veysort/R.java | tr -d ';' >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk
mkdir -p target/test-classes
unzip -p target/dependency/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
