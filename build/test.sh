#!/usr/bin/env bash
# Team test run in a private build dir: bash build/test.sh AREA [maven args, e.g. -Dtest=FooTest]
area=$1; shift
export JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -1)
cd /work/main && mvn -B -Dbuild.dir=/tmp/build-$area -Dsurefire.failIfNoSpecifiedTests=false "$@" test 2>&1 | grep -v "^WARNING" | tail -150
