#!/bin/bash
# Grows build/excludes.txt until `mvn test-compile` passes; --tests: then also excludes failing test classes.
# See build/find_excludes.py. Other args go to mvn (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."
exec python3 build/find_excludes.py "$@"
