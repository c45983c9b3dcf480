#!/bin/sh
# Rebuilds res/raw/pelvabex_db_dummy.sqlite from pelvabex_db_dummy.sql.
cd "$(dirname "$0")" || exit 1
out=../res/raw/pelvabex_db_dummy.sqlite
mkdir -p ../res/raw
rm -f "$out"
sqlite3 "$out" < pelvabex_db_dummy.sql
