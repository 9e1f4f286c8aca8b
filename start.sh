#!/usr/bin/env bash
# Starts the app: builds it and runs it in Robolectric (its Android host), which prints the texts on screen
# and writes target/screenshot.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
